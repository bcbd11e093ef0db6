/*
 * Builds the article-creation screen from a CardData passed in by route. setupStatusBar styles the
 * bar, then asks AICreatorViewModel for the page config keyed by the card's ty. The callback
 * stores articleConfig and adds one CreatorContentView per config line into contentViews. The
 * create button runs checkInput, which either shows unfilled rows in a CreatorNoticeDialog or,
 * once the account is ready, sends an ArticlePromptInfo to the navigator. onResume refreshes the
 * remaining-count label from the stored user data.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.aichat.data.ItemsData
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleConfigData
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticlePromptInfo
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.utils.isAccountReady
import cn.garbevel.bxtapp.widget.CreatorContentView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/creator/my_article")
class CreateArticleActivity : Hilt_CreateArticleActivity() {

    /**
     * Filled by the router under this key. When it is null, no config is fetched, no rows appear,
     * and a passing check sends nothing.
     */
    @Autowired(name = "creator_config_key")
    @JvmField
    var creatorConfig: CardData? = null

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Set only inside the getCreationByKey callback, so until that runs there are no rows, no tips
     * and no default-fill button.
     */
    var articleConfig: ArticleConfigData? = null

    override fun getLayoutId(): Any? = R.layout.activity_article

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        ImmersiveUtils.setStatusBarTransparent(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this)
        val navBar = findViewById<AppNavigationBar>(R.id.appNavBar)!!
        creatorConfig?.title.mapNullable { navBar.setTitle(this) }
        navBar.setLeftVisible(true)
        navBar.setNavBarBackground(Color.TRANSPARENT)
        navBar.setLeftClickListener(ActivityFinishClickListener(this))
        // A tap before the config callback has filled contentViews finds an empty list, so
        // checkInput reports nothing missing and builds an empty template.
        findViewById<TextView>(R.id.tvCreate)!!.onClick { checkInput(this) }
        // The card's ty is converted to a string and sent together with the page name as the
        // lookup key.
        creatorConfig?.let { item ->
            viewModel.getCreationByKey("AICreatePage", item.ty.toString()) {
                articleConfig = it
                setupCreationViews(this)
            }
        }
        // Reads the cached common config from stable storage; tvAITips keeps its layout text
        // unless this deserializes to a non-null value.
        val config = AppContext.accessor
            .storageManager
            .stableStorage()
            .get<ConfigData?>("common_config", object : TypeToken<ConfigData?>() {}.type)
        config?.let {
            findViewById<TextView>(R.id.tvAITips)!!.text = it.modelShowTip.creation
        }
    }


    override fun getPageName(): String =
        "AICreatePage"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the label follows the user's current txtCount each time the
        // screen comes back to the front.
        updateRemainingCount()
    }

    fun updateRemainingCount() {
        val txtCount = AppContext.accessor.appDataSource.user().txtCount
        // A count of zero or less hides the label. For example, txtCount 3 builds the spanned text
        // 剩余3次 with the number in white and the surrounding words in font_f1.
        if (txtCount < 1) {
            findViewById<TextView>(R.id.tvBottomShowCount)!!.hide()
            return
        }
        val countStr = SpanUtils()
            .append("剩余").setForegroundColor(ColorUtils.getColor(R.color.font_f1))
            .append("$txtCount").setForegroundColor(ColorUtils.getColor(R.color.white))
            .append("次").setForegroundColor(ColorUtils.getColor(R.color.font_f1))
            .create()
        findViewById<TextView>(R.id.tvBottomShowCount)!!.text = countStr
        findViewById<TextView>(R.id.tvBottomShowCount)!!.show()
    }

    /**
     * viewModels creates this lazily, so declaring it below its first use in setupStatusBar is
     * fine.
     */
    private val viewModel by viewModels<AICreatorViewModel>()
    /**
     * Holds the added rows in config-line order; applyDefaultTags and checkInput both read from
     * it.
     */
    private val contentViews = arrayListOf<CreatorContentView>()

    private companion object {

        // Fills each content view with the default value configured for its row
        private fun applyDefaultTags(activity: CreateArticleActivity) {
            activity.articleConfig?.tips?.let {
                it.values.forEach { tag ->
                    val views = activity
                        .contentViews
                        .filter {
                            it.getRowKey() == tag.rowKey
                        }
                    // Each tip value goes to the first view whose getRowKey equals the tip's
                    // rowKey.
                    views[0].setValue(tag.value)
                }
            }
        }

        private fun setupCreationViews(activity: CreateArticleActivity) {
            // Each line's view is appended both to typeContainer and to contentViews, so the
            // screen order and the list order stay the same.
            activity.articleConfig?.lines?.forEach { data ->
                CreatorContentView(activity)
                    .also { view ->
                        view.bindData(data)
                        activity.findViewById<LinearLayout>(R.id.typeContainer)!!
                            .addView(view)
                        activity.contentViews.add(view)
                    }
            }
            // The tips block and its default-fill button show only when the config has tips;
            // otherwise clTips keeps its layout visibility.
            activity.articleConfig?.tips?.let {
                activity.findViewById<TextView>(R.id.tvTips)!!.text = it.name
                activity.findViewById<TextView>(R.id.tvDefaultConfig)!!.text = it.label
                activity.findViewById<ConstraintLayout>(R.id.clTips)!!.show()
                activity.findViewById<TextView>(R.id.tvDefaultConfig)!!.onClick {
                    applyDefaultTags(activity)
                }
            }
        }

        private fun checkInput(activity: CreateArticleActivity) {
            // result collects the result text of each unverified row, joined by 、 with no
            // separator before the first. For example, failing rows with results A and B give A、B.
            var result = ""
            val dataList = arrayListOf<ItemsData>()
            if (activity.contentViews.isNotEmpty()) {
                for (view in activity.contentViews) {
                    val tagResult = view.getTagResult()
                    val checkPass = tagResult.verified
                    // Verified rows become ItemsData entries in view order, and these form the
                    // prompt template.
                    if (checkPass) {
                        dataList.add(
                            ItemsData(
                                row_key = tagResult.rowKey,
                                label = tagResult.label,
                                value = tagResult.result
                            )
                        )
                    } else {
                        val split = if (result.isEmpty()) "" else "、"
                        result = StringBuilder(result)
                            .append(split)
                            .append(tagResult.result)
                            .toString()
                    }
                }
            }

            // Any unverified row blocks creation and shows the notice instead, so nothing is sent
            // to the navigator.
            if (result.isNotEmpty()) {
                CreatorNoticeDialog(
                    TitledContentDialog(activity).apply {
                        title = "温馨提示"
                        content = result
                    }
                ).also {
                    // Touches outside the dialog do not cancel it, so only the dialog's own
                    // controls close it.
                    it.setCanceledOnTouchOutside(false)
                }.show()
            } else {
                // If the account is not ready, the method returns here and no prompt is built.
                if (!isAccountReady(activity.mMainNavigator)) return
                // A missing title on the config is passed as empty; nothing happens when
                // creatorConfig is null.
                activity.creatorConfig?.let { item ->
                    val promptInfo = ArticlePromptInfo(
                        ty = item.ty,
                        title = item.title ?: "",
                        template = dataList
                    )
                    activity.mMainNavigator.showArticleResult(promptInfo)
                }
            }
        }
    }
}
