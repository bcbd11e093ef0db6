/*
 * Collects top-level helpers for the chat screens: view inflation and dp-to-pixel conversion, null
 * and emptiness checks that throw IllegalArgumentException or IllegalStateException, and dialog
 * builders that run a configuration block before showing the wrapping dialog. getContext prefers
 * the top activity. getOaid needs sdkInitialized set first and must be called off the main thread.
 * The RxJava helpers share one work-in-progress pattern: emitNext, completeOrError and
 * addErrorAndTerminate let only the caller that moves wip from 0 deliver a signal, while
 * drainFused loops over checkTerminated to empty a queue. addRequested, subtractRequested and
 * addCapped keep a request count that saturates at Long.MAX_VALUE.
 */
@file:JvmName("AichatUtils")

package cn.garbevel.bxtapp.aichat

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.garbevel.bxtapp.aichat.presentation.AIChatUpdateMemberDialog
import cn.garbevel.bxtapp.aichat.presentation.DismissCallbackDialog
import cn.garbevel.bxtapp.bindPhone.BindTelephoneFragment
import cn.garbevel.common.xlog.XngLogger
import cn.garbevel.sysapp.gallery.ImageDetailFragment
import com.android.base.app.activity.BackPressHandler
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.GlideRequests
import com.android.base.utils.BaseUtils
import com.android.base.utils.common.FlagBase
import com.android.base.utils.common.TrueFlag
import com.android.base.utils.common.WithData
import com.android.sdk.mediaselector.dialog.GroupTypeDialog
import com.android.sdk.mediaselector.dialog.TextDialogBuilder
import com.app.base.R
import com.app.base.widget.dialog.AppBottomSheetDialog
import com.app.base.widget.dialog.BottomSheetBuilder
import com.app.base.widget.dialog.ConfirmDialog
import com.app.base.widget.dialog.MessageDialog
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import g.b.a.a.a.a.b
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.ObservableQueueDrain
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper
import io.reactivex.internal.util.NotificationLite
import io.reactivex.internal.fuseable.SimplePlainQueue
import io.reactivex.internal.fuseable.SimpleQueue
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.ObservableSource
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Passes this as the parent with attachToRoot false, so the view gets layout params from this
 * group but is not added; the caller must add it.
 */
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * Resolves through getContext, so the string comes from the top activity's resources when there is
 * one, otherwise from the application's.
 */
fun getStringFromContext(@StringRes id: Int): String =
    getContext().resources.getString(id)

// Prefers the top activity and falls back to the application context.
fun getContext(): Context = ActivityUtils.getTopActivity() ?: BaseUtils.getAppContext()

fun Fragment.hasVisibleChildFragment() = childFragmentManager.hasVisibleFragment()

fun FragmentManager.hasVisibleFragment(): Boolean {
    val fragments = fragments
    // Walks from the last fragment in the list to the first and stops at the first one whose
    // handleBackPress returns true; because && short-circuits, hidden fragments and fragments that
    // are not BackPressHandler are never asked.
    for (i in fragments.indices.reversed()) {
        val fragment = fragments[i]
        if (fragment != null
            && fragment.isVisible
            && fragment.userVisibleHint
            && (fragment is BackPressHandler)
            && fragment.handleBackPress()
        ) {
            return true
        }
    }
    return false
}

/**
 * The non-null receiver is passed both as receiver and as argument of p, and the result is wrapped
 * in WithData; a null receiver yields TrueFlag and p does not run.
 */
fun <T, E> T?.mapNullable(p: T.(T) -> E): FlagBase<E> =
    if (this != null) WithData(p(this, this)) else TrueFlag

inline fun <E> List<E>?.ifNotEmpty(p: (List<E>) -> Unit) {
    if (this != null && !isEmpty()) {
        p(this)
    }
}

inline fun <T, E> T?.ifNull(p: () -> E) {
    if (this == null) {
        p()
    }
}

