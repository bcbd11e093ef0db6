/*
 * Declares the activity and fragment components as abstract classes with no bodies: every inject,
 * builder and factory method comes from the interfaces they join, and
 * DaggerArchAppContext_HiltComponents_ApplicationC supplies the code. The components form a chain
 * in which SingletonC hands out retained-component builders, ActivityRetainedC hands out
 * activity-component builders, and ActivityC hands out fragment-component builders through
 * FragmentComponentBuilderEntryPoint. A Hilt_ base such as Hilt_AIChatActivity casts the component
 * it gets to its own injector interface in onCreate, so an injector missing from these lists
 * compiles but fails with a ClassCastException when that screen is created.
 * DefaultViewModelFactories' entry points let getDefaultViewModelProviderFactory reach Hilt's
 * view-model factory.
 */
package cn.garbevel.bxtapp

import cn.garbevel.bxtapp.aichat.AIChatActivityInjector
import cn.garbevel.bxtapp.aichat.presentation.assistant.AssistantChatFragmentEntryPoint
import cn.garbevel.bxtapp.aichat.presentation.bxt.BxtFragmentEntryPoint
import cn.garbevel.bxtapp.bindPhone.BindAccountActivityEntryPoint
import cn.garbevel.bxtapp.bindPhone.BindTelephoneFragmentEntryPoint
import cn.garbevel.bxtapp.bindPhone.OneKeyBindFragmentEntryPoint
import cn.garbevel.bxtapp.home.HomeActivityInjector
import cn.garbevel.bxtapp.home.presentation.assistant.AddAssistantFragmentInjector
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantFragmentInjector
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantTagFragmentInjector
import cn.garbevel.bxtapp.home.presentation.creator.CreatorFragmentEntryPoint
import cn.garbevel.bxtapp.home.presentation.creator.CreatorTabFragmentEntryPoint
import cn.garbevel.bxtapp.home.presentation.creator.SearchFragmentEntryPoint
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawFragmentInjector
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawListFragmentInjector
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleListFragmentInjector
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleResultFragmentInjector
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.CreateArticleActivityInjector
import cn.garbevel.bxtapp.home.presentation.home.HomeFragmentInjector
import cn.garbevel.bxtapp.home.presentation.topic.TopicFragmentInjector
import cn.garbevel.bxtapp.launcher.GuideActivityInjector
import cn.garbevel.bxtapp.launcher.LauncherActivityInjector
import cn.garbevel.bxtapp.login.WechatLoginEntryPoint
import cn.garbevel.bxtapp.setting.AboutUsFragmentEntryPoint
import cn.garbevel.bxtapp.setting.SettingsFragmentEntryPoint
import cn.garbevel.bxtapp.setting.UserInfoFragmentEntryPoint
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceFragmentEntryPoint
import cn.garbevel.bxtapp.subscription.SubscriptionActivityEntryPoint
import cn.garbevel.sysapp.gallery.GalleryActivityEntryPoint
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/*
 * The component types (SingletonC and ActivityRetainedC are in Java: they implement Hilt's
 * wrapped entry points, whose declaring class is package-private) of ArchAppContext's hand-written Dagger graph (what Hilt's processor would
 * emit as ArchAppContext_HiltComponents). Each one joins the entry points that the Hilt_ bases and
 * Hilt's component managers cast it to, and is a GeneratedComponent, as EntryPoints.get requires;
 * DaggerArchAppContext_HiltComponents_ApplicationC implements them.
 */

abstract class ActivityC : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    LauncherActivityInjector, GuideActivityInjector, WechatLoginEntryPoint,
    BindAccountActivityEntryPoint, SubscriptionActivityEntryPoint, HomeActivityInjector,
    CreateArticleActivityInjector, GalleryActivityEntryPoint, AIChatActivityInjector

/**
 * The fragment counterpart of ActivityC: each injected fragment's injector or entry point must be
 * listed here, because that fragment's injection casts the fragment component to the interface. No
 * builder entry point is listed, so the chain of components built from this graph ends at the
 * fragment level.
 */
abstract class FragmentC : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    OneKeyBindFragmentEntryPoint, BindTelephoneFragmentEntryPoint, SettingsFragmentEntryPoint,
    UserInfoFragmentEntryPoint, AboutUsFragmentEntryPoint, CustomerServiceFragmentEntryPoint,
    BxtFragmentEntryPoint, AssistantChatFragmentEntryPoint, HomeFragmentInjector,
    AssistantFragmentInjector, AddAssistantFragmentInjector, AssistantTagFragmentInjector,
    CreatorFragmentEntryPoint, CreatorTabFragmentEntryPoint, SearchFragmentEntryPoint,
    AIDrawFragmentInjector, AIDrawListFragmentInjector, ArticleListFragmentInjector,
    ArticleResultFragmentInjector, TopicFragmentInjector
