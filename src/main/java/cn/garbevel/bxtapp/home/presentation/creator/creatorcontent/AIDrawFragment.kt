/*
 * Runs the AI image-drawing screen: it fills its input widgets from the stored card's imgConfig,
 * checks the prompt, picture count and size, then submits a draw request through
 * AICreatorViewModel. After a successful submit it polls the drawing list every five seconds while
 * any entry still has state 5, then either shows a failure message or opens the result detail. A
 * sixty-second coroutine watchdog and the requestFinished flag together close the loading dialog
 * if the submit callback never returns. The remaining-image count at the bottom comes from the
 * user data source and is refreshed after each successful submit.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.aichat.showAIChatDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.utils.isAccountReady
import cn.garbevel.bxtapp.widget.AIDrawKeyWordsView
import cn.garbevel.bxtapp.widget.CreatorContentView
import cn.garbevel.bxtapp.widget.ImageSizeView
import cn.lanvabex.lib.collect.CollectManager
import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.app.base.data.api.ApiHelper
import com.app.base.router.AppRouter
import com.app.base.livedata.base.ResourceLiveBus
import com.app.base.statistical.EventTracker
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * AI绘图
 */
@AndroidEntryPoint
class AIDrawFragment : Hilt_AIDrawFragment() {

    /**
     * Supplied by Hilt and used for the account check and for login, subscribe and result-detail
     * navigation, so click handlers rely on it being injected.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Scoped to this fragment, so the draw and list requests belong to the fragment rather than
     * the activity.
     */
    private val viewModel by viewModels<AICreatorViewModel>()

    /**
     * Read from the fragment's stored values under creator_data; when it is null the editors keep
     * their layout defaults and callAI returns before sending anything.
     */
    private val creationData: CardData? by StoredValueProperty<CardData>("creator_data")

    /**
     * Pops the activity's back stack directly and returns true to mark the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    /**
     * Holds the last size read from ImageSizeView; an empty value stops submission.
     */
    private var imageSize = ""

    /**
     * Reset to false when a request is sent and set to true only inside the aiDrawImage callback;
     * the watchdog reads it after sixty seconds.
     */
    private var requestFinished = false

    private var timeoutJob: Job? = null

    override fun getViewContent(): Any = R.layout.fragment_ai_draw

    override fun onPostInit() {
        // Any resource error posted on the bus under this page's name closes the loading dialog
        // and is shown through Util.showError, so a failed request does not leave the spinner
        // open.
        ResourceLiveBus.observeResource(pageName).observe(this, Observer {
            dismissLoading()
            Util.showError(it)
        })
    }

