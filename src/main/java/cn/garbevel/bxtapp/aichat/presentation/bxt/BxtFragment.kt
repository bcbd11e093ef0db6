package cn.garbevel.bxtapp.aichat.presentation.bxt

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

/**
 * 百晓通页
 */
@AndroidEntryPoint
class BxtFragment : Hilt_BxtFragment() {

    override val pageName: String
        get() = "chatPage"

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Set before super.initView so the base setup sees 1.
        fromTy = 1
        super.initView(view, savedInstanceState)
    }

    override fun restoreLocalMessages() {
        // Passes the same value 1 that initView gives fromTy.
        chatViewModel.addDefaultConfigMsg(pendingItems, 1)
        super.restoreLocalMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
