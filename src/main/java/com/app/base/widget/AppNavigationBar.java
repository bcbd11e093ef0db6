/*
 * A custom title bar view that inflates a fixed layout holding a left button or left text, a
 * title, a help label, a right text and a right button, and configures them once in the
 * constructor from XML attributes. The constructor applies the attribute groups in a fixed
 * sequence in which later groups override earlier visibility choices, then computes the title
 * margins from the visibilities that result. The inner views' click handlers forward to listener
 * fields that the public setters can replace at any time. A double tap on the title scrolls a
 * target list to the top and expands an app bar found near the bar.
 */
package com.app.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.garbevel.bxtapp.aichat.AichatUtils;

import com.android.base.utils.android.ScreenAdapter;
import com.android.base.utils.android.immersive.ImmersiveUtils;
import com.app.base.R;
import com.android.sdk.mediaselector.common.JavaDoubleClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;

import app.log.AppLogger;

import de.hdodenhof.circleimageview.CircleImageView;

import me.bribevan.widget.common.XngTextView;

public class AppNavigationBar extends ConstraintLayout {

    /**
     * Values of the style attribute: 0 gives a white bar with black icons and title, 1 gives a
     * black bar, and any other value gives a transparent bar; both non-zero cases use white icons
     * and a white title.
     */
    private final static int NAV_BAR_STYLE_NORMAL = 0;
    private final static int NAV_BAR_STYLE_DARK = 1;

    /**
     * The only named left style; the constructor shows a back arrow for it and a close icon for
     * every other value.
     */
    private final static int NAV_BAR_LEFT_STYLE_BACK = 0;

    private int leftStyle = NAV_BAR_STYLE_NORMAL;
    private int style = NAV_BAR_STYLE_NORMAL;

    private boolean leftVisibility = true;
    private boolean rightVisibility = true;
    private boolean titleVisibility = true;
    private boolean helpVisibility = false;
    private boolean allTextVisibility = false;
    private boolean allButtonVisibility = false;
    private boolean rightTextVisibility = false;
    private boolean titleBold = false;
    private String titleText = "";
    private String rightText = "";

    /**
     * Zero means no color was given, so the right text keeps the color chosen from the style; a
     * non-zero value replaces it at the end of the constructor.
     */
    private int rightTextColor = 0;
    /**
     * Resource id of the list that a title double tap scrolls to the top; 0 turns that behaviour
     * off.
     */
    private int rvTargetId = 0;

    /**
     * Read at click time by the inner views' handlers, so a null listener just makes the click do
     * nothing.
     */
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;
    private OnClickListener rightTextClickListener;

    private View navBarRoot;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleView;
    private View titleContainer;
    private TextView helpView;
    private XngTextView rightTextView;
    private TextView leftTextView;


