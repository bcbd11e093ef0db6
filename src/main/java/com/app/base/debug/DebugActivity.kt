package com.app.base.debug

import android.os.Bundle
import cn.garbevel.bxtapp.aichat.AichatUtils
import com.android.base.app.fragment.tools.FragmentTransactionWrapper
import com.app.base.R
import com.app.base.app.AppBaseActivity

class DebugActivity : AppBaseActivity()  {

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        AichatUtils.ifNull(savedInstanceState) {
            // only add the fragment on a fresh start, not after a restore
            if (!supportFragmentManager.isDestroyed) {
                val transaction = supportFragmentManager.beginTransaction()
                // The fragment is added to the transaction created above, and only the commit
                // below applies it.
                FragmentTransactionWrapper(supportFragmentManager, transaction).addFragment(DebugFragment())
                transaction.commit()
            }
        }
    }

    override val layoutId: Any get() = R.layout.app_base_activity

    override val isStatusBarEnabled = false
}
