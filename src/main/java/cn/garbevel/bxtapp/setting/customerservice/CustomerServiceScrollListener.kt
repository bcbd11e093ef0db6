/*
 * Scroll listener for the chat list. Any scroll state other than idle hides a visible soft
 * keyboard while the fragment's activity is alive. Every state change, idle included, posts true
 * on the receiver_select_pop_dismiss bus channel.
 */
package cn.garbevel.bxtapp.setting.customerservice

import androidx.recyclerview.widget.RecyclerView
import com.app.base.livedata.base.DefaultLiveBus
import com.blankj.utilcode.util.KeyboardUtils

class CustomerServiceScrollListener(private val fragment: CustomerServiceFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            fragment.activityIfAlive?.run {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        DefaultLiveBus
            .channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
    }
}