    /**
     * Also serves as the bus key above, the page for listAIDrawingImage and the page in the
     * member_enter2 show event.
     */
    override val pageName: String get() {
        return "AICreatePage"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Pan mode keeps the focused editor visible above the soft keyboard without resizing the
        // layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onActivityCreated(savedInstanceState)
        val navBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)!!
        // A missing or empty card title leaves the navigation bar's default title.
        creationData?.title?.takeIf { it.isNotEmpty() }?.let {
            navBar.setTitle(it)
        }
        navBar.setLeftVisible(true)
        navBar.setNavBarBackground(Color.TRANSPARENT)
        // The back button and the 绘画记录 text share the AIDrawActionListener type, built with 0 here
        // and 1 for the right text.
        navBar.setLeftClickListener(AIDrawActionListener(0, this))
        navBar.setRightTextTransparentBackground()
        navBar.setRightTextAndListener("绘画记录", AIDrawActionListener(1, this))
        creationData?.imgConfig?.let {
            requireView().findViewById<CreatorContentView>(R.id.cvTitle)!!.apply {
                configureEditor(
                    it.word_limit_title,
                    it.word_limit_placeholder,
                    it.word_limit
                )
            }
            requireView().findViewById<AIDrawKeyWordsView>(R.id.cvKeyWords)!!.apply {
                // Picking an assistant keyword replaces the whole prompt rather than appending,
                // and moves the cursor to the end only if the prompt editor already has focus.
                addKeyWords(it.assistant) { keyword ->
                    val titleView = requireView().findViewById<CreatorContentView>(R.id.cvTitle)!!
                    titleView.findViewById<EditText>(R.id.etContent)!!.setText(keyword)
                    if (titleView.findViewById<EditText>(R.id.etContent)!!.hasFocus()) {
                        titleView.findViewById<EditText>(R.id.etContent)!!.setSelection(keyword.length)
                    }
                }
            }
            requireView().findViewById<CreatorContentView>(R.id.cvContent)!!.apply {
                // The picture-count editor is configured with isNumber = true; callAI later parses
                // its result with toInt.
                configureEditor(
                    it.img_title,
                    it.img_placeholder,
                    it.img_limit,
                    isNumber = true
                )
            }
            requireView().findViewById<ImageSizeView>(R.id.ivImageSize)!!.apply {
                setData(it.size_title, it.sizes)
            }
        }
        requireView().findViewById<TextView>(R.id.tvCreate)!!.onClick {
            callAI()
        }
        // Common config is read from stable storage under common_config; when absent, the tip
        // keeps its layout text.
        val configData = AppContext.storageManager.stableStorage()
            .get<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        configData?.let {
            requireView().findViewById<TextView>(R.id.tvAITips)!!.apply {
                text = it.modelShowTip.creation
            }
        }
        // Shown once at setup; callAI calls it again after a successful submit.
        showRemainingCount()
    }

    /**
     * 提交
     */
    private fun callAI() {
        // Checks run in screen order, prompt, count, then size, and stop at the first failure; an
        // unverified result's text is shown after 请输入.
        val titleResult = requireView().findViewById<CreatorContentView>(R.id.cvTitle)!!.getContentResult()
        if (!titleResult.verified) {
            BaseTipsManager.showCenterMessage("请输入${titleResult.result}")
            return
        }
        val contentResult = requireView().findViewById<CreatorContentView>(R.id.cvContent)!!.getContentResult()
        if (!contentResult.verified) {
            BaseTipsManager.showCenterMessage("请输入${contentResult.result}")
            return
        }
        // A verified count of 0 is rejected separately, so zero pictures are never requested.
        if (contentResult.result.toInt() == 0) {
            BaseTipsManager.showCenterMessage("请正确填写图片数量")
            return
        }
        imageSize = requireView().findViewById<ImageSizeView>(R.id.ivImageSize)!!.getSelectedSize()
        if (imageSize.isEmpty()) {
            BaseTipsManager.showCenterMessage("请选择图片尺寸")
            return
        }
        // Nothing below runs unless isAccountReady accepts mainNavigator and checkNetwork(true)
        // passes.
        if (isAccountReady(mainNavigator)) {
            val prompt = titleResult.result
            val limit = contentResult.result
            if (AppContext.context.checkNetwork(true)) {
                val creationData = creationData ?: return
                // The loading dialog opened here is closed by the error branch, the watchdog, the
                // bus observer or the end of polling.
                showLoadingWithMessage("正在思考中...", false, true)
                requestFinished = false
                // These request fields are merged into the click event; for example a card titled
                // Poster reports scene create_Poster, and wordsNum is always sent empty.
                val params = hashMapOf<String, String>()
                params["scene"] = "create_${creationData.title}"
                params["wordsNum"] = ""
                params["keyWords"] = prompt
                params["picturesNum"] = limit
                params["pixel"] = imageSize
                val event = hashMapOf<String, String>()
                event["page"] = "AICreatePage"
                event["type"] = "button"
                event["name"] = "ai_create"
                if (params.isNotEmpty()) {
                    event.putAll(params)
                }
                CollectManager.reportSimple("click", event)
                // A non-zero errorCode ends the flow with feedback; zero keeps the dialog open and
                // starts polling with the returned id.
                viewModel.aiDrawImage(limit.toInt(), prompt, imageSize, this.creationData?.ty!!) {
                    requestFinished = true
                    if (it.errorCode != 0) {
                        dismissLoading()
                        // Code 2011 opens the AI chat dialog, whose callback reports member_enter2
                        // and goes to the subscribe page; the show event is reported as soon as
                        // the dialog is requested.
                        if (it.errorCode == 2011) {
                            requireContext().showAIChatDialog {
                                callback = {
                                    val clickEvent = hashMapOf<String, String>()
                                    clickEvent["page"] = "AICreatePage"
                                    clickEvent["type"] = "button"
                                    clickEvent["name"] = "member_enter2"
                                    CollectManager.reportSimple("click", clickEvent)
                                    AppNavigator.navigateToSubscribe(mainNavigator, fromPosition = "member_enter2")
                                }
                            }
                            "member_enter2".let {
                                EventTracker.report("show", pageName, "button", it)
                            }
                        } else {
                            // For any other error the button becomes 重新生成, a non-empty server
                            // message is shown, and the expired-authentication code also opens
                            // login.
                            requireView().findViewById<TextView>(R.id.tvCreate)!!.apply {
                                text = "重新生成"
                            }
                            if (it.errorMsg.isNotEmpty()) {
                                BaseTipsManager.showCenterMessage(it.errorMsg)
                            }
                            if (it.errorCode == ApiHelper.CODE_AUTHENTICATION_EXPIRED) {
                                AppNavigator.navigateToLogin(mainNavigator)
                            }
                        }
                    } else {
                        // updateImgCount is called before showRemainingCount, which reads the
                        // count from the user data source.
                        viewModel.updateImgCount()
                        showRemainingCount()
                        listDrawingImage(it.id)
                    }
                }
                // Sixty-second watchdog for the draw request. requestFinished is set only when the
                // aiDrawImage callback runs, so the dialog is closed here only if that callback
                // never arrived. Later polling does not touch the flag. A new submission cancels
                // the previous watchdog.
                timeoutJob?.cancel()
                timeoutJob = lifecycleScope.launch {
                    delay(60000)
                    if (!requestFinished) {
                        dismissLoading()
                        BaseTipsManager.showCenterMessage("请求超时，请稍后重试")
                        requireView().findViewById<TextView>(R.id.tvCreate)!!.apply {
                            text = "重新生成"
                        }
                    }
                }
            }
        }
    }

    /**
     * 列表查询绘画内容
     */
    private fun listDrawingImage(id: String) {
        // Without network the dialog is closed and polling stops.
        if (AppContext.context.checkNetwork(true)) {
            viewModel.listAIDrawingImage(pageName, id) {
                // An empty id closes the dialog, but the state checks below still run on res_rel.
                if (it.id.isEmpty()) {
                    dismissLoading()
                }
                // While any entry has state 5, the same id is queried again after five seconds in
                // a new lifecycleScope coroutine; each round repeats this check.
                val progress = it.res_rel.filter { it.state == 5 }
                if (progress.isNotEmpty()) {
                    lifecycleScope.launch {
                        delay(5 * 1000)
                        listDrawingImage(id)
                    }
                } else {
                    dismissLoading()
                    // Entries with state 9 are failures: 3 of 3 failed shows only AI绘画失败, while 1
                    // of 3 shows the partial message with 1 and opens the detail; an empty res_rel
                    // matches 0 == 0 and takes the all-failed branch.
                    val failed = it.res_rel.filter { it.state == 9 }
                    if (failed.size == it.res_rel.size) {
                        BaseTipsManager.showCenterMessage("AI绘画失败")
                    } else {
                        if (failed.isNotEmpty()) {
                            BaseTipsManager.showCenterMessage("AI绘画完成，有${failed.size}张制作失败")
                        }
                        mainNavigator.showAiDrawDetail(it)
                        requireView().findViewById<TextView>(R.id.tvCreate)!!.apply {
                            text = "重新生成"
                        }
                    }
                }
            }
        } else {
            dismissLoading()
        }
    }

    /**
     * 显示剩余图片数量
     */
    private fun showRemainingCount() {
        // A count below 1 hides the bottom text rather than showing 剩余0张.
        val imgCount = AppContext.appDataSource.user().imgCount
        if (imgCount < 1) {
            requireView().findViewById<TextView>(R.id.tvBottomShowCount)!!.hide()
            return
        }
        // Only the number is white; a count of 12 shows 剩余 and 张 in font_f1 around a white 12.
        val stringBuilder = SpanUtils().let {
            it.append("剩余")
                .setForegroundColor(ColorUtils.getColor(R.color.font_f1))
                .append("$imgCount")
                .setForegroundColor(ColorUtils.getColor(R.color.white))
                .append("张")
                .setForegroundColor(ColorUtils.getColor(R.color.font_f1))
                .create()
        }
        requireView().findViewById<TextView>(R.id.tvBottomShowCount)!!.apply {
            text = stringBuilder
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delegates to the base class unchanged, unlike onBackPressed, which pops the back stack
     * itself.
     */
    override fun handleBackPress(): Boolean {
        return super.handleBackPress()
    }

}
