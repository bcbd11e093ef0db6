/*
 * Shows an AI-generated article built from a stored prompt and types the streamed answer into a
 * text view one character at a time. On setup it fills the navigation bar and prompt summary,
 * loads typing delays from the stored common config, and starts generation after 300 ms; the
 * create button starts it again. startGeneration sends the prompt template through the chat view
 * model, and each streamed JSON line is parsed on the main thread; error results hand off to
 * ResultResetRunnable and show a message or a membership dialog. Content chunks queue in
 * pendingChunks and showLocalStream types them in order, growing the scroll view up to
 * maxContentHeight; the stop payload kept in finalData is applied once the queue drains. The flags
 * isGenerating and isStartStream are shared by these paths and gate new runs, the typing loop and
 * the dot animation.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.utils.isAccountReady
import cn.garbevel.bxtapp.aichat.showAIChatDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.AppLogger as Logger
import cn.garbevel.bxtapp.aichat.data.AIChatRepository
import cn.garbevel.bxtapp.aichat.data.MsgStreamData
import cn.garbevel.bxtapp.aichat.data.TemplateData
import cn.garbevel.bxtapp.aichat.presentation.AIChatViewModel
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.data.model.ChatStreamConfig
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticlePromptInfo
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.AppNavigator
import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setLayoutHeight
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.statistical.EventTracker
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import cn.lanvabex.lib.collect.CollectManager

/**
 * Hilt injects mMainNavigator; the state fields below belong to one fragment instance and are
 * cleared at the start of each generation.
 */
@AndroidEntryPoint
class ArticleResultFragment : Hilt_ArticleResultFragment() {

    /**
     * Cancels the in-flight streaming call, logging and ignoring any exception from cancel, then
     * removes this fragment with a committed transaction and returns true.
     */
    public override fun isFullScreen(): Boolean {
        try {
            Logger.debug("<<<<<<< cancel")
            activeCall?.cancel()  //取消请求
        } catch (e: Exception) {
            Logger.debug("error: $e")
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(this)
            .commit()
        return true
    }

    override fun getViewContent(): Int {
        return R.layout.framgent_article_result
    }
    /**
     * Pixel height the scroll view may grow to before scrollToBottom caps it, computed in
     * startGeneration from the container layout.
     */
    var maxContentHeight: Int = 0
        private set
    /**
     * Line height of the content text, used as the minimum offset change before an explicit
     * scrollTo.
     */
    var lineHeight: Int = 0
        private set
    /**
     * Per-character delays for typing; the default stays until initScale replaces it with the
     * chatStreamConfig from common_config.
     */
    private var streamConfig = ChatStreamConfig()
    /**
     * Last offset passed to scrollTo; reset to 0 at the start of each generation.
     */
    private var lastScrollY = 0 // 上次滚动到的位置

    /**
     * Caps the scroll view at height once the content text is taller, then keeps it at the bottom.
     * Example: height 800, lineHeight 40, content 900 gives an offset of 100, which is beyond
     * 0+40, so it scrolls to 100 and records it; at 920 the offset of 120 is within 100+40, so
     * only fullScroll runs.
     */
    private fun scrollToBottom(height: Int, lineHeight: Int) {
        val sv = requireView().findViewById<TextView>(R.id.tvArticleContent)!!
        val sH = sv.height

        Logger.debug("<<<<<<<offset > height=${sH > height}" + " heigh=" + height + "  sH=" + requireView().findViewById<ScrollView>(R.id.scrollView)!!.height)
        if (sH > height) {
            val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)!!
            scrollView.setLayoutHeight(height)
            // 自动滑动到底部
            val currentScrollY = sH - height
            if (currentScrollY > lastScrollY + lineHeight) {
                scrollView.scrollTo(0, currentScrollY)
                lastScrollY = sH - height
            }
            // fullScroll runs on every call past the cap, even when the scrollTo step was skipped.
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)

        val articleResult = requireView().findViewById<AppNavigationBar>(R.id.articleResult)!!

        articleResult.setLeftVisible(true)
        // Without a stored prompt the bar keeps its default title.
        promptInfo?.let {
            articleResult.setTitle(it.title)
        }
        articleResult.setLeftClickListener(ResultRetryClickListener(this))
        articleResult.setNavBarBackground(Color.TRANSPARENT)
        articleResult.setRightTextTransparentBackground()
        if (promptInfo != null) {
            //需要展示prompt相关的信息
            requireView().findViewById<TextView>(R.id.tvArticleTitle)!!.text = "生成结果"
            var textString = "输入的标签" + ":\n\n"
            // Appends "label:  value;  " for each template entry after the header, so all entries
            // end up on one line.
            promptInfo?.template?.forEach {
                textString += "${it.label}:  ${it.value};  "
            }
            requireView().findViewById<TextView>(R.id.tvArticlePrompt)!!.text = textString
        }
        requireView().findViewById<TextView>(R.id.tvCopy)!!.onClick {
            // Copy does nothing until some text has been typed.
            if (articleContent.isNotEmpty()) {
                Util.copyToClipboard(requireContext(), articleContent)
            }
        }

        requireView().findViewById<TextView>(R.id.tvCreate)!!.onClick {
            startGeneration()
        }

        // Reads the shared config with Gson type information; a missing entry keeps the default
        // ChatStreamConfig.
        val configData: ConfigData? = AppContext.storageManager.stableStorage().get<ConfigData?>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )

