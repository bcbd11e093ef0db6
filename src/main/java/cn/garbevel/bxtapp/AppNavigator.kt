/*
 * Centralizes screen navigation for one activity in two ways. The show methods build a fragment,
 * attach its arguments with bundleOf, and commit a transaction on the activity's
 * supportFragmentManager through FragmentTransactionHelper. The open methods and the companion
 * helpers go through AppRouter by path string, with typed extras. Each fragment method first
 * checks that the fragment manager is not destroyed and does nothing if it is. Each call opens its
 * own transaction, so consecutive show calls produce separate commits on the same activity.
 */
package cn.garbevel.bxtapp

import android.content.Context
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import cn.garbevel.bxtapp.aichat.presentation.AIChatFragment
import cn.garbevel.bxtapp.aichat.presentation.assistant.AssistantChatFragment
import cn.garbevel.bxtapp.aichat.presentation.bxt.BxtFragment
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.home.presentation.assistant.AddAssistantFragment
import cn.garbevel.bxtapp.home.presentation.creator.SearchFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawDetailFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawListFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleDetailFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleListFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleResultFragment
import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticlePromptInfo
import cn.garbevel.bxtapp.setting.AboutUsFragment
import cn.garbevel.bxtapp.setting.SettingsFragment
import cn.garbevel.bxtapp.setting.UserInfoFragment
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceFragment
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.app.base.data.app.AppDataSource
import com.app.base.router.AppRouter
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class AppNavigator @Inject constructor(
    @param:ActivityContext context: Context,
    private val router: AppRouter,
    private val dataSource: AppDataSource
) {

    /**
     * The injected context is cast once at construction, so this class can only be built for an
     * activity that is an AppCompatActivity; any other context makes construction throw
     * ClassCastException.
     */
    private val activity = context as AppCompatActivity

    /**
     * 显示AI对话界面
     * @param containerId Int Fragment的容器ID
     * @param fromType Int 从哪个入口进入的AI对话
     * @param configMessages List<String>? 增强助理的配置信息
     */
    fun showChatFragment(@IdRes containerId: Int, fromType: Int, configMessages: List<String>?) {
        // The branches are tested top to bottom and the value picks the fragment: 1 gives
        // BxtFragment with no arguments, 2000 or more gives AssistantChatFragment with fromType
        // and configMessages, and anything else, such as 0, 5 or 1999, gives AIChatFragment with
        // only fromType, so configMessages is dropped there.
        when {
            // 入口类型1显示BxtFragment，2000及以上显示助理对话
            fromType == 1 -> {
                // A destroyed fragment manager rejects transactions, so the call is skipped
                // silently instead of committed; the same guard opens every fragment method below.
                if (!activity.supportFragmentManager.isDestroyed) {
                    activity.supportFragmentManager.beginTransaction()
                        .apply {
                            // Unlike the other show methods, the chat screens use replaceFragment
                            // into the caller's containerId instead of a helper call without a
                            // container.
                            FragmentTransactionHelper(activity.supportFragmentManager, this)
                                .replaceFragment(containerId, BxtFragment())
                            // commit() schedules the transaction asynchronously, so the fragment
                            // is not attached yet when this method returns; like every commit
                            // here, it throws if called after the activity has saved its state.
                            commit()
                        }
                }
            }
            fromType >= 2000 -> {
                if (!activity.supportFragmentManager.isDestroyed) {
                    activity.supportFragmentManager.beginTransaction()
                        .apply {
                            FragmentTransactionHelper(activity.supportFragmentManager, this)
                                .replaceFragment(containerId, AssistantChatFragment().apply {
                                    // These argument keys match the extras in openAiChat, so a
                                    // chat screen reached either way gets fromType and
                                    // configMessages under the same names; a null configMessages
                                    // is stored as a null entry.
                                    arguments = bundleOf(
                                        "ai_chat_data_from_ty" to fromType,
                                        "ai_chat_data_assistant_config_msg" to configMessages
                                    )
                                })
                            commit()
                        }
                }
            }
            else -> {
                if (!activity.supportFragmentManager.isDestroyed) {
                    activity.supportFragmentManager.beginTransaction()
                        .apply {
                            FragmentTransactionHelper(activity.supportFragmentManager, this)
                                .replaceFragment(containerId, AIChatFragment().apply {
                                    arguments = bundleOf(
                                        "ai_chat_data_from_ty" to fromType
                                    )
                                })
                            commit()
                        }
                }
            }
        }
    }

    /**
     * 打开AI对话界面
     * @param fromType Int 从哪个入口进入的AI对话
     * @param configMessages ArrayList<String>? 增强助理的配置信息
     */
    fun openAiChat(fromType: Int, configMessages: ArrayList<String>?) {
        // Sends the same two values as extras to the route at this path, with no branching on
        // fromType, unlike showChatFragment.
        router.build("/app_main/ai_chat")
            .withInt("ai_chat_data_from_ty", fromType)
            .withStringArrayList("ai_chat_data_assistant_config_msg", configMessages)
            .navigation()
    }

    /**
     * 显示AI画图详情界面
     * @param data AIDrawImageData 图片数据
     */
    fun showAiDrawDetail(data: AIDrawImageData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    // The data object travels in the arguments bundle, and bundleOf accepts a
                    // custom type only if it is Parcelable or Serializable, otherwise it throws
                    // IllegalArgumentException.
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = AIDrawDetailFragment().apply {
                            arguments = bundleOf("ai_draw_image_data" to data)
                        })
                    commit()
                }
        }
    }

    fun showAiDrawList() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = AIDrawListFragment())
                    commit()
                }
        }
    }

    /**
     * 显示AI画图的界面
     * @param config CardData 创作配置
     */
    fun showAiDrawFragment(config: CardData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = AIDrawFragment().apply {
                            // CardData is stored here under creator_data, but openMyArticle sends
                            // the same type through withParcelable under creator_config_key, so
                            // the two destinations find it under different keys.
                            arguments = bundleOf("creator_data" to config)
                        })
                    commit()
                }
        }
    }

    /**
     * 显示关于我们的界面
     */
    fun showAboutUs() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = AboutUsFragment())
                    commit()
                }
        }
    }

    /**
     * 显示增加助理的界面
     */
    fun showAddAssistant() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = AddAssistantFragment())
                    commit()
                }
        }
    }

    /**
     * 显示文章详情的界面
     * @param data ArticleData 文章数据
     */
    fun showArticleDetail(data: ArticleData) {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = ArticleDetailFragment().apply {
                            arguments = bundleOf("article_data" to data)
                        })
                    commit()
                }
        }
    }

    fun showArticleList() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = ArticleListFragment())
                    commit()
                }
        }
    }

    fun openMyArticle(config: CardData) {
        router.build("/app_main/creator/my_article")
            .withParcelable("creator_config_key", config)
            .navigation()
    }

    /**
     * 显示文章结果的界面
     * @param data ArticlePromptInfo 文章提示信息
     */
    fun showArticleResult(data: ArticlePromptInfo) {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .pushFragment(ArticleResultFragment().apply {
                            arguments = bundleOf("article_prompt" to data)
                        })
                    commit()
                }
        }
    }

    /**
     * 打开账号绑定界面
     */
    fun openAccountBinding() {
        // The bind route serves both directions, and account_bind_type tells them apart: 1 here
        // for binding, 0 in openAccountUnbinding.
        router.build("/app_bind/bind")
            .withInt("account_bind_type", 1)
            .navigation()
    }

    fun showCustomerService() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = CustomerServiceFragment())
                    commit()
                }
        }
    }

    /**
     * 打开新手引导
     */
    fun openGuide(guidePages: ArrayList<String>) {
        router.build("/app_main/guide")
            .withStringArrayList("guide_pages", guidePages)
            .navigation()
    }

    /**
     * 打开主页
     */
    fun openHome() {
        router.build("/app_main/home")
            .navigation()
    }

    /**
     * 以解绑类型打开账号绑定界面
     */
    fun openAccountUnbinding() {
        router.build("/app_bind/bind")
            .withInt("account_bind_type", 0)
            .navigation()
    }

    /**
     * 显示搜索界面
     * @param model Int 搜索模式
     */
    fun showSearch(model: Int) {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = SearchFragment().apply {
                            // The search mode integer is forwarded under the key model without any
                            // range check.
                            arguments = bundleOf("model" to model)
                        })
                    commit()
                }
        }
    }

    /**
     * 显示设置界面
     */
    fun showSettings() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = SettingsFragment())
                    commit()
                }
        }
    }

    /**
     * 显示用户信息界面
     */
    fun showUserInfo() {
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    FragmentTransactionHelper(activity.supportFragmentManager, this)
                        .addFragment(fragment = UserInfoFragment())
                    commit()
                }
        }
    }

    /**
     * The companion helpers take the navigator as a parameter and can still reach its private
     * router, because a companion object can access its class's private members; both put their
     * position string under from_position.
     */
    companion object {

        /**
         * 打开Vip订阅界面
         */
        fun navigateToSubscribe(
            navigator: AppNavigator,
            isFromFirstStart: Boolean = false,
            fromPosition: String = ""
        ) {
            // isFromFirstStart and fromPosition have defaults, so callers may pass only the
            // navigator.
            navigator.router.build("/app_main/subscribe")
                .withBoolean("subscribe_first_start", isFromFirstStart)
                .withString("from_position", fromPosition)
                .navigation()
        }

        fun navigateToLogin(navigator: AppNavigator, from: String = "") {
            navigator.router.build("/app_main/login")
                .withString("from_position", from)
                .navigation()
        }

    }

}
