package app.log

import timber.log.Timber

/**
 * The app's one logger: the many logger imports of the code (`logging.Logger`, `util.log.AppLogger`, …)
 * point at it. It hands each line to Timber, so the trees planted at start (file log, debug log) get it.
 */
object AppLogger {

    /** For callers that write `Logger.AppLogger.debug(…)`. */
    @get:JvmName("self")
    val AppLogger: AppLogger get() = this

    /** For callers that write `Logger.appLogger.log(…)`. */
    val appLogger: AppLogger get() = this

    @JvmStatic
    fun tag(tag: String): AppLogger {
        Timber.tag(tag)
        return this
    }

    @JvmStatic
    fun log(msg: String?, vararg args: Any?) = Timber.d(msg, *args)

    @JvmStatic
    fun trace(msg: String?, vararg args: Any?) = Timber.v(msg, *args)

    @JvmStatic
    fun debug(msg: String?, vararg args: Any?) = Timber.d(msg, *args)

    @JvmStatic
    fun d(msg: String?, vararg args: Any?) = Timber.d(msg, *args)

    @JvmStatic
    fun info(msg: String?, vararg args: Any?) = Timber.i(msg, *args)

    @JvmStatic
    fun error(msg: String?, vararg args: Any?) = Timber.e(msg, *args)

    @JvmStatic
    fun error(t: Throwable?, msg: String?, vararg args: Any?) = Timber.e(t, msg, *args)

    @JvmStatic
    fun e(msg: String?, vararg args: Any?) = Timber.e(msg, *args)

}
