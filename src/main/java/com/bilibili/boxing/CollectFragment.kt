/*
 * Base fragment that reports page enter and leave events, treating a fragment as visible only when
 * it is both resumed and not hidden. isResumeThisPage and isHideThisPage track those two states;
 * resume and pause report only for a non-empty pageName, and hidden changes report only while
 * resumed. On pause the fragment stores its own name under "from_page" after saving the old value,
 * and checkFromPage undoes that on the next resume if no other page has written since.
 */
package com.bilibili.boxing

import android.os.Handler
import androidx.fragment.app.Fragment
import cn.garbevel.bxtapp.aichat.ifNull
import cn.lanvabex.lib.collect.CollectManager
import cn.lanvabex.lib.collect.utils.MmkvUtils
import com.android.base.data.TransmitModel
import java.util.HashMap

abstract class CollectFragment : Fragment() {
    private var isResumeThisPage: Boolean = false
    private var isHideThisPage: Boolean = false
    protected open val pageName: String
        get() = ""

    var isOpenCollect = true
    private var tempFromPage = ""

    /**
     * Example: the key holds "A" and page "B" pauses, so tempFromPage is "A" and the key becomes
     * "B"; if it still reads "B" at resume it goes back to "A", while a later write such as "C" is
     * left alone.
     */
    private fun checkFromPage() {
        if (tempFromPage.isNotEmpty() && pageName.isNotEmpty()) {
            if (pageName == MmkvUtils.decodeString("from_page")) {
                MmkvUtils.encode("from_page", tempFromPage)
            }
        }
    }

    val fromPage: String
        get() = MmkvUtils.decodeString("from_page")

    open val isOpenFragmentCollect: Boolean
        get() = isOpenCollect

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onHiddenCollect(hidden)
    }

    protected open fun onHiddenCollect(hidden: Boolean) {
        if (!isOpenFragmentCollect) {
            return
        }
        isHideThisPage = hidden
        if (isResumeThisPage) {
            if (hidden) {
                MmkvUtils.encode("from_page", pageName)
                CollectManager.reportFragmentLeave(pageName, "leave_page", setCollectData(), null, false, this)
            } else {
                CollectManager.reportFragmentEvent(pageName, "enter_page", setCollectData(), null, false, this)
            }
        }
    }

    override fun onPause() {
        onPauseCollect()
        super.onPause()
    }

    protected open fun onPauseCollect() {
        if (isOpenFragmentCollect && pageName.isNotEmpty()) {
            if (isResumeThisPage && !isHideThisPage) {
                CollectManager.reportFragmentLeave(pageName, "leave_page", setCollectData(), null, false, this)
                tempFromPage = MmkvUtils.decodeString("from_page")
                MmkvUtils.encode("from_page", pageName)
            }
            // Cleared even when hidden, so hidden changes stop reporting until the next resume.
            isResumeThisPage = false
        }
    }

    override fun onResume() {
        checkFromPage()
        onResumeCollect()
        super.onResume()
    }

    fun nextTransmitModel(): TransmitModel? {
        // Creates the model once and stamps the current "from_page" value on it at each call.
        transmitModel.ifNull { transmitModel = TransmitModel() }
        transmitModel?.fromPage = MmkvUtils.decodeString("from_page")
        return transmitModel
    }

    protected open fun onResumeCollect() {
        if (isOpenFragmentCollect && pageName.isNotEmpty()) {
            isResumeThisPage = true
            if (!isHideThisPage) {
                // The enter report is posted 100 ms later on the looper of the calling thread.
                Handler().postDelayed({ CollectManager.reportFragmentEvent(pageName, "enter_page", setCollectData(), null, false, this) }, 100)
            }
        }
    }

    protected open fun setCollectData(): MutableMap<String?, String?>? {
        return HashMap<String?, String?>(20)
    }

    protected open fun setLeaveCollectData(): Map<String, String>? {
        return HashMap<String, String>()
    }

    private var transmitModel: TransmitModel? = null
}
