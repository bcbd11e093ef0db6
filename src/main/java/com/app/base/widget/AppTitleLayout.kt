/*
 * Builds a title bar by inflating a toolbar layout into this vertical LinearLayout and configuring
 * it from XML attributes: the title and its color, an optional status-bar top padding, a
 * navigation icon that is tinted unless the tint is white, a divider line, and an optional menu
 * whose action items get a text color. Navigation taps always go through handleNavigationClick.
 * That method calls a listener set with setNavigationClickListener when there is one, and
 * otherwise walks the context chain to a FragmentActivity and pops its back stack or finishes it.
 */
package com.app.base.widget

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.garbevel.bxtapp.aichat.isSdkAtLeast
import cn.garbevel.bxtapp.aichat.popBackStackOrFinish
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.TintUtils
import com.app.base.R
import com.blankj.utilcode.util.ConvertUtils
import timber.log.Timber

class AppTitleLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Top padding from XML before any status-bar offset; e.g. 10px of padding and a 60px status
     * bar give 70px when atl_adjust_for_status is set.
     */
    private var originalPaddingTop = 0
    private lateinit var toolbar: Toolbar
    /**
     * When null, handleNavigationClick falls back to back-stack navigation; it is read at tap
     * time, so it can be set after construction.
     */
    private var navigationClickListener: View.OnClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AppTitleLayout)

        val title = a.getString(R.styleable.AppTitleLayout_atl_title)

        // -1 means no menu was given; the menu block below runs only for other ids.
        val menuResId = a.getResourceId(R.styleable.AppTitleLayout_atl_menu_id, -1)

        val showCuttingLine = a.getBoolean(R.styleable.AppTitleLayout_atl_show_cutting_line, false)
        val disableNavigation =
            a.getBoolean(R.styleable.AppTitleLayout_atl_disable_navigation, false)

        val navigationIcon = a.getDrawable(R.styleable.AppTitleLayout_atl_navigation_icon)
        val navigationIconTint =
            a.getColor(R.styleable.AppTitleLayout_atl_navigation_icon_tint, Color.WHITE)

        val titleTextColor =
            a.getColor(R.styleable.AppTitleLayout_atl_title_color, Color.WHITE)

        val menuTextColor = a.getColor(R.styleable.AppTitleLayout_atl_menu_color, Color.WHITE)

        val adjustForStatus = a.getBoolean(R.styleable.AppTitleLayout_atl_adjust_for_status, false)

        originalPaddingTop = paddingTop

        // Below KitKat the padding stays as inflated and atl_adjust_for_status has no effect.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            if (adjustForStatus) {
                setPadding(
                    paddingLeft, ImmersiveUtils.getStatusBarHeight(context) + originalPaddingTop,
                    paddingRight, paddingBottom
                )
            } else {
                setPadding(paddingLeft, originalPaddingTop, paddingRight, paddingBottom)
            }
        }
        orientation = VERTICAL
        // Attaches the inflated children to this layout; it must run before the findViewById
        // calls, which throw through !! if an id is missing.
        inflate(context, R.layout.widget_title_layout, this)

        toolbar = findViewById(R.id.common_toolbar)!!
        findViewById<View>(R.id.widgetAppTitleCuttingLine)!!.visibility =
            if (showCuttingLine) VISIBLE else GONE

        // Removes the inset Toolbar keeps between the navigation icon and the title.
        toolbar.contentInsetStartWithNavigation = 0
        // Delegates to the companion so the listener field is checked on each tap rather than
        // captured here.
        toolbar.setNavigationOnClickListener { view -> handleNavigationClick(this, view) }
        // Reuses this layout's XML background on the toolbar; with none, the toolbar keeps its
        // own.
        if (background != null) {
            toolbar.background = background
        }
        toolbar.title = title
        toolbar.setTitleTextColor(titleTextColor)
        if (!disableNavigation) {
            if (navigationIcon != null) {
                if (navigationIconTint == Color.WHITE) {
                    toolbar.navigationIcon = navigationIcon
                } else {
                    // mutate() gives this drawable its own state, so tinting does not change other
                    // users of the same resource.
                    toolbar.navigationIcon =
                        TintUtils.tint(navigationIcon.mutate(), navigationIconTint)
                }
            } else {
                if (navigationIconTint == Color.WHITE) {
                    toolbar.setNavigationIcon(R.drawable.icon_back)
                } else {
                    val drawable =
                        ContextCompat.getDrawable(context, R.drawable.icon_back)
                    toolbar.navigationIcon =
                        TintUtils.tint(
                            (drawable ?: throw NullPointerException("requireNonNull failed")).mutate(),
                            navigationIconTint
                        )
                }
            }

            // Toolbar hosts its navigation button as an ImageButton child; the first one found is
            // narrowed to 39dp.
            var imageButton: View? = null
            val childCount = toolbar.childCount
            for (i in 0 until childCount) {
                val childAt = toolbar.getChildAt(i)
                if (childAt is ImageButton) {
                    imageButton = childAt
                    break
                }
            }
            if (imageButton != null) {
                imageButton.layoutParams.width = ConvertUtils.dp2px(39f)
            }
        }

        if (menuResId != -1) {
            toolbar.inflateMenu(menuResId)
            // Looks for the ActionMenuView that inflateMenu fills and stops after the first one;
            // its ActionMenuItemView children carry the menu text color.
            for (i in 0 until toolbar.childCount) {
                val toolbarChild = toolbar.getChildAt(i)
                if (toolbarChild is ActionMenuView) {
                    for (j in 0 until (toolbarChild as ViewGroup).childCount) {
                        val actionMenuItemView = (toolbarChild as ViewGroup).getChildAt(j)
                        if (!TextUtils.isEmpty("")) {
                            if (actionMenuItemView is ActionMenuItemView) {
                                if (actionMenuItemView.text.equals("")) {
                                    actionMenuItemView.setTextColor(menuTextColor)
                                    break
                                }
                            }
                        } else {
                            if (actionMenuItemView is ActionMenuItemView) {
                                actionMenuItemView.setTextColor(menuTextColor)
                            }
                        }
                    }
                    break
                }
            }
        }
        a.recycle()
    }

    fun setNavigationClickListener(l: View.OnClickListener?) {
        navigationClickListener = l
    }

    fun setTitle(title: String?) {
        toolbar.title = title
    }

    companion object {
        @JvmStatic
        fun handleNavigationClick(layout: AppTitleLayout, v: View) {
            if (layout.navigationClickListener == null) {
                var context: Context? = layout.context
                while (context is ContextWrapper) {
                    if (context is FragmentActivity) {
                        context.popBackStackOrFinish(false)
                        return
                    }
                    context = context.baseContext
                }
                Timber.w("perform onNavigationOnClick --> fragmentBack, but real context can not be found")
            } else {
                layout.navigationClickListener!!.onClick(v)
            }
        }
    }
}