inline fun <T> T?.ifNotNull(p: (T) -> Unit) {
    if (this != null) {
        p(this)
    }
}

/**
 * Behaves like ifNotNull with the value as receiver; only null is checked, never emptiness.
 */
inline fun <T> T?.takeNotEmpty(p: T.() -> Unit) {
    if (this != null) {
        p(this)
    }
}

fun String?.isEmptyString() = this == null || isEmpty()

fun Collection<*>?.isNullOrEmpty() = this == null || isEmpty()

/**
 * Throws when the receiver is true, the reverse of requireTrue and checkArgument, which throw on
 * false.
 */
fun Boolean.throwIf(msg: String) {
    if (this) {
        throw IllegalArgumentException(msg)
    }
}

fun CharSequence?.isEmptyText(): Boolean = this == null || isEmpty()

fun Boolean.requireTrue() {
    if (!this) {
        throw IllegalArgumentException("Must be true")
    }
}

fun Boolean.checkArgument(msg: String) {
    if (!this) {
        throw IllegalArgumentException(msg)
    }
}

/**
 * Returns the runtime class's binary name, or an empty string for null.
 */
fun Any?.getClassName(): String = this?.javaClass?.name ?: ""

/**
 * Maps android.util.Log priority constants to the matching XngLogger call; ASSERT is logged at
 * error level, e is forwarded only for ERROR, and any other type value logs nothing.
 */
fun logWithLevel(type: Int, tag: String?, message: String, e: Throwable?) {
    val logTag = if (tag.isNullOrEmpty()) {
        "ssy"
    } else {
        tag
    }
    when (type) {
        Log.VERBOSE -> XngLogger.v(logTag, message)
        Log.DEBUG -> XngLogger.d(logTag, message)
        Log.INFO -> XngLogger.i(logTag, message)
        Log.WARN -> XngLogger.w(logTag, message)
        Log.ERROR -> if (e != null) {
            XngLogger.e(logTag, message, e)
        } else {
            XngLogger.e(logTag, message)
        }
        Log.ASSERT -> XngLogger.e(logTag, message)
    }
}

/**
 * Each call builds a new config whose error placeholder is the round avatar drawable.
 */
fun defaultDisplayConfig(): DisplayConfig =
    DisplayConfig.create().setErrorPlaceholder(R.drawable.common_round_avatar_solid)

fun newBindPhoneFragment(bindFromOneKey: Boolean): BindTelephoneFragment {
    val fragment = BindTelephoneFragment()
    fragment.arguments = bundleOf("bind_from_one_key" to bindFromOneKey)
    return fragment
}

/**
 * url and urlThumb may be null and go into the arguments bundle as they are, with index, under the
 * keys url, url_thumb and index.
 */
fun newImageDetailFragment(
    url: String?,
    urlThumb: String?,
    index: Int
): ImageDetailFragment {
    val fragment = ImageDetailFragment()
    fragment.arguments = bundleOf("url" to url, "url_thumb" to urlThumb, "index" to index)
    return fragment
}

/**
 * Null and empty strings both fail, with a fixed message.
 */
fun String?.checkNotEmpty() {
    if (isNullOrEmpty()) {
        throw IllegalArgumentException("String must not be empty")
    }
}

fun String?.checkNotEmptyWithMessage(msg: String) {
    if (isNullOrEmpty()) {
        throw IllegalArgumentException(msg)
    }
}

fun <T> T?.checkNotNull() {
    if (this == null) {
        throw IllegalArgumentException("Object must not be null")
    }
}

fun <T> T?.checkNotNullWithMessage(msg: String) {
    if (this == null) {
        throw IllegalArgumentException(msg)
    }
}

/**
 * Must be true before getOaid is called; otherwise getOaid throws RuntimeException before any
 * binding.
 */
@JvmField
var sdkInitialized: Boolean = false

@JvmField
var sdkDebugMode: Boolean = false

