/*
 * Hilt-injected view model holding a MainRepository, with nothing beyond what RxViewModel
 * provides.
 */
package cn.garbevel.bxtapp.subscription

import androidx.hilt.lifecycle.ViewModelInject
import cn.garbevel.bxtapp.data.MainRepository
import com.android.base.app.mvvm.RxViewModel

class SubscriptionViewModel @ViewModelInject constructor(
        private val mainRepository: MainRepository
) : RxViewModel() {
}
