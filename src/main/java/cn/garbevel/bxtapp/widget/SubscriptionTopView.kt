/*
 * Shows the current user's avatar, nickname and membership line, and rotates through a list of
 * DanMuData entries as sliding one-line items. bindData refreshes the user info, stores the list
 * and shows the current entry. showDanMu posts a DanMuShowTask that builds and animates that
 * entry, and it schedules danMunAction six seconds later. danMunAction advances the index and
 * calls showDanMu again, so the rotation keeps itself going. Only one pending step is held in
 * nextStep, and setPaused stops entries from being drawn but does not stop the rotation.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.garbevel.bxtapp.aichat.defaultDisplayConfig
import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.data.model.DanMuData
import cn.garbevel.bxtapp.data.model.VipTopData
import cn.garbevel.bxtapp.main.R

import com.android.base.imageloader.ImageLoaderHolder
import com.app.base.AppContext

import de.hdodenhof.circleimageview.CircleImageView

import app.log.AppLogger as Logger

class SubscriptionTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Index into danMuList of the entry shown last; it wraps to 0 once it reaches the list size.
     */
    private var currentIndex = 0
    private var danMuList: List<DanMuData>? = null

    private var paused = false

    // The step posted last, so a new rotation replaces it instead of running beside it
    private var nextStep: Runnable? = null

    /**
     * Minutes figure written into each entry's text. Each step lowers it by one and resets it to
     * 30 once it drops below 0, so successive entries read 30, 29, … 0, 30.
     */
    private var minutesLeft = 30

    // Moves on to the next entry (wrapping around) and shows it
    private val danMunAction: () -> Unit = {
        currentIndex += 1
        minutesLeft -= 1
        if (minutesLeft < 0) {
            minutesLeft = 30
        }
        if (currentIndex >= danMuList!!.size) {
            currentIndex = 0
        }
        showDanMu(currentIndex, findViewById(R.id.danMuView))
    }

    init {
        // Inflating with this view as the root attaches the layout's children, so the findViewById
        // calls below resolve.
        View.inflate(context, R.layout.subscription_top_view, this)
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /**
     * Appends one DanMuView to the container and slides the whole container, not the single entry,
     * leftward. When the slide ends, DanMuAnimationListener clears the container. While the host
     * is paused, the task does nothing.
     */
    private class DanMuShowTask(
        private val data: DanMuData,
        private val host: SubscriptionTopView,
        private val view: AutoScrollDanMuView
    ) : Runnable {
        override fun run() {
            if (!host.paused) {
                run {
                    val danMuView = DanMuView(view.context)
                    danMuView.setData(data)
                    view.findViewById<LinearLayout>(R.id.container).addView(danMuView)

                    // Example: a name width of 120 px on a 1080 px screen moves the container from
                    // +120 to −1080 relative to its laid-out position.
                    val endX = danMuView.getNameWidth()
                    val startX = view.resources.displayMetrics.widthPixels
                    val animation = TranslateAnimation(
                        endX.toFloat(),
                        -startX.toFloat(),
                        0f,
                        0f
                    )

                    // 5700 ms leaves about 300 ms before the next step, which fires 6000 ms after
                    // posting, so the container is cleared before the next entry is added.
                    animation.duration = 5700L
                    animation.interpolator = LinearInterpolator()

                    view.findViewById<LinearLayout>(R.id.container).startAnimation(animation)
                    animation.setAnimationListener(DanMuAnimationListener(view))
                }

            }
        }
    }

    fun bindData(data: VipTopData) {
        try {
            // User info is refreshed even when data.users is null.
            updateUserInfo()
            data.users?.let {
                this.danMuList = it
                val temp = findViewById<AutoScrollDanMuView>(R.id.danMuView)
                // An empty list fails this check (0 <= -1), so nothing is shown. A new list
                // shorter than currentIndex also shows nothing now, but a step that is already
                // pending wraps the index to 0 when it runs.
                if (this.danMuList != null && currentIndex <= (this.danMuList!!.size - 1)) {
                    showDanMu(currentIndex, temp)
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * Callers must pass an index inside danMuList, because get throws otherwise.
     */
    private fun showDanMu(index: Int, view: AutoScrollDanMuView) {
        val data = danMuList?.get(index)
        data?.apply {
            data.vip?.let {
                // The text is written into the entry's vip object before the show task is posted,
                // so it is already set when DanMuShowTask hands the data to DanMuView.
                it.danMu = "于${minutesLeft}分钟前开通${data.vip?.desc}"
            }
            view.post(DanMuShowTask(data, this@SubscriptionTopView, view))
            nextStep?.let { view.removeCallbacks(it) }
            val step = InvokeRunnable(danMunAction)
            nextStep = step
            // The step runs even while paused, so the index and minutesLeft keep advancing.
            view.postDelayed(step, 6000L)
        }
    }


    fun updateUserInfo() {
        AppContext.appDataSource.user()?.also {
            // The avatar is loaded only for a non-empty hurl, so an empty value leaves whatever
            // the layout shows.
            if (it.hurl.isNotEmpty()) {
                // 头像
                ImageLoaderHolder.getImageLoader().displayImage(
                    findViewById<CircleImageView>(R.id.ivAvatar), it.hurl, defaultDisplayConfig()
                )
            }
            // 用户昵称
            findViewById<TextView>(R.id.tvUserName).text = it.nick

            try {
                // Inside the mapNullable block, logged-in users see desc and others see a fixed
                // login prompt. Any exception is logged instead of thrown.
                it.vip.mapNullable {
                    if (AppContext.appDataSource.userLogined()) {
                        findViewById<TextView>(R.id.tvVipInfo).text = desc
                    } else {
                        findViewById<TextView>(R.id.tvVipInfo).text = "登录后显示会员身份"
                    }
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }


        }
    }
}
