/*
 * Builds the app's dependency graph with Dagger Hilt at three levels: an application component
 * holds shared services, an activity-retained component creates one activity component per
 * activity, and each activity component creates fragment components. Each object kept in a field
 * that starts as a MemoizedSentinel is built lazily on first request, using double-checked locking
 * over a volatile field, so its component keeps at most one instance. Two SwitchingProvider
 * classes map an integer id to one of the creation or getter methods, which lets Lazy fields and
 * ViewModel factories put off building anything until get() is called. The inject methods on the
 * application, activities and fragments assign navigators, data sources, adapters and handlers
 * into their fields. ViewModels are built through a map of assisted factories keyed by ViewModel
 * class name.
 */
package cn.garbevel.bxtapp

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelAssistedFactory
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.garbevel.bxtapp.aichat.AIChatActivity
import dagger.internal.Preconditions
import cn.garbevel.bxtapp.aichat.data.AIChatApi
import cn.garbevel.bxtapp.aichat.data.AIChatRepository
import cn.garbevel.bxtapp.aichat.presentation.AIChatAdapter
import cn.garbevel.bxtapp.aichat.presentation.AIChatViewModelFactory
import cn.garbevel.bxtapp.aichat.presentation.AIChatViewModelFactory_Factory
import cn.garbevel.bxtapp.aichat.presentation.assistant.AssistantChatFragment
import cn.garbevel.bxtapp.aichat.presentation.bxt.BxtFragment
import cn.garbevel.bxtapp.bindPhone.BindAccountActivity
import cn.garbevel.bxtapp.bindPhone.BindTelephoneFragment
import cn.garbevel.bxtapp.bindPhone.OneKeyBindFragment
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneApi
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneRepository
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel_AssistedFactory
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel_AssistedFactory_Factory
import cn.garbevel.bxtapp.bindPhone.navigation.BindPhoneNavigator
import cn.garbevel.bxtapp.data.MainApi
import cn.garbevel.bxtapp.data.MainRepository
import cn.garbevel.bxtapp.data.MainViewModel_AssistedFactory
import cn.garbevel.bxtapp.data.MainViewModel_AssistedFactory_Factory
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.home.presentation.assistant.AddAssistantFragment
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantFragment
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantItemBinder
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantTagFragment
import cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantApi
import cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantRepository
import cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantViewModel_AssistedFactory
import cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantViewModel_AssistedFactory_Factory
import cn.garbevel.bxtapp.home.presentation.creator.CreatorFragment
import cn.garbevel.bxtapp.home.presentation.creator.CreatorTabFragment
import cn.garbevel.bxtapp.home.presentation.creator.SearchFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawListFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleListFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleResultFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.CreateArticleActivity
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorAPi
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorRepository
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel_AssistedFactory
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel_AssistedFactory_Factory
import cn.garbevel.bxtapp.home.presentation.home.HomeFragment
import cn.garbevel.bxtapp.home.presentation.topic.TopicFragment
import cn.garbevel.bxtapp.launcher.GuideActivity
import cn.garbevel.bxtapp.launcher.LauncherActivity
import cn.garbevel.bxtapp.launcher.LauncherViewModelAssistedFactory
import cn.garbevel.bxtapp.launcher.LauncherViewModelAssistedFactoryProvider
import cn.garbevel.bxtapp.login.WechatLoginActivity
import cn.garbevel.bxtapp.setting.AboutUsFragment
import cn.garbevel.bxtapp.setting.SettingsFragment
import cn.garbevel.bxtapp.setting.UserInfoFragment
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceAdapter
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceFactoryProvider
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceFragment
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceViewModelFactory
import cn.garbevel.bxtapp.setting.customerservice.data.CustomerServiceApi
import cn.garbevel.bxtapp.setting.customerservice.data.CustomerServiceRepository
import cn.garbevel.bxtapp.subscription.VipCommentBinder
import cn.garbevel.bxtapp.subscription.FeatureListBinder
import cn.garbevel.bxtapp.subscription.SubscriptionActivity
import cn.garbevel.bxtapp.subscription.SubscriptionViewModelAssistedFactory
import cn.garbevel.bxtapp.subscription.SubscriptionViewModelAssistedFactory_Factory
import cn.garbevel.bxtapp.subscription.VipPackageBinder
import cn.garbevel.library.net.RetrofitHelp
import cn.garbevel.sysapp.gallery.GalleryActivity
import com.android.base.concurrent.DispatcherProvider
import com.android.base.concurrent.createDispatcherProvider
import com.android.base.concurrent.createSchedulerProvider
import com.android.base.concurrent.SchedulerProvider
import com.app.base.app.AppErrorHandler
import com.app.base.app.ThrowableHandler
import com.app.base.common.SingleEventHub
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.AppRepository
import com.app.base.data.app.StorageManager
import com.app.base.di.AppModule
import com.app.base.di.ProvidersModule
import com.app.base.router.AppRouter
import com.app.base.router.AppRouterImpl
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.MemoizedSentinel
import java.util.Collections
import java.util.Objects

/**
 * Application-level component. Its fields live as long as the component, so RetrofitHelp, the
 * scheduler and dispatcher providers, StorageManager, the AppDataSource repository, the error
 * handler, the router and SingleEventHub are each built once here and shared by every activity and
 * fragment component created beneath it. The three modules come from
 * ApplicationComponentBuilder.build(). Of the three, only applicationContextModule is read in the
 * code shown, to get the application Context and Application.
 */
