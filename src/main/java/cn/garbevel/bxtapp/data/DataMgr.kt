/*
 * Logout cleanup and helpers that build and show dialogs. doLogout makes sure the chat database
 * manager exists, clears the stored messages, posts a clear-all event and then replaces the saved
 * user with an empty User. It posts the logout success event last. Each dialog helper creates its
 * settings object, applies the caller's lambda to it, wraps it in the matching dialog, shows it
 * and returns it.
 */
package cn.garbevel.bxtapp.data

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.aichat.e.ChatEventBus
import cn.garbevel.bxtapp.login.bus.LoginEvents
import cn.garbevel.bxtapp.widget.dialog.ConfirmDialog
import cn.garbevel.bxtapp.widget.dialog.RetainDialog
import cn.garbevel.bxtapp.widget.dialog.SinglePayDialog
import cn.garbevel.bxtapp.widget.dialog.VoiceBottomSheetDialog
import com.app.base.AppContext
import com.app.base.data.models.User

/**
 * 用户退出登录
 */
fun doLogout() {
    // An instance is created when none exists, because the !! on the next call would otherwise
    // throw.
    if (AIChatDbManager.getInstance() == null) {
        synchronized(AIChatDbManager::class.java) {
            val instance = AIChatDbManager()
            AIChatDbManager.setInstance(instance)
        }
    }
    AIChatDbManager.getInstance()!!.clearMessages()
    //发送清除所以消息的通知
    ChatEventBus.channel<Boolean>("receiver_ai_chat_clear_all_msg").postValue(true)
    //清除本地用户信息
    AppContext.appDataSource.saveUser(User())
    // Logout success is signalled only after the messages are cleared and the empty user is saved.
    LoginEvents.channel<Boolean>("receiver_logout_suc").postValue(true)
}

/**
 * showBg defaults to true and is passed straight to VoiceBottomSheetDialog.
 */
fun showBottomSheetDialog(context: Context, showBg: Boolean = true, builder: VoiceItemDialogBuilder.() -> Unit): Dialog {
    val dialogBuilder = VoiceItemDialogBuilder(context)
    // The lambda runs before the dialog is constructed, so the dialog receives settings that are
    // already filled in.
    dialogBuilder.builder()
    val dialog = VoiceBottomSheetDialog(showBg, dialogBuilder)
    dialog.show()
    return dialog
}

fun showConfirmDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit): Dialog {
    val dialogBuilder = ConfirmDialogBuilder(context)
    dialogBuilder.builder()
    val dialog = ConfirmDialog(dialogBuilder)
    // Tapping outside does not close the confirm dialog; the user must pick an action.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
}

fun FragmentActivity.showRetainDialog(): RetainDialog {
    val dialogFragment = RetainDialog()
    // Shown through the activity's own fragment manager under the tag "Retain".
    dialogFragment.show(this.supportFragmentManager, "Retain")
    return dialogFragment
}

fun showSinglePayDialog(context: Context, priceDesc: String, price: String, builder: SinglePayBuilder.() -> Unit): Dialog {
    val dialogBuilder = SinglePayBuilder(context)
    dialogBuilder.builder()
    val dialog = SinglePayDialog(dialogBuilder)
    // Unlike the confirm dialog, this one closes when the user taps outside it.
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    return dialog
}
