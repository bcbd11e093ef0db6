/*
 * Shows a swipeable full-screen pager of media in one of two modes, chosen in onPreCreate from the
 * launching intent. In picker mode a GalleryWrapper drives it, items can be selected, and the
 * selection goes back as the result. In viewer mode Builder supplies a GalleryInfo, and saving can
 * be offered. onPreCreate fills galleryInfo, position and mediaItems, and setupStatusBar later
 * builds the toolbar, pager adapter, indicator and complete button from them, so it relies on
 * onPreCreate having run. onCreate registers a settings observer and an accelerometer listener
 * that follow the system auto-rotate switch, and onDestroy unregisters both.
 */
package cn.garbevel.sysapp.gallery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.garbevel.bxtapp.aichat.showBottomSheetDialog
import cn.garbevel.sysapp.gallery.data.GalleryInfo
import cn.garbevel.sysapp.gallery.sharetrans.SharedElementBounds

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.foundation.wrapper.ActFragWrapper
import com.android.base.utils.android.XAppUtils
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.app.base.app.RapidCallGuard
import com.app.base.config.RotationObserver
import com.app.base.config.SettingChangeListener
import com.app.base.data.api.MixMedia
import com.app.base.download.MaterialDownloader
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.GalleryWrapper
import com.bilibili.boxing.presenter.PickerPresenter

import dagger.hilt.android.AndroidEntryPoint

import app.log.AppLogger as Logger

import java.lang.ref.WeakReference

@AndroidEntryPoint
@Route(path = "/base/gallery")
class GalleryActivity : Hilt_GalleryActivity(), ImageDetailFragment.DetailCallback {

    /**
     * Set in onPreCreate in both modes. In picker mode it is a placeholder with canDownload false
     * and an empty mixMedias list.
     */
    internal lateinit var galleryInfo: GalleryInfo
    /**
     * Index of the shown page. It starts from galleryInfo.position, may be replaced by the saved
     * STATE_POSITION in onCreate, and is read by refreshIndicator, finishWithAnimation and
     * setupStatusBar.
     */
    internal var position = 0
    private lateinit var downloadMaterial: MaterialDownloader
    /**
     * Mirrors the system auto-rotate setting; the RotationObserver callback refreshes it and each
     * sensor orientation change checks it.
     */
    private var screenAutoRotate = false
    private lateinit var observer: RotationObserver
    private lateinit var orientationListener: AppBaseActivity.OrientationSensorListener
    /**
     * While true, sensor-driven orientation changes are ignored; showDownload sets it before
     * opening its sheet.
     */
    internal var isDialogShown = false

    private lateinit var mSensorManager: SensorManager

    /**
     * True only when the intent carried a gallery_wrapper; it selects picker mode for the adapter,
     * toolbar, back handling and result.
     */
    private var hasGalleryWrapper = false
    internal var galleryWrapper: GalleryWrapper? = null
    private var maxSelectCnt = 0
    /**
     * Holds MixMedia items in viewer mode and the picker's items in picker mode, so code that
     * casts an element must match the mode.
     */
    internal val mediaItems: MutableList<Any> = mutableListOf()
    internal val selectedMedias: MutableList<BaseMedia> = mutableListOf()

    /**
     * Only weakly held, so onCreate falls back to a new Handler if the referent has been cleared.
     */
    private var weakHandler = WeakReference(Handler())

