package cn.garbevel.bxtapp.aichat.presentation.bxt

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

/**
 * 百晓通页
 */
@AndroidEntryPoint
class BxtFragment : Hilt_BxtFragment() {

    override fun getPageName(): String {
        return "chatPage"
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Set before super.setupView so the base setup sees 1.
        fromTy = 1
        super.setupView(view, savedInstanceState)
    }

    override fun restoreLocalMessages() {
        // Passes the same value 1 that setupView gives fromTy.
        getChatViewModel().addDefaultConfigMsg(pendingItems, 1)
        super.restoreLocalMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
