package cn.garbevel.bxtapp

import com.app.base.AppContext
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's application base for ArchAppContext: builds the application component once and injects
 * the application before the rest of onCreate runs.
 */
abstract class HiltArchAppContext : AppContext(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager {
        DaggerArchAppContext_HiltComponents_ApplicationC.ApplicationComponentBuilder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as SingletonC).inject(this as ArchAppContext)
        super.onCreate()
    }
}
