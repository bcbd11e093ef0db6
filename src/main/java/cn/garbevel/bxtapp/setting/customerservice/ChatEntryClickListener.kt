/*
 * Click handler that closes the given customer service fragment through exitFragment, whatever
 * view was tapped.
 */
package cn.garbevel.bxtapp.setting.customerservice

import android.view.View
import cn.garbevel.bxtapp.aichat.exitFragment

class ChatEntryClickListener(private val fragment: CustomerServiceFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.exitFragment()
    }
}
