/*
 * Hosts DebugFragment in the shared base activity layout and hides the status bar.
 */
package com.app.base.debug

import android.os.Bundle
import cn.garbevel.bxtapp.aichat.ifNull
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.app.base.R
import com.app.base.app.AppBaseActivity

class DebugActivity : AppBaseActivity()  {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without this null check, the activity would add a second DebugFragment on top of the one
        // the fragment manager restores.
        savedInstanceState.ifNull {
            // only add the fragment on a fresh start, not after a restore
            if (!supportFragmentManager.isDestroyed) {
                val transaction = supportFragmentManager.beginTransaction()
                FragmentTransactionHelper(supportFragmentManager, transaction).addFragment(DebugFragment())
                transaction.commit()
            }
        }
    }

    override fun getLayoutId(): Any = R.layout.app_base_activity

    override fun isStatusBarEnabled() = false
}
