package cn.garbevel.bxtapp.bus

import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.LiveBus
import com.app.base.data.models.User

/**
 * The app's event channels between pages (login, logout, tabs, assistants, countdown).
 */
object AppBus : LiveBus() {

    /** A channel whose receivers check the value's type themselves. */
    @JvmName("anyChannel")
    fun channel(name: String): MutableLiveData<Any?> = channel<Any?>(name)

    fun observeUserLogin(): MutableLiveData<User> = channel<User>("receive_user_login")

    fun observeLogout(): MutableLiveData<Boolean> = channel<Boolean>("receive_logout")

    fun observeAddAssistant(): MutableLiveData<Any?> = channel<Any?>("add_assistant")

    /** 0: an assistant card was opened, 1: a creation card. */
    fun postItemClick(tabType: Int) = channel<Int>("receive_item_click").postValue(tabType)

    fun postRemoveTab(title: String) = channel<String>("receive_remove_tab").postValue(title)

    /** 0 shows the middle menu of the home page, 1 hides it. */
    fun postShowMiddle(state: Int) = channel<Int>("receive_show_middle").postValue(state)
}
