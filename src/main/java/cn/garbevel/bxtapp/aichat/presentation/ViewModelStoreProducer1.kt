/*
 * Returns the view model store of whatever owner the given producer yields at call time.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer1(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner producer runs again on every invocation.
        return ownerProducer().getViewModelStore()
    }
}