        configData?.let {
            streamConfig = it.chatStreamConfig
        }

        // Starts the first generation automatically 300 ms after setup; lifecycleScope cancels
        // this if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(300)
            startGeneration()
        }
    }

    /**
     * Set through the second lambda passed to sendMsgStream and cancelled in isFullScreen.
     */
    private var activeCall: Call? = null
    private val viewModelLazy: AIChatViewModel by viewModels()
    /**
     * Read from stored values under article_prompt; when it is null, no generation can start.
     */
    private val promptInfo by StoredValueProperty<ArticlePromptInfo>("article_prompt") // 文章提示


    /**
     * Set true when a request starts; the typing loop and the dot animation stop once it is false.
     */
    internal var isGenerating = false
    private var dotCount = 0
    /**
     * True while a typing pass is running, so new lines only queue their chunks.
     */
    internal var isStartStream = false
    /**
     * Text typed so far; copy uses it, and the final answer replaces it when one is present.
     */
    internal var articleContent: String = ""
    /**
     * Chunks waiting to be typed; the first entry is the one currently being typed.
     */
    private val pendingChunks = mutableListOf<String>()
    /**
     * The stop payload, kept until every queued chunk has been typed.
     */
    private var finalData: MsgStreamData? = null

    private fun startGeneration() {
        // A running request or typing pass blocks a restart, so repeated taps on create are
        // ignored.
        if (isGenerating || isStartStream) return

        articleContent = ""
        isStartStream = false
        pendingChunks.clear()
        finalData = null

        // Local to this run, so the remaining-count update happens once per generation, on the
        // first non-empty chunk.
        var isUpdateTxtCount = true

        // With no stored prompt, nothing starts and isGenerating stays false.
        promptInfo?.let { articlePromptInfo ->

            articleContent = ""
            lastScrollY = 0
            requireView().findViewById<TextView>(R.id.tvArticleContent)!!.text = ""
            requireView().findViewById<TextView>(R.id.tvCreate)!!.text = "生成中..."

            isGenerating = true

            showLoadingWithMessage("正在思考中...", false, true)
            showLoading()

            val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)!!
            // Lets the scroll view grow with its content until scrollToBottom caps it.
            scrollView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            requireView().findViewById<TextView>(R.id.tvLoading)!!.visible()
            requireView().findViewById<TextView>(R.id.tvWordsCount)!!.gone()

            val layoutHeight =
                requireView().findViewById<ConstraintLayout>(R.id.clContainer)!!.height
            val prompViewHeight = requireView().findViewById<TextView>(R.id.tvArticlePrompt)!!.height

            val tvCopyViewHeight = dpToPx(68)

            // Space left for content is the container height minus the prompt view and 68 dp
            // converted to pixels, read at send time so it reflects the current layout.
            maxContentHeight = layoutHeight - prompViewHeight - tvCopyViewHeight

            lineHeight = requireView().findViewById<TextView>(R.id.tvArticleContent)!!.lineHeight

            // Sends the prompt type and template with an empty string and 0 as the other
            // arguments; the second lambda receives the OkHttp Call so it can be cancelled later.
            viewModelLazy.sendMsgStream(
                articlePromptInfo.ty,
                "",
                0,
                TemplateData(articlePromptInfo.template),
                object : AIChatRepository.StreamCallBack {
                    override fun onStreamLine(result: String) {
                        // Lines that arrive after the activity or the fragment is gone are dropped
                        // before any view is touched.
                        if (activity == null) {
                            return
                        }
                        if (requireActivity().isFinishing) {
                            return
                        }
                        if (requireActivity().isDestroyed || isDetached || !attached) {
                            return
                        }
                        // Moves to the main dispatcher because views and the shared queue and
                        // flags are changed here.
                        lifecycleScope.launch(Dispatchers.Main) {

                            Logger.debug("this==== onStreamLine == $result")
                            dismissLoading()

                            requireView().findViewById<ScrollView>(R.id.scrollView)!!.requestFocus()

                            // Lines that fail to parse as MsgStreamData are skipped without any
                            // message.
                            val item = runCatching { GsonUtils.fromJson(result, MsgStreamData::class.java) }.getOrNull()
                                ?: return@launch

                            val ret = item.ret
                            // Any ret other than 1 ends the run: the button offers regeneration,
                            // and ret 2011 shows the membership dialog instead of a failure
                            // message.
                            if (ret == null || ret != 1) {
                                requireActivity().runOnUiThread(ResultResetRunnable(this@ArticleResultFragment))
                                if (ret == null || ret != 1) {
                                    requireView().findViewById<TextView>(R.id.tvCreate)!!.text =
                                        "重新生成"

                                    if (item.ret != 2011) {
                                        if (item.msg.isNullOrEmpty()) {
                                            BaseTipsManager.showCenterMessage("生成失败")
                                        } else {
                                            BaseTipsManager.showCenterMessage("生成失败: " + item.msg)
                                        }
                                    } else {
                                        // The dialog callback reports the click and opens the
                                        // subscribe page only when isAccountReady passes for the
                                        // navigator.
                                        requireContext().showAIChatDialog {
                                            callback = {
                                                if (isAccountReady(mMainNavigator)) {
                                                    val params = HashMap<String, String>()
                                                    params["page"] = "AICreatePage"
                                                    params["type"] = "button"
                                                    params["name"] = "member_enter2"
                                                    CollectManager.reportSimple("click", params)
                                                    AppNavigator.navigateToSubscribe(
                                                        mMainNavigator, fromPosition = "member_enter2"
                                                    )
                                                }
                                            }
                                        }
                                        // Reports that the membership entry was shown, whether or
                                        // not it is tapped.
                                        EventTracker.report(
                                            "show",
                                            "AICreatePage",
                                            "button",
                                            "member_enter2"
                                        )
                                    }
                                }
                                return@launch
                            }

                            // The final payload is stored here. It is applied once every queued
                            // chunk has been typed out, or at once if it is empty and no pass runs.
                            if ("stop" == item.finish_reason) {
                                finalData = item
                                if (item.content.isEmpty() && !isStartStream) {
                                    onStreamFinished(item)
                                    return@launch
                                }
                            }

                            // A stop payload that has content also queues its text here, so that
                            // text is typed before the run finishes.
                            val chunk = item.content

                            if (chunk.isEmpty()) {
                                return@launch
                            }
                            pendingChunks.add(chunk)

                            // isFirst is true only when nothing has been typed and no stop payload
                            // has arrived, so the opening chunk uses first_show_time_per_word and
                            // later passes use the other rate.
                            if (!isStartStream) {
                                // 尚无已显示内容且未收到结束数据时,按首段速度显示
                                showLocalStream(chunk, !(articleContent.isNotEmpty() || (finalData != null)))
                            }

                            // Runs once per generation, after the first content chunk is queued,
                            // and also refreshes the host activity's remaining count when it is a
                            // CreateArticleActivity.
                            if (isUpdateTxtCount) {
                                isUpdateTxtCount = false
                                viewModelLazy.updateTxtCount()
                                (activity as? CreateArticleActivity)?.updateRemainingCount()
                            }
                        }
                    }

                    // Errors dismiss loading and hand off to ResultResetRunnable; an Unauthorized
                    // error also opens the login page.
                    override fun onStreamError(error: String) {
                        dismissLoading()

                        requireActivity().runOnUiThread(ResultResetRunnable(this@ArticleResultFragment))
                        if ("Unauthorized" == error) {
                            AppNavigator.navigateToLogin(mMainNavigator)
                        }
                    }
                }, {
                    activeCall = it
                })
        }
    }

    /**
     * When the final payload carries an answer, it replaces the typed-out text, so copy and the
     * word count use the final content.
     */
    private fun onStreamFinished(data: MsgStreamData) {

        // Without qa_result.a the typed text stays as it is.
        data.qa_result?.a?.let {
            view?.findViewById<TextView>(R.id.tvArticleContent)?.text = it.content
            articleContent = it.content
        }

        requireActivity().runOnUiThread(ResultResetRunnable(this@ArticleResultFragment))
    }

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Cycles ".", ". .", ". . ." every 500 ms and reschedules itself until isGenerating is false.
     */
    private fun showLoading() {
        // Stops when isGenerating is false; otherwise each call launches one coroutine that
        // schedules the next call.
        if (!isGenerating) {
            return
        }
        lifecycleScope.launch {
            delay(500)
            // dotCount 4 gives 4 % 3 = 1, so ". ." is shown; dotCount is never reset, so a new run
            // may start mid-cycle.
            val dot = when (dotCount % 3) {
                0 -> "."; 1 -> ". ."; else -> ". . ."
            }

            requireView().findViewById<TextView>(R.id.tvLoading)!!.text = dot
            dotCount++
            showLoading()
        }
    }

    /**
     * Types content one character at a time, stopping as soon as isGenerating turns false. Each
     * chunk chains to the next queued one. Chained calls use the default isFirst=false, so only
     * the opening chunk uses first_show_time_per_word.
     */
    private fun showLocalStream(content: String, isFirst: Boolean = false) {

        // Set before the pass starts, so lines arriving meanwhile only queue their chunks; a pass
        // after a reset types nothing and holds no flag.
        isStartStream = isGenerating
        lifecycleScope.launch(Dispatchers.Main) {

            // Counts the characters typed in this pass so the end of the chunk can be detected.
            var tempContentSize = 0

            content.forEach { ch ->
                if (!isGenerating) return@launch
                tempContentSize++
                articleContent += ch.toString()
                view?.findViewById<TextView>(R.id.tvArticleContent)?.text = articleContent

                // Scrolling follows each character so the newest text stays visible.
                scrollToBottom(maxContentHeight, lineHeight)
                if (isFirst) {
                    delay(streamConfig.first_show_time_per_word.toLong())
                } else {
                    delay(streamConfig.other_show_time_per_word.toLong())
                }
                // Example: with "ab" and "cd" queued, after "b" and its delay "ab" is removed and
                // a pass for "cd" starts.
                if (tempContentSize == content.length) {
                    // remove drops the first equal string, so identical chunks queued twice are
                    // consumed one per pass.
                    pendingChunks.remove(content)
                    if (pendingChunks.isNotEmpty()) {
                        showLocalStream(pendingChunks[0])
                    } else {
                        //全部处理玩了
                        isStartStream = false
                        // When the queue is empty, the stored stop payload, if any, finishes the
                        // run.
                        finalData?.let { onStreamFinished(it) }
                    }
                }
            }
        }
    }

}
