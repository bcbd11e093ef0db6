/*
 * Stateless function object that cancels whatever Timer it is given.
 */
package cn.garbevel.bxtapp.subscription

import java.util.Timer

internal object CountdownCancelAction : (Timer) -> Unit {
    override fun invoke(receiver: Timer) {
        receiver.cancel()
    }
}