    /**
     * Without a transition, or with no page view to animate, this finishes at once with no window
     * animation. Otherwise it hides the toolbar and indicator and runs a 200 ms set that moves the
     * page's center onto the cached rect for position and scales it, while the drag shadow fades
     * in 100 ms. GalleryExitListener is attached for the end of the set.
     */
    internal fun finishWithAnimation(target: View? = null) {
        if (galleryInfo.useTransition) {
            val toolbar = findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!
            val indicator = findViewById<TextView>(R.id.indicator)!!
            toolbar.visibility = View.GONE
            indicator.visibility = View.GONE
            var targetItem = target
            if (targetItem == null) {
                val pager = this.findViewById<DragViewPager>(R.id.dragPager)!!
                targetItem = pager.getCurrentView()
            }
            if (targetItem != null) {
                // Move and scale the current page back onto the rect it was opened from
                val imageRect = SharedElementBounds.fromView(targetItem).imageBounds
                val fromRect = RectF(imageRect)
                val itemRect = RectF(SharedElementBounds.getCachedRect(position))
                val matrix = android.graphics.Matrix()
                matrix.setRectToRect(fromRect, itemRect, android.graphics.Matrix.ScaleToFit.CENTER)
                // Distance between the two centers
                val left = itemRect.left + itemRect.width() / 2f - (imageRect.left + imageRect.width() / 2f)
                val top = itemRect.top + itemRect.height() / 2f - (imageRect.top + imageRect.height() / 2f)

                val newTranslationY = top + galleryInfo.transOffsetY

                // Both axes use the width ratio, keeping the page's aspect; with the example rects
                // that is 200/1080, about 0.185. A zero-width image falls back to 1 so the
                // division cannot blow the scale up to infinity.
                var scaleWidth = if (imageRect.width() > 0) {
                    itemRect.width() / imageRect.width()
                } else {
                    1f
                }

                val objectAnimatorX = ObjectAnimator.ofFloat(targetItem, "translationX", targetItem.translationX + left)
                objectAnimatorX.addUpdateListener(GalleryFadeListener(0,targetItem))
                val objectAnimatorY = ObjectAnimator.ofFloat(targetItem, "translationY", targetItem.translationY + newTranslationY)
                val objectAnimatorScaleX = ObjectAnimator.ofFloat(targetItem, "scaleX", targetItem.scaleX, scaleWidth * targetItem.scaleX)
                val objectAnimatorScaleY = ObjectAnimator.ofFloat(targetItem, "scaleY", targetItem.scaleY, scaleWidth * targetItem.scaleY)
                // Animates from the pager's current dragAlpha down to 0, and GalleryFadeListener
                // receives each value with the activity.
                val objectAnimatorShadow = ValueAnimator.ofFloat(this.findViewById<DragViewPager>(R.id.dragPager)!!.dragAlpha, 0f)
                objectAnimatorShadow.duration = 100
                objectAnimatorShadow.addUpdateListener(GalleryFadeListener(1,this))
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorShadow, objectAnimatorScaleX, objectAnimatorScaleY)
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.duration = 200
                animatorSet.start()
                animatorSet.addListener(GalleryExitListener(this))
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onPageLost() {

    }

    override fun onPageReady() {

    }

    override fun onExit() {

    }

    /**
     * Shows a one-based counter, for example position 0 of 3 items gives 1 / 3.
     */
    internal fun refreshIndicator() {
        val indicator = findViewById<TextView>(R.id.indicator)!!
        indicator.text = "${position + 1} / ${mediaItems.size}"
    }

    /**
     * In picker mode, this writes the current selection back into the wrapper, with its medias
     * list emptied, and returns it in the launching intent with RESULT_OK plus the result flag:
     * true from the complete button, false from back. In viewer mode it only finishes, so no
     * result is set.
     */
    internal fun finishWithResult(result: Boolean) {
        if (hasGalleryWrapper) {
            val intent = intent
            galleryWrapper?.medias?.clear()
            galleryWrapper?.selected?.clear()
            galleryWrapper?.selected?.addAll(selectedMedias)
            intent.putExtra("gallery_wrapper", galleryWrapper)
            intent.putExtra("finish_on_result", result)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    fun isWrapper(): Boolean {
        return hasGalleryWrapper
    }

    /**
     * Throws if position is outside mediaItems.
     */
    fun isSelected(position: Int): Boolean {
        return selectedMedias.contains(mediaItems[position])
    }

    /**
     * For example, with maxSelectCnt 9, a ninth selection makes this false.
     */
    fun canSelectMore(): Boolean {
        return selectedMedias.size < maxSelectCnt
    }

    /**
     * Negative positions are ignored. Larger ones index mixMedias directly and throw if out of
     * range. The second download argument is 6 for media Type 0 and 0 for any other type.
     */
    fun downloadMedia(position: Int) {
        if (position >= 0) {
            val media = galleryInfo.mixMedias[position]
            downloadMaterial.download(
                media.getUri().toString(),
                if (media.Type == 0) 6 else 0
            )
        }
    }

    fun showToast(message: String) {
        BaseTipsManager.showCenterMessage(message)
    }

    /**
     * Reads windowIsTranslucent and windowIsFloating from the theme, recycling the TypedArray
     * before returning.
     */
    private fun isTranslucentOrFloating(): Boolean {
        val attrs = obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating))
        val result = attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        attrs.recycle()
        return result
    }

    companion object {
        /**
         * Fallback for a missing saved position and Builder's starting position.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Picks the mode from the intent before the layout exists. Picker mode copies the wrapper's
     * limit and selection, and takes items from the picker's loaded cache for types 0 and 1 or
     * from the wrapper's own medias otherwise. Viewer mode needs a key_for_builder GalleryInfo.
     * Without one the activity finishes and returns early, leaving galleryInfo unset;
     * setupStatusBar skips its work on isFinishing.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        ImmersiveUtils.setStatusBarTransparent(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this)

        galleryWrapper = intent.getParcelableExtra<GalleryWrapper>("gallery_wrapper")
        intent.getBooleanExtra("from_preview", false)
        galleryWrapper?.let {
            hasGalleryWrapper = true
            this.maxSelectCnt = it.maxSelectCnt
            Logger.log(">>>>allSize=${it.medias.size},selected.size=${it.selected.size}")

            if (it.type == 0) {
                mediaItems.addAll(PickerPresenter.getLoadedMedia(0))
            } else if (it.type == 1) {
                mediaItems.addAll(PickerPresenter.getLoadedMedia(1))
            } else {
                mediaItems.addAll(it.medias)
            }
            selectedMedias.addAll(it.selected)

            galleryInfo = GalleryInfo(position = it.position, canDownload = false, mixMedias = ArrayList())
        } ?: let {
            if (intent.getParcelableExtra<Parcelable>("key_for_builder") == null) {
                finish()
                return
            }
            galleryInfo = intent.getParcelableExtra("key_for_builder")!!
            mediaItems.addAll(galleryInfo.mixMedias)
        }
        this.position = galleryInfo.position
        // Window features must be requested before content is added, so this happens here rather
        // than in setupStatusBar.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        ImmersiveUtils.setTransparentBars(window, true, false)

        downloadMaterial = MaterialDownloader(this)
    }

    override fun getLayoutId(): Any {
        return R.layout.gallery_activity
    }

    /**
     * Builds the screen once the layout exists. Toolbar actions depend on canDownload and mode,
     * the adapter type depends on mode, and the pager starts at position.
     */
    override fun setupStatusBar(savedInstanceState: Bundle?) {
        if (!isDestroyed && !isFinishing) {
            val toolbar = findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!
            toolbar.setNavBarBackground(Color.TRANSPARENT)
            toolbar.setLeftIcon(R.drawable.app_base_icon_back_round)
            toolbar.setLeftClickListener(GalleryItemClickListener(0,this))
            if (galleryInfo.canDownload) {
                toolbar.setRightTextTransparentBackground()
                toolbar.setRightTextAndListener("\u4fdd\u5b58\u56fe\u7247", GalleryItemClickListener(1,this))
            } else {
                // Without downloads, the right button starts visible only in picker mode; the
                // block below then sets its icon from the selection.
                toolbar.setRightVisible(hasGalleryWrapper)
                toolbar.setRightIcon(R.drawable.app_base_icon_more_white)
                toolbar.setRightClickListener(GalleryItemClickListener(2,this))
            }
            val pager = findViewById<DragViewPager>(R.id.dragPager)!!
            pager.listener = GalleryDragListener(this)
            pager.offscreenPageLimit = 1
            // MediaPagerAdapter serves picker items and ImagePagerAdapter serves viewer items,
            // both over the same mediaItems list.
            val adapter = if (hasGalleryWrapper) {
                MediaPagerAdapter(
                    supportFragmentManager,
                    mediaItems,
                    pager
                )
            } else ImagePagerAdapter(
                supportFragmentManager,
                mediaItems,
                pager
            )
            pager.adapter = adapter
            pager.currentItem = this.position
            refreshIndicator()
            pager.addOnPageChangeListener(GalleryPageChangeListener(this))
            run {
                if (hasGalleryWrapper) {
                    val labelPos = findViewById<TextView>(R.id.indicator)!!
                    ViewUtils.gone(labelPos)
                    // An out-of-range start position in picker mode finishes the activity and
                    // skips the rest of this block, including the shared element callback.
                    if (position >= mediaItems.size) {
                        finish()
                        return@run
                    }
                    val item = mediaItems[position] as BaseMedia
                    val isChecked = selectedMedias.contains(item)
                    // A selected item shows the checked icon. An unselected one shows the
                    // unchecked icon only while the limit is not reached; otherwise the button is
                    // hidden so nothing more can be selected.
                    if (isChecked) {
                        toolbar.setRightIcon(R.drawable.ic_boxing_checked)
                        toolbar.setRightVisible(true)
                    } else if (selectedMedias.size < maxSelectCnt) {
                        toolbar.setRightVisible(true)
                        toolbar.setRightIcon(R.drawable.ic_boxing_unchecked)
                    } else {
                        toolbar.setRightVisible(false)
                    }
                    val selectCnt = selectedMedias.size
                    val completeBtn = this.findViewById<Button>(R.id.btnComplete)!!
                    completeBtn.alpha = 1F
                    // With a limit of 1 the label has no count; otherwise the count is appended,
                    // for example 3 selected adds (3). An empty selection disables the button.
                    if (selectCnt > 0) {
                        completeBtn.isEnabled = true
                        completeBtn.text = if (galleryWrapper!!.maxSelectCnt == 1) "\u5b8c\u6210" else "\u5b8c\u6210($selectCnt)"
                    } else {
                        completeBtn.isEnabled = false
                        completeBtn.text = "\u5b8c\u6210"
                    }
                }
                if (this.galleryInfo.useTransition) {
                    setEnterSharedElementCallback(GallerySharedElementCallback(this))
                }
            }
            toolbar.animate().alpha(1f)
            val bottomFl = findViewById<FrameLayout>(R.id.flbottom)!!
            ViewUtils.visibleOrGone(bottomFl, hasGalleryWrapper)
            val completeBtn = this.findViewById<Button>(R.id.btnComplete)!!
            ViewUtils.onClick(completeBtn) {
                finishWithResult(true)
            }
        }
    }

    /**
     * Picker mode returns the selection with a false flag; viewer mode animates back to the source
     * rect.
     */
    override fun onBackPressed() {
        if (hasGalleryWrapper) {
            finishWithResult(false)
        } else {
            finishWithAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 throws when a translucent or floating activity requests a fixed orientation.
        // So before super.onCreate, the private mActivityInfo is read by reflection and its
        // screenOrientation set to -1, unspecified. Any reflection failure is only printed.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Reset the orientation stored in the activity's ActivityInfo
            try {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val o = field[this]

                val activityInfo = o as ActivityInfo
                activityInfo.screenOrientation = -1

                field.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
        // A saved pager index overrides the one taken from the intent.
        savedInstanceState?.let {
            position = it.getInt("STATE_POSITION", DEFAULT_VALUE)
        }
        screenAutoRotate = XAppUtils.isScreenAutoRotate(AppContext.context)

        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val handler = weakHandler.get() ?: Handler()
        observer = RotationObserver(this, handler, object : SettingChangeListener {
            override fun onSettingChanged(value: Boolean) {
                screenAutoRotate = XAppUtils.isScreenAutoRotate(this@GalleryActivity)
                Logger.log(">>>>>\u81ea\u52a8\u65cb\u8f6c\u5f00\u5173\u53d8\u5316\u4e86:$value,screenAutoRotate=$screenAutoRotate")
            }
        })
        observer.register()
        orientationListener = AppBaseActivity.OrientationSensorListener(object :
            AppBaseActivity.OrientationSensorListener.OrientationChangeListener {
            override fun onOrientationChanged(newOrientation: Int) {
                Logger.log(
                    ">>>>newOrientation=$newOrientation,screenAutoRotate=$screenAutoRotate" +
                            ",isDialogShown=${isDialogShown}"
                )
                // Orientation follows the sensor only when auto-rotate is on and no dialog is up.
                if (screenAutoRotate && !isDialogShown) {
                    this@GalleryActivity.requestedOrientation = newOrientation
                }
            }
        })
        mSensorManager.registerListener(
            orientationListener,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * Unregisters the observer and sensor listener before super. The dialog dismissal sits with
     * super.onDestroy in a try, so a failure there is logged instead of thrown.
     */
    override fun onDestroy() {
        observer.unregister()
        mSensorManager.unregisterListener(orientationListener)
        try {
            super.onDestroy()
            downloadMaterial.dismissDialog()
        } catch (e: Exception) {
            Logger.log("error:$e")
        }
    }

    /**
     * Saves the pager's current item rather than the position field, so the restored index matches
     * the visible page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val pager = findViewById<DragViewPager>(R.id.dragPager)!!
        outState.putInt("STATE_POSITION", pager.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        val pager = findViewById<DragViewPager>(R.id.dragPager)!!
        outState.putInt("STATE_POSITION", pager.currentItem)
    }

    /**
     * The single item at index 0 saves the media at position under the same rules as
     * downloadMedia. Unlike downloadMedia, it catches and logs any failure, including an
     * out-of-range index.
     */
    fun showDownload(position: Int) {
        isDialogShown = true
        showBottomSheetDialog(false) {
            items = mutableListOf("\u4fdd\u5b58\u81f3\u76f8\u518c")
            itemClickListener = { pos, _ ->
                when (pos) {
                    0 -> {
                        try {
                            if (position >= 0) {
                                val media = galleryInfo.mixMedias[position]
                                downloadMaterial.download(
                                    media.getUri().toString(),
                                    if (media.Type == 0) 6 else 0
                                )
                            }
                        } catch (e: Exception) {
                            Logger.log("error: $e")
                        }
                    }
                }
            }
        }.setOnDismissListener(GalleryDismissListener(this))
    }

    /**
     * Collects the viewer's options and launches it; title and useTransition have no setters.
     */
    class Builder {
        private var position = DEFAULT_VALUE
        private val mediaList = mutableListOf<MixMedia>()
        private var title = ""
        private var useTransition = true
        private var canDownload = true

        fun setCanDownload(canDownload: Boolean): Builder {
            this.canDownload = canDownload
            return this
        }

        fun setMediaList(mediaList: List<MixMedia>): Builder {
            this.mediaList.clear()
            this.mediaList.addAll(mediaList)
            return this
        }

        fun setPosition(position: Int): Builder {
            this.position = position
            return this
        }
        /**
         * Returns without launching when RapidCallGuard reports a rapid repeat call. The context
         * from ActFragWrapper is cast to Activity, so it must be one. useTransition is forced
         * false before the GalleryInfo is built, and the intent is started with scene transition
         * options.
         */
        fun start(activity: Activity) {
            var actFragWrapper = ActFragWrapper.create(activity)
            if(RapidCallGuard.isRapidCall()){
                return
            }
            useTransition = false
            val options = ActivityOptions.makeSceneTransitionAnimation(actFragWrapper.context as Activity)
            val intent =
                Intent(actFragWrapper.context, GalleryActivity::class.java)
            intent.putExtra(
                "key_for_builder",
                GalleryInfo(
                    title,
                    position,
                    useTransition,
                    false,
                    canDownload,
                    mediaList,
                    0
                )
            )
            ContextCompat.startActivity(actFragWrapper.context as Activity, intent, options.toBundle())
        }
    }

}
