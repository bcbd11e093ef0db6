/*
 * Runs the start page: it wires the click handlers, fills the start-page texts from cached config,
 * and plays a looping video bundled with the app. Each click handler on a button first reports a
 * click event and then hands off to the injected navigator. The voiceEnabled flag is shared by the
 * voice toggle, the initial looping setup and onResume, so the player's volume always follows it.
 * The player is created at the end of initScale, then paused, resumed and released by the
 * lifecycle callbacks.
 */
package cn.garbevel.bxtapp.home.presentation.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.main.R
import cn.lanvabex.lib.collect.CollectManager
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.video.SimpleVideoView
import com.app.base.video.VideoPlayerHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    @Inject
    lateinit var mMainNavigator: AppNavigator
    private var videoPlayer: VideoPlayerHelper? = null
    private var voiceEnabled = false

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        applyNavBarPadding(view.findViewById<View>(R.id.containerVideo)!!)
        view.findViewById<View>(R.id.containerVideo)!!.onClick {

        }
        // The analytics payload tags this click with page "chatPage", even though pageName reports
        // "AIStartPage".
        view.findViewById<Button>(R.id.btnSubscribe1)!!.onClick {
            CollectManager.reportSimple("click", hashMapOf("page" to "chatPage", "type" to "button", "name" to "subscribe"))
            AppNavigator.navigateToSubscribe(mMainNavigator, fromPosition = "subscribe")
        }
        view.findViewById<ImageView>(R.id.btnMe1)!!.onClick {
            CollectManager.reportSimple("click", hashMapOf("page" to "chatPage", "type" to "button", "name" to "setting"))
            mMainNavigator.showSettings()
        }
        view.findViewById<android.widget.ImageView>(R.id.btnVoiceSwitch)!!.onClick {
            // Flipping the flag reaches the player only if it already exists; the null-safe call
            // skips it otherwise, while the icon still swaps to match the new state.
            voiceEnabled = !voiceEnabled
            videoPlayer?.setVolumeOn(voiceEnabled)
            val iconRes = if (voiceEnabled) R.drawable.icon_voice_switch_true else R.drawable.icon_voice_switch_false
            view.findViewById<android.widget.ImageView>(R.id.btnVoiceSwitch)!!.setImageResource(iconRes)
        }

        view.findViewById<Button>(R.id.btnStartChat)!!.onClick {
            mMainNavigator.openAiChat(1, null)
        }

        // The config is read from stable storage under "common_config", with the TypeToken
        // supplying its generic type. If nothing is stored or startPage is null, the logo and
        // texts keep their layout defaults.
        AppContext.storageManager.stableStorage().get<ConfigData?>("common_config", ConfigDataCache().type)?.let {
            it.startPage?.let { model ->
                if (!model.logo.isNullOrEmpty()) {
                    ImageLoaderHolder.getImageLoader().displayUrl(view.findViewById<ImageView>(R.id.ivLogoIcon)!!, model.logo)
                }
                view.findViewById<TextView>(R.id.tvVideoBottomDesc)!!.text = model.guide
                view.findViewById<TextView>(R.id.tvWelcome1)!!.text = model.welcome_1
                view.findViewById<TextView>(R.id.tvWelcome2)!!.text = model.welcome_2
                view.findViewById<TextView>(R.id.tvSlogan)!!.text = model.slogan
            }
        }

        val videoUri = "android.resource://".run {
            this + requireContext().packageName + "/" + R.raw.ai_video
        }

        videoPlayer = VideoPlayerHelper().apply {
            attach(
                view.findViewById<FrameLayout>(R.id.containerVideoFl)!!,
                view.findViewById<SimpleVideoView>(R.id.videoVideo)!!,
                Uri.parse(videoUri)
            )
            // voiceEnabled starts false, so a fresh view begins playback muted until the user
            // toggles the voice.
            setupLooping(true, voiceEnabled)
        }
    }


    override val pageName: String get() {
        return "AIStartPage"
    }


    override fun getViewContent(): Any {
        return R.layout.fragment_home
    }

    /**
     * The player is released in onDestroy rather than onDestroyView, so it lives as long as the
     * fragment instance.
     */
    override fun onDestroy() {
        videoPlayer?.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is recoloured black on every resume, which overrides whatever colour the
        // previous screen set.
        ImmersiveUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.black))
        videoPlayer?.apply {
            resume()
            // Only the enabled state is re-applied; a muted player is left as resume() sets it.
            if (voiceEnabled) {
                // Re-apply the voice state shortly after playback resumes
                lifecycleScope.launch {
                    delay(100)
                    setVolumeOn(voiceEnabled)
                }
            }
        }
    }
}
