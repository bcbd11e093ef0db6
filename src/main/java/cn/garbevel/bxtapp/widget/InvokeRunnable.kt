/*
 * Wraps a lambda as a Runnable so it can be posted to a view and later cancelled with
 * removeCallbacks.
 */
package cn.garbevel.bxtapp.widget

class InvokeRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
