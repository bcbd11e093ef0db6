/*
 * Counts down a number of seconds once per timer tick and publishes each value as HH:mm:ss text,
 * both on the "receive_time_update" bus channel and in a TextView. The work runs on a timer
 * thread, so the TextView is updated through a Runnable posted to the view. The task cancels
 * itself when the count reaches zero.
 */
package cn.garbevel.bxtapp.subscription

import android.widget.TextView
import cn.garbevel.bxtapp.bus.AppBus
import java.util.TimerTask
import kotlin.math.abs

class CountdownTask(
        private var remaining: Int,
        private val timeView: TextView
) : TimerTask() {

    override fun run() {
        // The count drops before it is shown, so a task built with 3661 first shows 3660, which is
        // 01:01:00.
        remaining--
        // remaining seconds as HH:mm:ss
        val hours = abs(remaining / 3600)
        val minutes = abs(remaining % 3600 / 60)
        val secs = abs(remaining % 60)
        val timeText = hours.toString().padStart(2, '0') + ":" +
                minutes.toString().padStart(2, '0') + ":" +
                secs.toString().padStart(2, '0')
        AppBus.channel("receive_time_update").postValue(timeText)
        // The view is updated from the UI thread through its post queue, not from the timer
        // thread.
        timeView.post(CountdownTextUpdater(timeText, this))
        if (remaining == 0) {
            cancel()
        }
    }

    private class CountdownTextUpdater(
            private val text: String,
            private val task: CountdownTask
    ) : Runnable {
        override fun run() {
            task.timeView.text = text
        }
    }

}