class DaggerArchAppContext_HiltComponents_ApplicationC internal constructor(
    private val providersModule: ProvidersModule,
    private val applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule,
    private val appModule: AppModule,
) : SingletonC() {
    /**
     * Starts as null and is filled on first use, either by injectArchAppContext or by
     * getAppDataSourceProvider in the companion. Both store the SwitchingProvider(0) they create,
     * so the same provider object is handed out afterwards. This cache is not synchronized, so two
     * threads racing here may each create a provider, but every such provider resolves through the
     * same memoized getAppDataSource.
     */
    @Volatile
    private var appDataSourceProvider: javax.inject.Provider<AppDataSource>? = null

    /**
     * Caches SwitchingProvider(1). Its get() returns the single AppErrorHandler held in
     * errorHandler.
     */
    @Volatile
    private var errorHandlerProvider: javax.inject.Provider<ThrowableHandler>? = null

    /**
     * Caches SwitchingProvider(2). Its get() returns the memoized RetrofitHelp from
     * getRetrofitHelp.
     */
    @Volatile
    private var retrofitHelpProvider: javax.inject.Provider<RetrofitHelp>? = null

    /**
     * Caches SwitchingProvider(3). Its get() returns the single AppRouterImpl held in appRouter.
     */
    @Volatile
    private var appRouterProvider: javax.inject.Provider<AppRouter>? = null

    /**
     * Caches SwitchingProvider(4). Its get() returns the single StorageManager built on the
     * application Context.
     */
    @Volatile
    private var storageManagerProvider: javax.inject.Provider<StorageManager>? = null

    // A MemoizedSentinel marks a scoped instance that has not been created yet
    @Volatile
    private var retrofitHelp: Any? = MemoizedSentinel()

    /**
     * Each of these fields gets its own MemoizedSentinel object. Getters synchronize on that
     * object, so building one singleton never blocks the creation of a different one.
     */
    @Volatile
    private var schedulerProvider: Any? = MemoizedSentinel()

    @Volatile
    private var storageManager: Any? = MemoizedSentinel()

    @Volatile
    private var appDataSource: Any? = MemoizedSentinel()

    @Volatile
    private var errorHandler: Any? = MemoizedSentinel()

    @Volatile
    private var appRouter: Any? = MemoizedSentinel()

    @Volatile
    private var dispatcherProvider: Any? = MemoizedSentinel()

    /**
     * Holds the SingleEventHub returned by SingleEventHub.getInstance(), filled by
     * getCommonConfig.
     */
    @Volatile
    private var commonConfig: Any? = MemoizedSentinel()

    /**
     * Called by the application to fill its injected fields. The whole job is delegated to
     * injectArchAppContext.
     */
    override fun inject(archAppContext: ArchAppContext) {
        injectArchAppContext(archAppContext)
    }

    /**
     * The first five dependencies are handed over as DoubleCheck.lazy wrappers, so nothing behind
     * them is built until the application first calls get(). After that first call the wrapper
     * caches the value. The last three dependencies are resolved at once, so the scheduler
     * provider, dispatcher provider and SingleEventHub exist as soon as injection returns.
     */
    private fun injectArchAppContext(instance: ArchAppContext) {
        // Example: on the first injection appDataSourceProvider is null, so SwitchingProvider(0)
        // is created and stored. A later getAppDataSourceProvider call then returns that same
        // provider, and both paths end in the one memoized AppRepository.
        instance.appDataSourceProvider = DoubleCheck.lazy(appDataSourceProvider ?: SwitchingProvider<AppDataSource>(0).also {
            appDataSourceProvider = it
        })
        instance.errorHandlerProvider = DoubleCheck.lazy(errorHandlerProvider ?: SwitchingProvider<ThrowableHandler>(1).also {
            errorHandlerProvider = it
        })
        instance.retrofitHelpProvider = DoubleCheck.lazy(retrofitHelpProvider ?: SwitchingProvider<RetrofitHelp>(2).also {
            retrofitHelpProvider = it
        })
        instance.appRouterProvider = DoubleCheck.lazy(appRouterProvider ?: SwitchingProvider<AppRouter>(3).also {
            appRouterProvider = it
        })
        instance.storageManagerProvider = DoubleCheck.lazy(storageManagerProvider ?: SwitchingProvider<StorageManager>(4).also {
            storageManagerProvider = it
        })
        // These three are eager. getSchedulerProvider and getDispatcherProvider run their
        // double-checked creation now. getCommonConfig stores SingleEventHub's singleton into the
        // application's singleEventHub field.
        instance.schedulerProvider = getSchedulerProvider()
        instance.dispatcherProvider = getDispatcherProvider()
        instance.singleEventHub = getCommonConfig()
    }

    /**
     * Returns a new builder on each call. The builder carries no state and build() needs no
     * arguments.
     */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder()
    }

    private inner class ActivityRetainedComponentBuilder : dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        override fun build(): dagger.hilt.android.components.ActivityRetainedComponent {
            return ActivityRetainedCImpl()
        }
    }

    /**
     * Holds no fields of its own. It only creates activity component builders, so every activity
     * component it makes shares the application-level singletons through the outer class.
     */
    private inner class ActivityRetainedCImpl : ActivityRetainedC() {
        override fun activityComponentBuilder(): dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            return ActivityComponentBuilder()
        }

        /**
         * Collects the Activity for a new ActivityCImpl. activity() must be called before build().
         */
        private inner class ActivityComponentBuilder : dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): dagger.hilt.android.internal.builders.ActivityComponentBuilder {
                // Rejects a null activity straight away, so a missing Activity fails here and not
                // later inside a getter.
                Objects.requireNonNull(activity)
                this.activity = activity
                return this
            }

            override fun build(): dagger.hilt.android.components.ActivityComponent {
                // Throws if activity() was never called, which means the !! on the next line
                // cannot fail.
                Preconditions.checkBuilderRequirement(activity, Activity::class.java)
                return ActivityCImpl(activity!!)
            }
        }

        /**
         * Per-activity component. Its memoized fields hold one AppNavigator, one
         * BindPhoneNavigator and one instance of each Retrofit API and repository for this
         * activity. A second activity gets its own ActivityCImpl and therefore its own set.
         * Fragment components created from it read these same fields.
         */
        private inner class ActivityCImpl(private val activity: Activity) : ActivityC() {

            /**
             * Each of these provider fields caches a SwitchingProvider of this component on first
             * use, so getViewModelFactories hands out the same provider objects every time it
             * rebuilds its map.
             */
            @Volatile
            private var subscriptionViewModelFactoryProvider: javax.inject.Provider<SubscriptionViewModelAssistedFactory>? =
                null

            @Volatile
            private var aiChatRepositoryProvider: javax.inject.Provider<AIChatRepository>? = null

            @Volatile
            private var aiChatViewModelFactoryProvider: javax.inject.Provider<AIChatViewModelFactory>? =
                null

            @Volatile
            private var aiCreatorRepositoryProvider: javax.inject.Provider<AICreatorRepository>? = null

            @Volatile
            private var aiCreatorViewModelFactoryProvider: javax.inject.Provider<AICreatorViewModel_AssistedFactory>? =
                null

            @Volatile
            private var assistantRepositoryProvider: javax.inject.Provider<AssistantRepository>? =
                null

            @Volatile
            private var assistantViewModelFactoryProvider: javax.inject.Provider<AssistantViewModel_AssistedFactory>? =
                null

            @Volatile
            private var bindPhoneRepositoryProvider: javax.inject.Provider<BindPhoneRepository>? =
                null

            @Volatile
            private var bindPhoneViewModelFactoryProvider: javax.inject.Provider<BindPhoneViewModel_AssistedFactory>? =
                null

            @Volatile
            private var customerServiceRepositoryProvider: javax.inject.Provider<CustomerServiceRepository>? =
                null

            @Volatile
            private var customerServiceViewModelFactoryProvider: javax.inject.Provider<CustomerServiceViewModelFactory>? =
                null

            @Volatile
            private var mainRepositoryProvider: javax.inject.Provider<MainRepository>? = null

            @Volatile
            private var launcherViewModelFactoryProvider: javax.inject.Provider<LauncherViewModelAssistedFactory>? =
                null

            @Volatile
            private var mainViewModelFactoryProvider: javax.inject.Provider<MainViewModel_AssistedFactory>? =
                null

            /**
             * Filled by getActivityHelper with an AppNavigator. Almost every activity and fragment
             * inject method below assigns it, so those screens share one navigator per activity.
             */
            @Volatile
            private var activityHelper: Any? = MemoizedSentinel()

            /**
             * Filled by getBindPhoneHelper with a BindPhoneNavigator built from this activity.
             */
            @Volatile
            private var bindPhoneHelper: Any? = MemoizedSentinel()

            /**
             * Retrofit service instances are created once per activity component through the
             * application's RetrofitHelp and reused by the matching repository getters.
             */
            @Volatile
            private var aiChatApi: Any? = MemoizedSentinel()

            @Volatile
            private var aiChatRepository: Any? = MemoizedSentinel()

            @Volatile
            private var aiCreatorApi: Any? = MemoizedSentinel()

            @Volatile
            private var aiCreatorRepository: Any? = MemoizedSentinel()

            @Volatile
            private var assistantApi: Any? = MemoizedSentinel()

            @Volatile
            private var assistantRepository: Any? = MemoizedSentinel()

            @Volatile
            private var customerServiceApi: Any? = MemoizedSentinel()

            @Volatile
            private var customerServiceRepository: Any? = MemoizedSentinel()

            @Volatile
            private var mainApi: Any? = MemoizedSentinel()

            @Volatile
            private var mainRepository: Any? = MemoizedSentinel()

            /**
             * Supplies the activity's default ViewModel factory. It passes the activity, the
             * Application taken from applicationContextModule, and the class-name map of assisted
             * factories. The result is wrapped in a one-element set as Hilt's multibinding
             * expects.
             */
            override fun getActivityViewModelFactory(): Set<ViewModelProvider.Factory> {
                return Collections.singleton(
                    ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(
                        activity,
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(this@DaggerArchAppContext_HiltComponents_ApplicationC.applicationContextModule),
                        getViewModelFactories()
                    )
                )
            }

            /**
             * Rebuilds the map on every call, but each value is a cached SwitchingProvider, so no
             * factory is created until a ViewModel of that class is actually requested.
             */
            @Suppress("UNCHECKED_CAST")
            private fun getViewModelFactories(): Map<String, javax.inject.Provider<ViewModelAssistedFactory<out ViewModel>>> {
                // The capacity of 8 matches the eight entries added below. Each key is a
                // ViewModel's full class name; renaming or moving a ViewModel class without
                // changing its key here means the lookup no longer finds its assisted factory.
                val builder: MapBuilder<String, javax.inject.Provider<*>> =
                    MapBuilder.newMapBuilder<String, javax.inject.Provider<*>>(8)
                        .put(
                            "cn.garbevel.bxtapp.aichat.presentation.AIChatViewModel",
                            aiChatViewModelFactoryProvider
                                ?: SwitchingProvider<AIChatViewModelFactory>(0).also {
                                    aiChatViewModelFactoryProvider = it
                                })
                // Factory providers use the even ids 0 to 12, plus 10 and 13. Odd ids 1 to 9 and
                // 11 are the repositories that those factories pull through their own providers.
                builder.put(
                    "cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel",
                    aiCreatorViewModelFactoryProvider
                        ?: SwitchingProvider<AICreatorViewModel_AssistedFactory>(2).also {
                            aiCreatorViewModelFactoryProvider = it
                        })
                builder.put(
                    "cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantViewModel",
                    assistantViewModelFactoryProvider
                        ?: SwitchingProvider<AssistantViewModel_AssistedFactory>(4).also {
                            assistantViewModelFactoryProvider = it
                        })
                builder.put(
                    "cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel",
                    bindPhoneViewModelFactoryProvider
                        ?: SwitchingProvider<BindPhoneViewModel_AssistedFactory>(6).also {
                            bindPhoneViewModelFactoryProvider = it
                        })
                builder.put(
                    "cn.garbevel.bxtapp.setting.customerservice.CustomerServiceViewModel",
                    customerServiceViewModelFactoryProvider
                        ?: SwitchingProvider<CustomerServiceViewModelFactory>(8).also {
                            customerServiceViewModelFactoryProvider = it
                        })
                builder.put(
                    "cn.garbevel.bxtapp.launcher.LauncherViewModel",
                    launcherViewModelFactoryProvider
                        ?: SwitchingProvider<LauncherViewModelAssistedFactory>(10).also {
                            launcherViewModelFactoryProvider = it
                        })
                builder.put(
                    "cn.garbevel.bxtapp.data.MainViewModel",
                    mainViewModelFactoryProvider
                        ?: SwitchingProvider<MainViewModel_AssistedFactory>(12).also {
                            mainViewModelFactoryProvider = it
                        })
                builder.put(
                    "cn.garbevel.bxtapp.subscription.SubscriptionViewModel",
                    subscriptionViewModelFactoryProvider
                        ?: SwitchingProvider<SubscriptionViewModelAssistedFactory>(13).also {
                            subscriptionViewModelFactoryProvider = it
                        })
                // The MapBuilder is typed with Provider<*> so that providers of different factory
                // types fit in one map. The unchecked cast restores the shape the ViewModel
                // factory module expects.
                return builder.build() as Map<String, javax.inject.Provider<ViewModelAssistedFactory<out ViewModel>>>
            }

            /**
             * Fragment component. It keeps no memoized state of its own. Every navigator and
             * repository it injects comes from the enclosing ActivityCImpl, and every
             * application-wide service comes from the outer component. The adapters it builds are
             * new for each inject call.
             */
            private inner class FragmentCImpl internal constructor(private val fragment: Fragment) :
                FragmentC() {
                /**
                 * Uses the activity component's ViewModel factory map, so a fragment and its
                 * activity resolve the same class names to the same providers.
                 */
                override fun getFragmentViewModelFactory(): Set<ViewModelProvider.Factory> {
                    return Collections.singleton(
                        ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(
                            fragment,
                            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(this@DaggerArchAppContext_HiltComponents_ApplicationC.applicationContextModule),
                            this@ActivityCImpl.getViewModelFactories()
                        )
                    )
                }

                /**
                 * The navigator is the activity's single BindPhoneNavigator. The data source and
                 * error handler are application singletons, obtained through the companion getters
                 * with the outer component passed in explicitly.
                 */
                override fun inject(oneKeyBindFragment: OneKeyBindFragment) {
                    oneKeyBindFragment.bindPhoneNavigator = getBindPhoneHelper()
                    oneKeyBindFragment.appDataSource =
                        getAppDataSource(this@DaggerArchAppContext_HiltComponents_ApplicationC)
                    oneKeyBindFragment.errorHandler =
                        getErrorHandler(this@DaggerArchAppContext_HiltComponents_ApplicationC)
                }

                /**
                 * The navigator and the AssistantItemBinder are set on the fragment. The binder is
                 * new on each injection and the navigator is per activity.
                 */
                override fun inject(searchFragment: SearchFragment) {
                    searchFragment.mainNavigator = getActivityHelper()
                    val itemBinder = AssistantItemBinder()
                    getActivityHelper()
                    searchFragment.mAssistantItemBinder = itemBinder
                }

                /**
                 * The fragment's appConfig field receives the application-wide ThrowableHandler,
                 * the same AppErrorHandler instance that OneKeyBindFragment gets as errorHandler.
                 */
                override fun inject(bindTelephoneFragment: BindTelephoneFragment) {
                    getBindPhoneHelper()
                    bindTelephoneFragment.appDataSource =
                        getAppDataSource(this@DaggerArchAppContext_HiltComponents_ApplicationC)
                    bindTelephoneFragment.appConfig =
                        getErrorHandler(this@DaggerArchAppContext_HiltComponents_ApplicationC)
                }

                /**
                 * TopicFragment has nothing injected here; the override exists only to satisfy
                 * FragmentC.
                 */
                override fun injectTopicFragment(topicFragment: TopicFragment) {}

                override fun inject(
                    customerServiceFragment: CustomerServiceFragment
                ) {
                    // A new CustomerServiceAdapter is built for each injection and bound to this
                    // component's fragment, not to the activity.
                    customerServiceFragment.chatAdapter = CustomerServiceAdapter(fragment)
                }

                /**
                 * Assigns no field. Its only effect is to build the activity's AppNavigator if
                 * that has not happened yet.
                 */
                override fun inject(
                    aiDrawListFragment: AIDrawListFragment
                ) {
                    getActivityHelper()
                }

                override fun inject(creatorFragment: CreatorFragment) {
                    creatorFragment.mainNavigator = getActivityHelper()
                }

                /**
                 * Receives both the per-activity navigator and the application-wide router. The
                 * navigator itself was built from that same router.
                 */
                override fun inject(aiDrawFragment: AIDrawFragment) {
                    aiDrawFragment.mainNavigator = getActivityHelper()
                    aiDrawFragment.appRouter =
                        getAppRouter(this@DaggerArchAppContext_HiltComponents_ApplicationC)
                }

                override fun inject(
                    articleListFragment: ArticleListFragment
                ) {
                    articleListFragment.mMainNavigator = getActivityHelper()
                }

                /**
                 * AboutUsFragment has nothing injected.
                 */
                override fun inject(aboutUsFragment: AboutUsFragment) {}

                override fun inject(
                    articleResultFragment: ArticleResultFragment
                ) {
                    articleResultFragment.mMainNavigator = getActivityHelper()
                }

                /**
                 * A new AIChatAdapter is created per injection around this fragment.
                 * AssistantChatFragment below does the same, so the two never share an adapter.
                 */
                override fun inject(bxtFragment: BxtFragment) {
                    bxtFragment.chatAdapter = AIChatAdapter(fragment)
                    bxtFragment.mMainNavigator = getActivityHelper()
                }

                /**
                 * AddAssistantFragment has nothing injected.
                 */
                override fun inject(addAssistantFragment: AddAssistantFragment) {}

                override fun inject(assistantTagFragment: AssistantTagFragment) {
                    assistantTagFragment.mainNavigator = getActivityHelper()
                }

                override fun inject(userInfoFragment: UserInfoFragment) {
                    userInfoFragment.mMainNavigator = getActivityHelper()
                }

                /**
                 * Creates a new item binder, then assigns the per-activity navigator. Both
                 * getActivityHelper calls return the same memoized AppNavigator.
                 */
                override fun inject(assistantFragment: AssistantFragment) {
                    val itemBinder = AssistantItemBinder()
                    getActivityHelper()
                    assistantFragment.mAssistantItemBinder = itemBinder
                    assistantFragment.mMainNavigator = getActivityHelper()
                }

                override fun injectHomeFragment(homeFragment: HomeFragment) {
                    homeFragment.mMainNavigator = getActivityHelper()
                }

                override fun inject(settingsFragment: SettingsFragment) {
                    settingsFragment.mMainNavigator = getActivityHelper()
                }

                override fun inject(
                    assistantChatFragment: AssistantChatFragment
                ) {
                    assistantChatFragment.chatAdapter = AIChatAdapter(fragment)
                    assistantChatFragment.mMainNavigator = getActivityHelper()
                }

                /**
                 * Despite the parameter name, this overload injects CreatorTabFragment and sets
                 * its mainNavigator to the activity's navigator.
                 */
                override fun inject(creatorFragment: CreatorTabFragment) {
                    creatorFragment.mainNavigator = getActivityHelper()
                }
            }

            /**
             * Collects the Fragment for a new FragmentCImpl. It follows the same rule as the
             * activity builder: fragment() must be called before build().
             */
            private inner class FragmentComponentBuilder : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                private var fragment: Fragment? = null

                override fun fragment(fragment: Fragment): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                    Objects.requireNonNull(fragment)
                    this.fragment = fragment
                    return this
                }

                override fun build(): dagger.hilt.android.components.FragmentComponent {
                    Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
                    return FragmentCImpl(fragment!!)
                }
            }

            /**
             * Not memoized: each call creates a new assisted factory. The factory receives the
             * provider for id 11, so every factory made this way resolves to the activity's single
             * MainRepository.
             */
            private fun getSubscriptionViewModelFactory(): SubscriptionViewModelAssistedFactory {
                return SubscriptionViewModelAssistedFactory_Factory.create(
                    getMainRepositoryProvider()
                )
            }

            /**
             * The activity's mainNavigator field is filled with the BindPhoneNavigator, not with
             * the AppNavigator that other activities get.
             */
            override fun inject(bindAccountActivity: BindAccountActivity) {
                bindAccountActivity.mainNavigator = getBindPhoneHelper()
                bindAccountActivity.appDataSource =
                    getAppDataSource(this@DaggerArchAppContext_HiltComponents_ApplicationC)
            }

            /**
             * GalleryActivity has nothing injected.
             */
            override fun injectGalleryActivity(galleryActivity: GalleryActivity) {}

            override fun inject(homeActivity: HomeActivity) {
                homeActivity.mMainNavigator = getActivityHelper()
            }

            override fun inject(aiChatActivity: AIChatActivity) {
                aiChatActivity.mMainNavigator = getActivityHelper()
            }

            override fun injectLauncherActivity(launcherActivity: LauncherActivity) {
                launcherActivity.mMainNavigator = getActivityHelper()
            }

            override fun injectGuideActivity(guideActivity: GuideActivity) {
                guideActivity.mMainNavigator = getActivityHelper()
            }

            override fun inject(wechatLoginActivity: WechatLoginActivity) {
                wechatLoginActivity.mMainNavigator = getActivityHelper()
            }

            override fun injectSubscriptionActivity(
                subscriptionActivity: SubscriptionActivity
            ) {
                subscriptionActivity.mMainNavigator = getActivityHelper()
                // The three subscription binders are new per injection and each is constructed
                // with this component's Activity.
                subscriptionActivity.commentBinder = VipCommentBinder(activity)
                subscriptionActivity.vipFeatureBinder = FeatureListBinder(activity)
                subscriptionActivity.vipPackageBinder = VipPackageBinder(activity)
            }

            override fun inject(createArticleActivity: CreateArticleActivity) {
                createArticleActivity.mMainNavigator = getActivityHelper()
            }

            /**
             * Each call returns a new builder. Fragments of this activity all read the same
             * activity-level memoized fields.
             */
            override fun fragmentComponentBuilder(): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                return FragmentComponentBuilder()
            }

            /**
             * First read without a lock. Only if the field still holds the sentinel does the
             * thread lock on that sentinel and read again, so only one thread builds the
             * navigator. The rest wait and then see the stored instance.
             */
            private fun getActivityHelper(): AppNavigator {
                var instance: Any? = activityHelper
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = activityHelper
                        if (instance is MemoizedSentinel) {
                            // AppNavigator combines this Activity with two application singletons,
                            // the router and the AppDataSource repository, so building it may also
                            // build those.
                            instance = AppNavigator(
                                activity,
                                getAppRouter(this@DaggerArchAppContext_HiltComponents_ApplicationC),
                                getAppDataSource(this@DaggerArchAppContext_HiltComponents_ApplicationC)
                            )
                            // Throws if building the navigator re-entered this getter and stored a
                            // different instance meanwhile, so the scope never ends up with two
                            // navigators.
                            DoubleCheck.reentrantCheck(activityHelper, instance)
                            activityHelper = instance
                        }
                    }
                }
                return instance as AppNavigator
            }

            /**
             * Same double-checked pattern as getActivityHelper. The navigator depends only on the
             * Activity.
             */
            private fun getBindPhoneHelper(): BindPhoneNavigator {
                var instance: Any? = bindPhoneHelper
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = bindPhoneHelper
                        if (instance is MemoizedSentinel) {
                            instance = BindPhoneNavigator(activity)
                            DoubleCheck.reentrantCheck(bindPhoneHelper, instance)
                            bindPhoneHelper = instance
                        }
                    }
                }
                return instance as BindPhoneNavigator
            }

            /**
             * Builds the AIChatApi Retrofit service once per activity component, through the
             * application's shared RetrofitHelp.
             */
            private fun getAiChatApi(): AIChatApi {
                var instance: Any? = aiChatApi
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = aiChatApi
                        if (instance is MemoizedSentinel) {
                            instance = this@DaggerArchAppContext_HiltComponents_ApplicationC.getRetrofitHelp()
                                .createRetrofitFrom(AIChatApi::class.java)
                            // Turns a null service into an immediate NullPointerException with
                            // this message, instead of letting a null be cached in place of the
                            // sentinel.
                            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                            DoubleCheck.reentrantCheck(aiChatApi, instance)
                            aiChatApi = instance
                        }
                    }
                }
                return instance as AIChatApi
            }

            /**
             * Shared by the Subscription, Launcher and Main factory paths. The provider itself is
             * cached, and its get() (id 11) goes to the memoized createMainRepository.
             */
            private fun getMainRepositoryProvider(): javax.inject.Provider<MainRepository> {
                return mainRepositoryProvider ?: SwitchingProvider<MainRepository>(11).also {
                    mainRepositoryProvider = it
                }

            }

            /**
             * Unscoped: a new AIChatViewModelFactory on each call. It takes providers, not
             * instances, so neither AppDataSource nor the repository is built until the factory
             * asks for them.
             */
            private fun createAiChatViewModelFactory(): AIChatViewModelFactory {
                return AIChatViewModelFactory_Factory.newInstance(
                    getAppDataSourceProvider(this@DaggerArchAppContext_HiltComponents_ApplicationC),
                    aiChatRepositoryProvider ?: SwitchingProvider<AIChatRepository>(1).also {
                        aiChatRepositoryProvider = it
                    }
                )
            }

            /**
             * Example: the first get() on provider 1 lands here and calls getAiChatApi, which
             * builds the Retrofit service. The repository wrapping it is then stored, and later
             * calls return the stored repository.
             */
            private fun createAiChatRepository(): AIChatRepository {
                var instance: Any? = aiChatRepository
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = aiChatRepository
                        if (instance is MemoizedSentinel) {
                            instance = AIChatRepository(getAiChatApi())
                            DoubleCheck.reentrantCheck(aiChatRepository, instance)
                            aiChatRepository = instance
                        }
                    }
                }
                return instance as AIChatRepository
            }

            /**
             * Same pattern as getAiChatApi, for the AICreatorAPi service.
             */
            private fun getAiCreatorApi(): AICreatorAPi {
                var instance: Any? = aiCreatorApi
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = aiCreatorApi
                        if (instance is MemoizedSentinel) {
                            instance = this@DaggerArchAppContext_HiltComponents_ApplicationC.getRetrofitHelp()
                                .createRetrofitFrom(AICreatorAPi::class.java)
                            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                            DoubleCheck.reentrantCheck(aiCreatorApi, instance)
                            aiCreatorApi = instance
                        }
                    }
                }
                return instance as AICreatorAPi
            }

            /**
             * Unscoped like the AI chat factory. The repository provider it passes is id 3, which
             * resolves to the memoized AICreatorRepository.
             */
            private fun createAiCreatorViewModelFactory(): AICreatorViewModel_AssistedFactory {
                return AICreatorViewModel_AssistedFactory_Factory.newInstance(
                    getAppDataSourceProvider(this@DaggerArchAppContext_HiltComponents_ApplicationC),
                    aiCreatorRepositoryProvider ?: SwitchingProvider<AICreatorRepository>(3).also {
                        aiCreatorRepositoryProvider = it
                    }
                )
            }

            /**
             * Builds the creator repository once per activity around the memoized AICreatorAPi.
             */
            private fun createAiCreatorRepository(): AICreatorRepository {
                var instance: Any? = aiCreatorRepository
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = aiCreatorRepository
                        if (instance is MemoizedSentinel) {
                            instance = AICreatorRepository(getAiCreatorApi())
                            DoubleCheck.reentrantCheck(aiCreatorRepository, instance)
                            aiCreatorRepository = instance
                        }
                    }
                }
                return instance as AICreatorRepository
            }

            /**
             * Same pattern as getAiChatApi, for the AssistantApi service.
             */
            private fun getAssistantApi(): AssistantApi {
                var instance: Any? = assistantApi
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = assistantApi
                        if (instance is MemoizedSentinel) {
                            instance = this@DaggerArchAppContext_HiltComponents_ApplicationC.getRetrofitHelp()
                                .createRetrofitFrom(AssistantApi::class.java)
                            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                            DoubleCheck.reentrantCheck(assistantApi, instance)
                            assistantApi = instance
                        }
                    }
                }
                return instance as AssistantApi
            }

            /**
             * The repository provider passed in is id 5, which leads to createAssistantRepository.
             */
            private fun createAssistantViewModelFactory(): AssistantViewModel_AssistedFactory {
                return AssistantViewModel_AssistedFactory_Factory.newInstance(
                    getAppDataSourceProvider(this@DaggerArchAppContext_HiltComponents_ApplicationC),
                    assistantRepositoryProvider ?: SwitchingProvider<AssistantRepository>(5).also {
                        assistantRepositoryProvider = it
                    }
                )
            }

            /**
             * Builds the assistant repository once per activity around the memoized AssistantApi.
             */
            private fun createAssistantRepository(): AssistantRepository {
                var instance: Any? = assistantRepository
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = assistantRepository
                        if (instance is MemoizedSentinel) {
                            instance = AssistantRepository(getAssistantApi())
                            DoubleCheck.reentrantCheck(assistantRepository, instance)
                            assistantRepository = instance
                        }
                    }
                }
                return instance as AssistantRepository
            }

            /**
             * Unlike the other data-backed factories, this one takes only a repository provider
             * and no AppDataSource provider.
             */
            private fun createBindPhoneViewModelFactory(): BindPhoneViewModel_AssistedFactory {
                return BindPhoneViewModel_AssistedFactory_Factory.newInstance(
                    bindPhoneRepositoryProvider ?: SwitchingProvider<BindPhoneRepository>(7).also {
                        bindPhoneRepositoryProvider = it
                    }
                )
            }

            /**
             * Built through CustomerServiceFactoryProvider with the application's AppDataSource
             * provider and the repository provider for id 9.
             */
            private fun createCustomerServiceViewModelFactory(): CustomerServiceViewModelFactory {
                return CustomerServiceFactoryProvider.newInstance(
                    getAppDataSourceProvider(this@DaggerArchAppContext_HiltComponents_ApplicationC),
                    customerServiceRepositoryProvider
                        ?: SwitchingProvider<CustomerServiceRepository>(9).also {
                            customerServiceRepositoryProvider = it
                        }
                )
            }

            /**
             * Builds the customer-service repository once per activity around the memoized
             * CustomerServiceApi.
             */
            private fun createCustomerServiceRepository(): CustomerServiceRepository {
                var instance: Any? = customerServiceRepository
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = customerServiceRepository
                        if (instance is MemoizedSentinel) {
                            instance = CustomerServiceRepository(getCustomerServiceApi())
                            DoubleCheck.reentrantCheck(customerServiceRepository, instance)
                            customerServiceRepository = instance
                        }
                    }
                }
                return instance as CustomerServiceRepository
            }

            /**
             * Built through LauncherViewModelAssistedFactoryProvider. It shares the cached
             * MainRepository provider with the Main and Subscription factories.
             */
            private fun createLauncherViewModelFactory(): LauncherViewModelAssistedFactory {
                return LauncherViewModelAssistedFactoryProvider.create(getMainRepositoryProvider())
            }

            /**
             * One MainRepository per activity. Every ViewModel created by the Launcher, Main or
             * Subscription factories in this activity works on this same instance.
             */
            private fun createMainRepository(): MainRepository {
                var instance: Any? = mainRepository
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = mainRepository
                        if (instance is MemoizedSentinel) {
                            instance = MainRepository(getMainApi())
                            DoubleCheck.reentrantCheck(mainRepository, instance)
                            mainRepository = instance
                        }
                    }
                }
                return instance as MainRepository
            }

            /**
             * Unscoped; a new factory is returned for each call of provider 12.
             */
            private fun createMainViewModelFactory(): MainViewModel_AssistedFactory {
                return MainViewModel_AssistedFactory_Factory.newInstance(getMainRepositoryProvider())
            }

            /**
             * Same pattern as getAiChatApi, for the MainApi service.
             */
            private fun getMainApi(): MainApi {
                var instance: Any? = mainApi
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = mainApi
                        if (instance is MemoizedSentinel) {
                            instance = this@DaggerArchAppContext_HiltComponents_ApplicationC.getRetrofitHelp()
                                .createRetrofitFrom(MainApi::class.java)
                            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                            DoubleCheck.reentrantCheck(mainApi, instance)
                            mainApi = instance
                        }
                    }
                }
                return instance as MainApi
            }

            /**
             * Same pattern as getAiChatApi, for the CustomerServiceApi service.
             */
            private fun getCustomerServiceApi(): CustomerServiceApi {
                var instance: Any? = customerServiceApi
                if (instance is MemoizedSentinel) {
                    synchronized(instance) {
                        instance = customerServiceApi
                        if (instance is MemoizedSentinel) {
                            instance = this@DaggerArchAppContext_HiltComponents_ApplicationC.getRetrofitHelp()
                                .createRetrofitFrom(CustomerServiceApi::class.java)
                            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                            DoubleCheck.reentrantCheck(customerServiceApi, instance)
                            customerServiceApi = instance
                        }
                    }
                }
                return instance as CustomerServiceApi
            }

            /**
             * Activity-level provider that dispatches on id at each get(). Whether the result is
             * shared depends on the method each id calls: repository ids return memoized
             * instances, while factory ids and id 7 build a new object every time.
             */
            private inner class SwitchingProvider<T> internal constructor(private val id: Int) :
                javax.inject.Provider<T> {
                @Suppress("UNCHECKED_CAST")
                override fun get(): T? {
                    // Example: a request for
                    // "cn.garbevel.bxtapp.aichat.presentation.AIChatViewModel" takes provider 0
                    // from the map. Id 0 builds an AIChatViewModelFactory that holds provider 1.
                    // When that provider is read, id 1 runs createAiChatRepository, which builds
                    // the repository and its API once.
                    return when (id) {
                        0 -> createAiChatViewModelFactory() as T?
                        1 -> createAiChatRepository() as T?
                        2 -> createAiCreatorViewModelFactory() as T?
                        3 -> createAiCreatorRepository() as T?
                        4 -> createAssistantViewModelFactory() as T?
                        5 -> createAssistantRepository() as T?
                        6 -> createBindPhoneViewModelFactory() as T?
                        7 -> {
                            // Id 7 has no memoized field behind it, so every get() creates a new
                            // BindPhoneApi and a new BindPhoneRepository around it.
                            val api = this@DaggerArchAppContext_HiltComponents_ApplicationC.getRetrofitHelp()
                                .createRetrofitFrom(BindPhoneApi::class.java)
                            Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
                            BindPhoneRepository(api) as T?
                        }
                        8 -> createCustomerServiceViewModelFactory() as T?
                        9 -> createCustomerServiceRepository() as T?
                        10 -> createLauncherViewModelFactory() as T?
                        11 -> createMainRepository() as T?
                        12 -> createMainViewModelFactory() as T?
                        13 -> getSubscriptionViewModelFactory() as T?
                        else -> throw AssertionError(id)
                    }
                }
            }
        }
    }

    /**
     * SwitchingProvider 是用于实现 Provider<T> 的内部类，它根据不同的 id 返回对应的 Provider 获取方法
     */
    private inner class SwitchingProvider<T> internal constructor(private val id: Int) : javax.inject.Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T? {
            // Application-level dispatch table. Ids 0 to 4 match the five provider fields and the
            // DoubleCheck.lazy wrappers set up in injectArchAppContext. Any other id throws
            // AssertionError.
            return when (id) {
                0 -> getAppDataSource(this@DaggerArchAppContext_HiltComponents_ApplicationC) as T?
                1 -> getErrorHandler(this@DaggerArchAppContext_HiltComponents_ApplicationC) as T?
                2 -> getRetrofitHelp() as T?
                3 -> getAppRouter(this@DaggerArchAppContext_HiltComponents_ApplicationC) as T?
                4 -> getStorageManager() as T?
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Delegates to RetrofitHelp.getInstance() and keeps the result for the lifetime of the
     * component. Every Retrofit API getter in the activity components goes through this one
     * instance.
     */
    private fun getRetrofitHelp(): RetrofitHelp {
        var instance: Any? = retrofitHelp
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                instance = retrofitHelp
                if (instance is MemoizedSentinel) {
                    instance = RetrofitHelp.getInstance()
                    // A null from getInstance() fails here with a NullPointerException, so the
                    // sentinel is never replaced by null.
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                    DoubleCheck.reentrantCheck(retrofitHelp, instance)
                    retrofitHelp = instance
                }
            }
        }
        return instance as RetrofitHelp
    }

    /**
     * Built by createSchedulerProvider on first request. It is reached both from
     * injectArchAppContext and from getAppDataSource, and both get the same instance.
     */
    private fun getSchedulerProvider(): SchedulerProvider {
        var instance: Any? = schedulerProvider
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                instance = schedulerProvider
                if (instance is MemoizedSentinel) {
                    instance = createSchedulerProvider()
                    DoubleCheck.reentrantCheck(schedulerProvider, instance)
                    schedulerProvider = instance
                }
            }
        }
        return instance as SchedulerProvider
    }

    /**
     * The StorageManager is built from the application Context taken from
     * applicationContextModule, not from any Activity, so it can outlive every activity.
     */
    private fun getStorageManager(): StorageManager {
        var instance: Any? = storageManager
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                instance = storageManager
                if (instance is MemoizedSentinel) {
                    instance = StorageManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
                    DoubleCheck.reentrantCheck(storageManager, instance)
                    storageManager = instance
                }
            }
        }
        return instance as StorageManager
    }

    /**
     * Built by createDispatcherProvider on first request and handed to the application during
     * injection.
     */
    private fun getDispatcherProvider(): DispatcherProvider {
        var instance: Any? = dispatcherProvider
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                instance = dispatcherProvider
                if (instance is MemoizedSentinel) {
                    instance = createDispatcherProvider()
                    DoubleCheck.reentrantCheck(dispatcherProvider, instance)
                    dispatcherProvider = instance
                }
            }
        }
        return instance as DispatcherProvider
    }

    /**
     * Memoizes SingleEventHub.getInstance(). A null result throws NullPointerException before
     * being stored.
     */
    private fun getCommonConfig(): SingleEventHub {
        var instance: Any? = commonConfig
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                instance = commonConfig
                if (instance is MemoizedSentinel) {
                    instance = SingleEventHub.getInstance()
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
                    DoubleCheck.reentrantCheck(commonConfig, instance)
                    commonConfig = instance
                }
            }
        }
        return instance as SingleEventHub
    }

    /**
     * The public way to create the application component. Only applicationContextModule can be
     * set. The other two modules are always created with their no-argument constructors in
     * build().
     */
    class ApplicationComponentBuilder internal constructor() {
        private var providersModule: ProvidersModule? = null
        private var applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule? = null
        private var appModule: AppModule? = null

        fun applicationContextModule(
            applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule?
        ): ApplicationComponentBuilder {
            // A null argument is accepted here, but build() rejects it.
            this.applicationContextModule = applicationContextModule
            return this
        }

        /**
         * Order: default the providers module, require the application context module, default the
         * app module, then construct the component. The !! casts cannot fail because each field
         * has just been checked or assigned.
         */
        fun build(): SingletonC {
            if (providersModule == null) {
                this.providersModule =
                    ProvidersModule()
            }
            // Throws IllegalStateException if applicationContextModule(...) was never given a
            // non-null module.
            Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule::class.java)
            if (appModule == null) {
                this.appModule =
                    AppModule()
            }
            return DaggerArchAppContext_HiltComponents_ApplicationC(
                providersModule!!,
                applicationContextModule!!,
                appModule!!
            )
        }
    }

    /**
     * These getters take the component explicitly, so both inner classes and the component can
     * reach its private state through one shared code path.
     */
    companion object {
        /**
         * Returns the cached application-level provider for id 0, creating and storing it on first
         * call. AI chat, AI creator, assistant and customer-service factories all receive this
         * same provider.
         */
        private fun getAppDataSourceProvider(
            component: DaggerArchAppContext_HiltComponents_ApplicationC
        ): javax.inject.Provider<AppDataSource> {
            return component.appDataSourceProvider ?: component.SwitchingProvider<AppDataSource>(0).also {
                component.appDataSourceProvider = it
            }

        }

        /**
         * One AppErrorHandler per application component. OneKeyBindFragment and
         * BindTelephoneFragment both receive this instance, under different field names.
         */
        private fun getErrorHandler(
            component: DaggerArchAppContext_HiltComponents_ApplicationC
        ): ThrowableHandler {
            var instance: Any? = component.errorHandler
            if (instance is MemoizedSentinel) {
                synchronized(instance) {
                    instance = component.errorHandler
                    if (instance is MemoizedSentinel) {
                        instance = AppErrorHandler()
                        DoubleCheck.reentrantCheck(component.errorHandler, instance)
                        component.errorHandler = instance
                    }
                }
            }
            return instance as ThrowableHandler
        }

        /**
         * One AppRouterImpl per application component, shared by every AppNavigator and by
         * AIDrawFragment.
         */
        private fun getAppRouter(
            component: DaggerArchAppContext_HiltComponents_ApplicationC
        ): AppRouter {
            var instance: Any? = component.appRouter
            if (instance is MemoizedSentinel) {
                synchronized(instance) {
                    instance = component.appRouter
                    if (instance is MemoizedSentinel) {
                        instance = AppRouterImpl()
                        DoubleCheck.reentrantCheck(component.appRouter, instance)
                        component.appRouter = instance
                    }
                }
            }
            return instance as AppRouter
        }

        /**
         * Lazily builds the single AppRepository. Creating it may first create RetrofitHelp, the
         * scheduler provider and StorageManager. Each of those takes its own lock, nested inside
         * this one.
         */
        private fun getAppDataSource(
            component: DaggerArchAppContext_HiltComponents_ApplicationC
        ): AppDataSource {
            var instance: Any? = component.appDataSource
            if (instance is MemoizedSentinel) {
                synchronized(instance) {
                    instance = component.appDataSource
                    if (instance is MemoizedSentinel) {
                        // The repository is given the application Context, so it does not hold on
                        // to any Activity.
                        val context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                        val retrofitHelp = component.getRetrofitHelp()
                        // the scheduler provider is created here but not handed to the repository
                        component.getSchedulerProvider()
                        val storageManager = component.getStorageManager()
                        // AppRepository is stored as the AppDataSource interface type. All
                        // injection points see only that interface.
                        instance = AppRepository(context, retrofitHelp, storageManager)
                        DoubleCheck.reentrantCheck(component.appDataSource, instance)
                        component.appDataSource = instance
                    }
                }
            }
            return instance as AppDataSource
        }
    }
}
