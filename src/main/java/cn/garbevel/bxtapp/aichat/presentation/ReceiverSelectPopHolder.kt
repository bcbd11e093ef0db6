/*
 * Binds a container view holder to the receiver_select_pop_dismiss channel of DefaultLiveBus, but
 * only when a lifecycle owner is given; with a null owner nothing is registered.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.android.base.adapter.ContainerViewHolder
import com.app.base.livedata.base.DefaultLiveBus

class ReceiverSelectPopHolder(itemView: View, owner: LifecycleOwner?) : ContainerViewHolder(itemView) {
    init {
        owner?.let {
            DefaultLiveBus.let {
                // The channel is registered first, scoped to the same owner as the observer.
                it.register("receiver_select_pop_dismiss", owner)
                // One observer per holder: a shared one can't be added for two lifecycles.
                it.channel<Boolean>("receiver_select_pop_dismiss").observe(
                    owner,
                    object : Observer<Boolean> {
                        override fun onChanged(t: Boolean?) {}
                    })

            }
        }

    }

}