    public AppNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute must be read before recycle() below; the code after inflation uses only
        // the fields copied here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppNativeBarStyle);
        leftStyle = a.getInt(R.styleable.AppNativeBarStyle_app_base_nav_left_style, NAV_BAR_LEFT_STYLE_BACK);
        style = a.getInt(R.styleable.AppNativeBarStyle_app_base_nav_style, NAV_BAR_STYLE_NORMAL);
        leftVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_left_visibility, true);
        rightVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_right_visibility, true);
        rightTextVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_right_tv_visibility, false);
        titleVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_title_visibility, true);
        helpVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_help_visibility, false);
        allTextVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_all_text_visibility, false);
        allButtonVisibility = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_all_btn_visibility, false);
        // getString returns null when the attribute is absent, and the isEmpty checks later accept
        // null.
        titleText = a.getString(R.styleable.AppNativeBarStyle_app_base_nav_title_text);
        titleBold = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_title_text_bold, false);
        rightText = a.getString(R.styleable.AppNativeBarStyle_app_base_nav_right_text);
        rightTextColor = a.getColor(R.styleable.AppNativeBarStyle_app_base_nav_right_text_color, 0);
        rvTargetId = a.getResourceId(R.styleable.AppNativeBarStyle_app_base_nav_rv_target_id, 0);

        boolean adjustForStatus = a.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_adjust_for_status, false);
        // On KITKAT and above, adjust_for_status adds the status bar height to the existing top
        // padding, so the content sits below the status bar.
        if (AichatUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            if (adjustForStatus) {
                setPadding(getPaddingLeft(), getPaddingTop() + ImmersiveUtils.getStatusBarHeight(getContext()), getPaddingRight(), getPaddingBottom());
            } else {
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
        }

        a.recycle();

        // Inflates the layout into this view, so every findViewById lookup below must come after
        // this call.
        inflate(context, R.layout.app_base_navigation_bar_layout, this);
        navBarRoot = findViewById(R.id.nav_bar_root);
        leftButton = findViewById(R.id.nav_bar_left_btn);
        rightButton = findViewById(R.id.nav_bar_right_btn);
        titleView = findViewById(R.id.nav_bar_title_tv);
        titleContainer = findViewById(R.id.container_nav_bar_title_tv);
        helpView = findViewById(R.id.nav_bar_right_help_tv);
        rightTextView = findViewById(R.id.nav_bar_right_tv);
        leftTextView = findViewById(R.id.nav_bar_left_tv);
        CircleImageView navBarImage = findViewById(R.id.nav_bar_img);

        // On large-scale screens the root is made 60dp high and the left button 55dp square.
        if (ScreenAdapter.isLargeScale()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) navBarRoot.getLayoutParams();
            layoutParams.height = ConvertUtils.dp2px(60);
            ViewGroup.LayoutParams navigationBarImageLayoutParams = leftButton.getLayoutParams();
            navigationBarImageLayoutParams.height = ConvertUtils.dp2px(55);
            navigationBarImageLayoutParams.width = ConvertUtils.dp2px(55);
            leftButton.setLayoutParams(navigationBarImageLayoutParams);
        }

        // The background color is set only when the left button is visible, so with the left
        // button hidden the root keeps the background from the layout.
        if (leftVisibility) {
            leftButton.setVisibility(VISIBLE);
            if (leftStyle == NAV_BAR_LEFT_STYLE_BACK) {
                if (style == NAV_BAR_STYLE_NORMAL) {
                    navBarRoot.setBackgroundColor(0xFFFFFFFF);
                    leftButton.setImageResource(R.drawable.app_base_icon_back_black);
                } else {
                    navBarRoot.setBackgroundColor(style == NAV_BAR_STYLE_DARK ? 0xFF000000 : Color.TRANSPARENT);
                    leftButton.setImageResource(R.drawable.app_base_icon_back_white);
                }
            } else {
                if (style == NAV_BAR_STYLE_NORMAL) {
                    navBarRoot.setBackgroundColor(0xFFFFFFFF);
                    leftButton.setImageResource(R.drawable.app_base_icon_close_black);
                } else {
                    navBarRoot.setBackgroundColor(style == NAV_BAR_STYLE_DARK ? 0xFF000000 : Color.TRANSPARENT);
                    leftButton.setImageResource(R.drawable.app_base_icon_close_white);
                }
            }
        } else {
            leftButton.setVisibility(INVISIBLE);
        }

        if (titleVisibility) {
            titleView.setVisibility(VISIBLE);
            if (style == NAV_BAR_STYLE_NORMAL) {
                titleView.setTextColor(getResources().getColor(R.color.nav_title_black_color));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.nav_title_white_color));
            }
        } else {
            titleView.setVisibility(INVISIBLE);
        }

        // Right-side visibility is decided in stages: this block, the help block, the right_tv
        // attribute, then the all-text and all-button modes, each overriding the one before; for
        // example rightVisibility true with right_tv false still ends with the right text GONE.
        if (rightVisibility) {
            helpView.setVisibility(GONE);
            rightTextView.setVisibility(VISIBLE);
        } else {
            rightTextView.setVisibility(INVISIBLE);
        }
        // These right text colors can be replaced by the right_text_color attribute at the end of
        // the constructor.
        if (style == NAV_BAR_STYLE_NORMAL) {
            rightTextView.setBackgroundResource(R.drawable.app_base_bg_btn);
            rightTextView.setTextColor(ColorUtils.getColor(R.color.font_f0));
        } else {
            rightTextView.setBackgroundResource(R.drawable.app_base_bg_btn_dark);
            rightTextView.setTextColor(0xFFFFFFFF);
        }

        // When help is shown in a style other than 0, the help text is grey.
        if (helpVisibility) {
            helpView.setVisibility(VISIBLE);
            rightTextView.setVisibility(GONE);
            if (style == NAV_BAR_STYLE_NORMAL) {
                // Compound drawables need explicit bounds; the intrinsic size keeps the icon at
                // its natural dimensions.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_help_white);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                helpView.setCompoundDrawables(drawable, null, null, null);
                helpView.setTextColor(getResources().getColor(R.color.white));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.help_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                helpView.setCompoundDrawables(drawable, null, null, null);
                helpView.setTextColor(getResources().getColor(R.color.nav_title_grey_color));
            }
        } else {
            helpView.setVisibility(GONE);
        }

        rightTextView.setVisibility(rightTextVisibility ? VISIBLE : GONE);

        // All-text mode swaps both icon buttons for the text views; the left text is black on the
        // dark style and white otherwise.
        if (allTextVisibility) {
            leftButton.setVisibility(GONE);
            rightButton.setVisibility(GONE);
            leftTextView.setVisibility(VISIBLE);
            rightTextView.setVisibility(VISIBLE);

            if (style == NAV_BAR_STYLE_DARK) {
                leftTextView.setTextColor(getResources().getColor(R.color.black));
            } else {
                leftTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Margins are computed after the all-text block and again after the all-button block,
        // because each block can change which side views are visible.
        updateTitleMargins();

        // All-button mode runs after all-text mode, so when both attributes are true the buttons
        // win, with close and OK icons that match the style.
        if (allButtonVisibility) {
            leftButton.setVisibility(VISIBLE);
            rightButton.setVisibility(VISIBLE);
            leftTextView.setVisibility(GONE);
            rightTextView.setVisibility(GONE);
            if (style == NAV_BAR_STYLE_NORMAL) {
                leftButton.setImageResource(R.drawable.app_base_icon_close_black);
                rightButton.setImageResource(R.drawable.app_base_icon_ok_black);
            } else {
                leftButton.setImageResource(R.drawable.app_base_icon_close_white);
                rightButton.setImageResource(R.drawable.app_base_icon_ok_white);
            }
        }
        updateTitleMargins();

        // Title taps go through the double-click check in onTitleDoubleClick; the left text and
        // help views get listeners that take no action.
        titleContainer.setOnClickListener(this::onTitleDoubleClick);
        leftTextView.setOnClickListener(new LeftTextClickListener(this));
        // The lambdas read the listener fields on each click, so setters called after construction
        // take effect without registering the handlers again.
        leftButton.setOnClickListener(
                view -> {
                    if (leftClickListener != null) {
                        leftClickListener.onClick(view);
                    }
                }
        );

        helpView.setOnClickListener(new HelpClickListener(this));
        rightTextView.setOnClickListener(
                view -> {
                    if (rightTextClickListener != null) {
                        rightTextClickListener.onClick(view);
                    }
                }
        );
        rightButton.setOnClickListener(
                view -> {
                    if (rightClickListener != null) {
                        rightClickListener.onClick(view);
                    }
                }
        );

        // Bold is applied through the paint only when a title text is given; setTitle later
        // changes only the text.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            if (titleView.getPaint() != null) {
                titleView.getPaint().setFakeBoldText(titleBold);
            }
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setSafeText(rightText);
        }
        // A non-zero right_text_color overrides the style-based right text color chosen earlier.
        if (rightTextColor != 0) {
            rightTextView.setTextColor(rightTextColor);
        }
    }

    // On a double tap of the title, scrolls the target list to the top and expands the app bar.
    private void onTitleDoubleClick(View view) {
        // Returns unless the shared double-click helper reports a double click, so only a positive
        // result from it goes on.
        if (!JavaDoubleClickUtils.isDoubleClickCheck()) {
            return;
        }

        // Both a target id and a ViewGroup two levels above the root view are required; the search
        // runs inside that ancestor, so the list and the app bar must lie within it.
        if (rvTargetId <= 0 || !(navBarRoot.getParent().getParent() instanceof ViewGroup)) {
            return;
        }

        ViewGroup container = (ViewGroup) navBarRoot.getParent().getParent();
        View viewById = container.findViewById(rvTargetId);
        AppBarLayout appBarLayout = container.findViewById(R.id.appBarLayout);
        // Only a RecyclerView that has a layout manager is scrolled; any other view found under
        // the id is left alone but still counts as found in the log.
        if (viewById instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) viewById).getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
        if (appBarLayout != null) {
            // Expansion is posted to run 100 ms later instead of being called now, so the scroll
            // request is queued first.
            appBarLayout.postDelayed(new ExpandAppBarRunnable(appBarLayout), 100);
        }

        // The log line records whether the list and the app bar were found, for example ending in
        // "rvList= NOT NULL,appBarLayout= NULL" on a screen without an app bar.
        StringBuilder result = new StringBuilder();
        result.append(">>>>双击标题栏:");
        result.append("rvList= ").append(viewById == null ? "NULL" : "NOT NULL");
        result.append(",");
        result.append("appBarLayout= ").append(appBarLayout == null ? "NULL" : "NOT NULL");
        AppLogger.log(result.toString());
    }

    /**
     * A side view counts as absent only when GONE, not INVISIBLE. When all five are GONE the title
     * gets 16dp margins on both sides; when the left text, help or right text is VISIBLE it gets
     * 90dp; in any other case, such as when only icon buttons show, the margins stay unchanged.
     */
    private void updateTitleMargins() {
        LayoutParams layoutParams = (LayoutParams) titleContainer.getLayoutParams();
        if (leftButton.getVisibility() == GONE && leftTextView.getVisibility() == GONE && rightButton.getVisibility() == GONE
                && helpView.getVisibility() == GONE && rightTextView.getVisibility() == GONE) {
            layoutParams.leftMargin = ConvertUtils.dp2px(16);
            layoutParams.rightMargin = ConvertUtils.dp2px(16);
        }

        if (leftTextView.getVisibility() == VISIBLE || helpView.getVisibility() == VISIBLE || rightTextView.getVisibility() == VISIBLE) {
            layoutParams.leftMargin = ConvertUtils.dp2px(90);
            layoutParams.rightMargin = ConvertUtils.dp2px(90);
        }
    }

    public void setLeftClickListener(OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setLeftIcon(@DrawableRes int icon) {
        if (leftButton != null) {
            leftButton.setImageResource(icon);
        }
    }

    /**
     * Hiding uses GONE rather than the INVISIBLE the constructor uses, and the margins are
     * recomputed so the title can widen.
     */
    public void setLeftVisible(boolean visible) {
        if (leftButton != null) {
            leftButton.setVisibility(visible ? VISIBLE : GONE);
            updateTitleMargins();
        }
    }

    /**
     * A transparent color also hides the bottom divider; a later non-transparent color does not
     * show it again.
     */
    public void setNavBarBackground(int color) {
        navBarRoot.setBackgroundColor(color);
        if (color == Color.TRANSPARENT) {
            findViewById(R.id.bottom_line).setVisibility(GONE);
        }
    }

    public void setRightClickListener(OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Title margins are not recomputed here, unlike in setLeftVisible.
     */
    public void setRightVisible(boolean visible) {
        if (rightButton != null) {
            rightButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setRightIcon(@DrawableRes int icon) {
        if (rightButton != null) {
            rightButton.setImageResource(icon);
        }
    }

    public void setRightText(String text) {
        if (rightTextView != null) {
            rightTextView.setSafeText(text);
        }
    }

    /**
     * Makes the right text visible and stores the listener that the right text's click handler
     * calls; passing null leaves the view clickable but doing nothing.
     */
    public void setRightTextAndListener(String text, OnClickListener listener) {
        rightTextView.setVisibility(VISIBLE);
        if (rightTextView != null) {
            rightTextView.setSafeText(text);
        }
        this.rightTextClickListener = listener;
    }

    public void setRightTextTransparentBackground() {
        rightTextView.setBackgroundResource(R.color.transparent);
    }

    /**
     * Sets only the title text; the bold setting from the constructor is not changed.
     */
    public void setTitle(String url) {
        titleView.setText(url);
    }

}