// Reads the OUID from the heytap OpenID service, binding to it first when not yet connected.
fun getOaid(context: Context): String {
    if (!sdkInitialized) {
        throw RuntimeException("SDK Need Init First!")
    }
    val helper: b = b.b.a
    val appContext: Context = context.applicationContext
    // The bind-and-read sequence holds helper's monitor, so concurrent callers queue up and at
    // most one of them binds at a time.
    synchronized(helper) {
        // The wait below can block for up to three seconds, so a call on the main thread is
        // rejected with IllegalStateException.
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot run on MainThread" }
        // Binding runs only while helper.a is null; once it is set, later calls go straight to the
        // read.
        if (helper.a == null) {
            val intent = Intent()
            val coloros = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
            intent.component = coloros
            intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
            val bindSucc = appContext.bindService(intent, helper.e, 1)
            if (bindSucc) {
                // Waits on helper.d's monitor for at most 3000 ms; the wait ends early only when
                // that monitor is notified, and a timeout falls through to the null check below.
                synchronized(helper.d) {
                    try {
                        (helper.d as Object).wait(3000L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        // Restores the interrupt flag that wait cleared, so code up the call stack
                        // can still see the interruption.
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
        // If binding failed or the wait ended with helper.a still null, the result is empty; a
        // RemoteException during the read also yields an empty string.
        return if (helper.a == null) {
            ""
        } else try {
            helper.a(appContext, "OUID")
        } catch (e: RemoteException) {
            e.printStackTrace()
            ""
        }
    }
}

/**
 * Touching outside cancels the dialog; it is returned already showing so the caller can dismiss
 * it.
 */
fun Context.showGroupTypeDialog(msg: String): Dialog {
    val dialogBuilder: TextDialogBuilder = TextDialogBuilder(this)
    dialogBuilder.text = msg
    val dialog: GroupTypeDialog = GroupTypeDialog(dialogBuilder)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    return dialog
}

/**
 * Unlike checkNotNull, throws IllegalStateException and names the class's canonical name.
 */
fun <T> T?.checkSet(clazz: Class<T>) {
    if (this == null) {
        throw IllegalStateException(clazz.canonicalName + " must be set")
    }
}

/**
 * block configures a fresh builder first, then the dialog is built from it with isBottom and
 * shown.
 */
fun Context.showBottomSheetDialog(isBottom: Boolean, block: BottomSheetBuilder.() -> Unit): Dialog {
    val builder = BottomSheetBuilder(this)
    builder.block()
    val dialog = AppBottomSheetDialog(builder, isBottom)
    dialog.show()
    return dialog
}

/**
 * msg is a String.format pattern filled from args only when the check fails.
 */
fun checkState(b: Boolean, msg: String, vararg args: Any) {
    if (!b) {
        throw IllegalStateException(String.format(msg, *args))
    }
}

fun Context.showAIChatDialog(block: DismissCallbackDialog.() -> Unit): Dialog {
    val builder = DismissCallbackDialog(this)
    builder.block()
    val dialog = AIChatUpdateMemberDialog(builder)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    return dialog
}

/**
 * Returns null without showing anything when the fragment has no context.
 */
fun Fragment.showConfirmDialogForFragment(block: MessageDialog.() -> Unit): Dialog? {
    return context?.showConfirmDialog(block)
}

fun Activity.showConfirmDialogForActivity(block: MessageDialog.() -> Unit): Dialog {
    return showConfirmDialog(block)
}

fun Context.showConfirmDialog(block: MessageDialog.() -> Unit): Dialog {
    val messageDialog = MessageDialog(this)
    messageDialog.block()
    val dialog = ConfirmDialog(messageDialog)
    dialog.show()
    return dialog
}

/**
 * Only IOException is caught and printed; other exceptions propagate, and a null receiver does
 * nothing.
 */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * activity is null once the fragment is detached; popBackStackOrFinish then returns without
 * acting.
 */
fun Fragment.exitFragment(immediate: Boolean = false) {
    activity.popBackStackOrFinish(immediate)
}

/**
 * No rounding: density 2.75 and 10 dp give 27.5.
 */
fun dipToPxFloat(dipValue: Float): Float {
    val displayMetrics = BaseUtils.getDisplayMetrics()
    return (displayMetrics.density * dipValue)
}

/**
 * Adding 0.5 before truncating rounds to nearest: density 2.75 and 3 dp give 8.25 + 0.5 = 8.75, so
 * 8; 5 dp give 13.75 + 0.5 = 14.25, so 14.
 */
fun dpToPx(dipValue: Int): Int {
    val displayMetrics = BaseUtils.getDisplayMetrics()
    return (0.5f + displayMetrics.density * dipValue).toInt()
}

fun View.dpToPxForView(dipValue: Int): Int {
    return context.dpToPxWithContext(dipValue)
}

/**
 * Reads this context's display metrics instead of BaseUtils and rounds the same way as dpToPx.
 */
fun Context.dpToPxWithContext(dipValue: Int): Int {
    val displayMetrics = resources.displayMetrics
    return (0.5f + displayMetrics.density * dipValue).toInt()
}

/**
 * Throws NullPointerException when the fragment has no context. It truncates without the 0.5 bias,
 * so density 2.75 and 5 dp give 13.75, which becomes 13, where dpToPx gives 14.
 */
fun Fragment.dpToPxForFragment(dipValue: Int): Int {
    val context: Context = this.context!!
    val displayMetrics = context.resources.displayMetrics
    return (displayMetrics.density * dipValue).toInt()
}

/**
 * After ratio is clamped to 0..1, each ARGB channel moves linearly from color1 at 0 to color2 at
 * 1, with the delta truncated toward zero: red 0 to 255 at ratio 0.5 gives (0.5 * 255).toInt() =
 * 127.
 */
fun blendColors(@ColorInt color1: Int, @ColorInt color2: Int, ratio: Float): Int {
    val ratio2: Float = clampFloat(ratio, 0.0f, 1.0f)
    return Color.argb(
        (ratio2 * (Color.alpha(color2) - Color.alpha(color1))).toInt() + Color.alpha(color1),
        (ratio2 * (Color.red(color2) - Color.red(color1))).toInt() + Color.red(color1),
        (ratio2 * (Color.green(color2) - Color.green(color1))).toInt() + Color.green(color1),
        (ratio2 * (Color.blue(color2) - Color.blue(color1))).toInt() + Color.blue(color1)
    )
}

/**
 * A null or empty result from getApkHash, including the empty string returned when reading fails,
 * falls back to cxgsapp_store.
 */
fun Context.getChannelName(): String {
    val channel = getApkHash()
    return if (channel == null || channel.isEmpty()) {
        "cxgsapp_store"
    } else {
        channel
    }
}

// Serializes reads of the channel from the installed APK.
private val channelLock = Any()

/**
 * Any exception thrown while reading the installed APK at applicationInfo.sourceDir is swallowed
 * and an empty string is returned; callers must handle both null and empty.
 */
fun Context.getApkHash(): String? = try {
    synchronized(channelLock) {
        com.bytedance.hume.readapk.b.a.a(File(this.applicationInfo.sourceDir))
    }
} catch (ignore: Exception) {
    ""
}

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Null callbacks are rejected up front. The source is then consumed on the calling thread through
 * subscribeBlocking, so this call returns only after a terminal signal, disposal or interruption;
 * emptyConsumer fills the onSubscribe slot.
 */
fun <T> ObservableSource<out T>.subscribeLambda(
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action
) {
    Objects.requireNonNull(onNext, "onNext is null")
    Objects.requireNonNull(onError, "onError is null")
    Objects.requireNonNull(onComplete, "onComplete is null")
    this.subscribeBlocking(
        LambdaObserver<T>(
            onNext,
            onError,
            onComplete,
            Functions.emptyConsumer()
        )
    )
}

/**
 * Blocks the calling thread: the source pushes notifications into queue through BlockingObserver,
 * and this loop replays them onto observer in arrival order.
 */
fun <T> ObservableSource<out T>.subscribeBlocking(observer: Observer<in T>) {
    val queue: LinkedBlockingQueue<Any> = LinkedBlockingQueue<Any>()
    val bs = BlockingObserver<T>(queue)
    // observer gets bs as its Disposable before the subscription starts, so disposing it from
    // observer ends the loop.
    observer.onSubscribe(bs)
    subscribe(bs)
    while (!bs.isDisposed) {
        // poll runs first so queued items are drained without blocking; take blocks only when the
        // queue is empty.
        var o: Any? = queue.poll()
        if (o == null) {
            try {
                o = queue.take()
            } catch (ex: InterruptedException) {
                // Interruption disposes the upstream and is reported to observer as an error.
                bs.dispose()
                observer.onError(ex)
                break
            }
        }
        // A disposal, or the TERMINATED marker, ends the loop without any further signal to
        // observer.
        if (bs.isDisposed || o === BlockingObserver.TERMINATED) {
            break
        }
        // acceptFull delivers the encoded onNext, onError or onComplete and returns true for the
        // terminal ones, which ends the loop.
        if (NotificationLite.acceptFull(o!!, observer)) {
            break
        }
    }
}

/**
 * Casts the RequestManager from Glide.with to the app's GlideRequests type.
 */
@NonNull
fun Context.glideWith(): GlideRequests = Glide.with(this) as GlideRequests

/**
 * Gives the smallest power of two not below a, for a from 1 to 2^30: a = 5 gives a - 1 = 4 with 29
 * leading zeros, so 1 shl 3 = 8; a = 8 gives 7, also 29 leading zeros, so 8; a = 1 gives 0 with 32
 * leading zeros, so 1.
 */
fun nextPowerOfTwo(a: Int): Int {
    return 1 shl (32 - Integer.numberOfLeadingZeros(a - 1))
}

@JvmOverloads
fun FragmentActivity?.popBackStackOrFinish(immediate: Boolean = false) {
    val activity = this ?: return
    val fm = activity.supportFragmentManager
    // With back-stack entries, one is popped: synchronously when immediate is true, otherwise
    // scheduled. With none, the activity finishes and runs any shared-element exit transition.
    if (fm.backStackEntryCount > 0) {
        if (immediate) {
            fm.popBackStackImmediate()
        } else {
            fm.popBackStack()
        }
    } else {
        activity.supportFinishAfterTransition()
    }
}

fun isSdkAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level

/**
 * A null animator is left alone. Otherwise all durations are set to zero and change animations are
 * switched off; the cast throws ClassCastException for any animator that is not a
 * SimpleItemAnimator.
 */
fun RecyclerView.disableItemAnimations() {
    this.itemAnimator?.apply {
        addDuration = 0
        changeDuration = 0
        moveDuration = 0
        removeDuration = 0
        (this as SimpleItemAnimator).supportsChangeAnimations = false
    }
}

fun <T, U> checkTerminated(
    d: Boolean,
    empty: Boolean,
    a: Observer<*>,
    delayError: Boolean,
    q: SimpleQueue<*>,
    disposable: Disposable?,
    qd: ObservableQueueDrain<T, U>
): Boolean {
    // When qd.cancelled() is true, the queue is cleared and disposable must be non-null.
    return if (qd.cancelled()) {
        q.clear()
        disposable!!.dispose()
        true
    } else {
        // d means upstream has finished and empty means no item is waiting. With delayError, a
        // stored error is held until the queue is empty. Without it, the error clears the queue at
        // once: d true, an error set and three items queued gives cleared queue, onError, true.
        if (d) {
            if (delayError) {
                if (empty) {
                    // The upstream is disposed before the terminal signal is sent to a.
                    disposable?.dispose()
                    val e = qd.error()
                    if (e != null) {
                        a.onError(e)
                    } else {
                        a.onComplete()
                    }
                    return true
                }
            } else {
                val e = qd.error()
                if (e != null) {
                    q.clear()
                    disposable?.dispose()
                    a.onError(e)
                    return true
                } else if (empty) {
                    disposable?.dispose()
                    a.onComplete()
                    return true
                }
            }
        }
        // Not finished, or finished with items still queued under delayError: the caller keeps
        // draining.
        false
    }
}

fun <T, U> drainFused(
    q: SimplePlainQueue<T>,
    a: Observer<in U>,
    delayError: Boolean,
    disposable: Disposable?,
    qd: ObservableQueueDrain<T, U>
) {
    // The missed counter lets one drain pass absorb signals that arrive while it runs. The loop
    // exits only when qd.leave(-missed) returns 0.
    var missed = 1
    while (true) {
        // Checked before the first poll so that a cancellation, or a finished empty source, ends
        // the drain even when no item is taken.
        if (checkTerminated(qd.done(), q.isEmpty(), a, delayError, q, disposable, qd)) {
            return
        }
        while (true) {
            // done is read before poll: when done is true and poll then returns null, no item can
            // still arrive, so completion is never signalled while an item is pending.
            val d = qd.done()
            val t = q.poll()
            val empty = t == null
            if (checkTerminated(d, empty, a, delayError, q, disposable, qd)) {
                return
            }
            if (empty) {
                // leave(-missed) subtracts the signals this pass has handled; a non-zero result
                // means more arrived in the meantime, so the outer loop runs again with that
                // count.
                missed = qd.leave(-missed)
                if (missed == 0) {
                    return
                }
                break
            }
            // Each item is passed to qd.accept, which delivers it to a.
            qd.accept(a, t)
        }
    }
}

/**
 * Compare-and-set loop. A count at Long.MAX_VALUE means unbounded and is never reduced.
 * Overproduction is reported to RxJavaPlugins and the count is clamped: r = 3 and n = 5 give -2,
 * which is reported and stored as 0. Returns the new count.
 */
fun subtractRequested(requested: AtomicLong, n: Long): Long {
    var r: Long
    var u: Long
    do {
        r = requested.get()
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        u = r - n
        if (u < 0L) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $u"))
            u = 0L
        }
    } while (!requested.compareAndSet(r, u))
    return u
}

/**
 * Returns the count before the add. The sum saturates through addCapped: r = Long.MAX_VALUE - 1
 * and n = 5 overflow, so Long.MAX_VALUE is stored.
 */
fun addRequested(requested: AtomicLong, n: Long): Long {
    var r: Long
    var u: Long
    do {
        r = requested.get()
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        u = addCapped(r, n)
    } while (!requested.compareAndSet(r, u));
    return r
}

/**
 * The violation goes to RxJavaPlugins.onError and is not thrown to the caller.
 */
fun reportDoubleSubscription(clazz: Class<*>) {
    val name = clazz.name
    RxJavaPlugins.onError(
        ProtocolViolationException(
            "It is not allowed to subscribe with a(n) " + name + " multiple times. " +
                    "Please create a fresh instance of " + name + " and subscribe that to the target source instead."
        )
    )
}

fun completeOrError(actual: Observer<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    // Only the caller that moves wip from 0 sends the terminal signal. If an onNext holds wip at
    // 1, this increment makes emitNext's decrement non-zero, so emitNext delivers the signal after
    // onNext returns. terminate swaps in the terminated marker, so the error is handed out once.
    if (wip.getAndIncrement() == 0) {
        val ex = ExceptionHelper.terminate<Any>(errors)
        if (ex != null) {
            actual.onError(ex)
        } else {
            actual.onComplete()
        }
    }
}

fun addErrorAndTerminate(
    actual: Observer<*>,
    ex: Throwable,
    wip: AtomicInteger,
    errors: AtomicThrowable
) {
    // addThrowable fails once errors has been terminated; ex then goes to RxJavaPlugins.onError
    // instead of the observer.
    if (ExceptionHelper.addThrowable<Any>(errors, ex)) {
        if (wip.getAndIncrement() == 0) {
            val e = ExceptionHelper.terminate<Any>(errors)
            actual.onError(e)
        }
    } else {
        RxJavaPlugins.onError(ex)
    }
}

fun <T> emitNext(
    actual: Observer<in T>,
    t: T,
    wip: AtomicInteger,
    errors: AtomicThrowable
) {
    // t is dropped unless wip is 0 and this thread wins the CAS to 1, so onNext calls never
    // overlap and none follows a terminal signal, which leaves wip above 0.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        actual.onNext(t)
        // A decrement that does not reach 0 means a terminal call arrived during onNext, so its
        // error or completion is delivered here.
        if (wip.decrementAndGet() != 0) {
            val error = ExceptionHelper.terminate<Any>(errors)
            if (error != null) {
                actual.onError(error)
            } else {
                actual.onComplete()
            }
        }
    }
}

/**
 * Assumes non-negative inputs, for which overflow shows up as a negative sum and is clamped:
 * Long.MAX_VALUE + 1 gives Long.MAX_VALUE.
 */
fun addCapped(a: Long, b: Long): Long {
    val u: Long = a + b
    return if (u < 0) {
        Long.MAX_VALUE
    } else u
}

/**
 * Bounds are inclusive and min should not exceed max. NaN is returned unchanged because both
 * comparisons are false.
 */
fun clampFloat(a: Float, min: Float, max: Float): Float {
    var a = a
    if (a < min) {
        a = min
    } else if (a > max) {
        a = max
    }
    return a
}

fun clampInt(a: Int, min: Int, max: Int): Int {
    var a = a
    if (a < min) {
        a = min
    } else if (a > max) {
        a = max
    }
    return a
}

/**
 * next is installed only while upstream is still null. Otherwise next is disposed; a live
 * disposable already in upstream is reported as a double subscription, while the DISPOSED marker
 * means the consumer was already cancelled, so the rejection is silent.
 */
fun setOnce(
    upstream: AtomicReference<Disposable>,
    next: Disposable,
    observer: Class<*>
): Boolean {
    Objects.requireNonNull(next, "next is null")
    if (!upstream.compareAndSet(null, next)) {
        next.dispose()
        if (upstream.get() !== DisposableHelper.DISPOSED) {
            reportDoubleSubscription(observer)
        }
        return false
    }
    return true
}

/**
 * The identity check makes two nulls equal; otherwise first.equals decides, so a null first with a
 * non-null second gives false.
 */
fun safeEquals(first: Any?, second: Any?): Boolean {
    return first === second || first != null && first.equals(second)
}

/**
 * VirtualMachineError, ThreadDeath and LinkageError are rethrown; every other throwable returns
 * normally so the caller can handle it.
 */
fun throwIfFatal(ex: Throwable) {
    if (ex is VirtualMachineError) {
        throw ex
    } else if (ex is ThreadDeath) {
        throw ex
    } else if (ex is LinkageError) {
        throw ex
    }
}

/**
 * Accepts either the component itself or a manager that creates it. clazz.cast throws
 * ClassCastException when the component is not a clazz, and any other holder fails with
 * IllegalStateException naming its class.
 */
fun <T> getHiltComponent(objectThatHoldsComponent: Any, clazz: Class<T>): T {
    if (objectThatHoldsComponent is dagger.hilt.internal.GeneratedComponent) {
        return clazz.cast(objectThatHoldsComponent)
    } else if (objectThatHoldsComponent is dagger.hilt.internal.GeneratedComponentManager<*>) {
        return clazz.cast(objectThatHoldsComponent.generatedComponent())
    }
    throw IllegalStateException(
        java.lang.String.format(
            (
                    "Given component holder %s does not implement %s or %s"
                    ),
            objectThatHoldsComponent.javaClass,
            dagger.hilt.internal.GeneratedComponent::class.java,
            dagger.hilt.internal.GeneratedComponentManager::class.java
        )
    )
}
