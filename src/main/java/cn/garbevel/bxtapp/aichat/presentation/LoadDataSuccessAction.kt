/*
 * Chooses the history source once a Boolean result arrives.
 */
package cn.garbevel.bxtapp.aichat.presentation

internal class LoadDataSuccessAction(private val callback: LoadDataCallback, private val data: Boolean) {
    fun execute() {
        // True reads stored messages through the view model into LocalDataCallback. False falls
        // back to network history loading.
        if (data) {
            callback.fragment.chatViewModel.loadLocalMsg(
                callback.fragment.fromTy,
                LocalDataCallback(callback.fragment)
            )
        } else {
            loadNetHistory(callback.fragment)
        }
    }
}
