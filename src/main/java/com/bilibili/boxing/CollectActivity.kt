/*
 * Base activity that turns lifecycle callbacks into page-analytics reports and resolves a
 * TransmitModel passed between screens. onStart reports launch, onResume enter, onPause leave and
 * onStop hide, each only while isOpenActivityCollect() returns true. On leave the page name is
 * written to the shared "from_page" key, which the next page's enter reads as its origin. onCreate
 * fills mTransmitModel before subclasses use it, and subclasses supply pageName, the report data
 * maps and onDestroyForData.
 */
package com.bilibili.boxing

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.garbevel.bxtapp.aichat.ifNull
import cn.lanvabex.lib.collect.CollectManager
import cn.lanvabex.lib.collect.utils.MmkvUtils
import com.android.base.data.TransmitModel
import java.util.HashMap

/**
 * Description: base activity, include handling for automatic burial points
 */
abstract class CollectActivity : AppCompatActivity() {
    /**
     * Origin page for this screen, copied from the shared "from_page" key on the first enter and
     * then kept for the activity's lifetime.
     */
    private var fromPage = ""

    var mTransmitModel: TransmitModel? = null

    var isOpenCollect = true

    val curFromPage: String
        get() = fromPage

    abstract fun onDestroyForData()

    protected open val pageName: String?
        get() = ""

    val newestFromPage: String
        get() = MmkvUtils.decodeString("from_page") ?: ""

    open fun isOpenActivityCollect(): Boolean {
        return isOpenCollect
    }

    override fun onDestroy() {
        // Subclass data cleanup runs before the framework's own onDestroy.
        onDestroyForData()
        super.onDestroy()
    }

    protected open fun onEnterCollect() {
        if (isOpenActivityCollect()) {
            // Filled only once: this page writes its own name on leave, so re-reading on a later
            // resume would make the page its own origin.
            if (fromPage.isEmpty()) {
                fromPage = newestFromPage
            }
            CollectManager.reportActivityEnter(pageName, "enter_page", setCollectData(), null, false, this)
        }
    }

    protected open fun onHideCollect() {
        if (isOpenActivityCollect()) {
            CollectManager.reportActivityDirect(pageName, "hide", null, null, false, this)
        }
    }

    protected open fun onLaunchCollect() {
        if (isOpenActivityCollect()) {
            CollectManager.reportActivityOnce(pageName, "launch", null, null, true, this)
        }
    }

    protected open fun onLeaveCollect() {
        if (isOpenActivityCollect()) {
            CollectManager.reportActivityLeave(pageName, "leave_page", setLeaveCollectData(), null, false, this)
            // A null or empty name leaves the stored key unchanged, so the next page still sees
            // the earlier origin.
            if (!pageName.isNullOrEmpty()) {
                MmkvUtils.encode("from_page", pageName)
            }
        }
    }

    protected open fun setCollectData(): MutableMap<String?, String?>? {
        return hashMapOf<String?, String?>()
    }

    protected open fun setLeaveCollectData(): Map<String?, String?>? {
        return HashMap<String?, String?>()
    }

    open fun createTransmitModel(): TransmitModel? {
        return TransmitModel()
    }

    open fun setTransmitIntent(intent: Intent?, model: TransmitModel?) {
        // The extra key must match the one getTransmitModel reads.
        intent?.putExtra("transmit_model", model)
    }

    fun isOpenActivityCollect(isOpen: Boolean) {
    }

    private fun getTransmitModel(savedInstanceState: Bundle?) {
        // Sources are tried in order: the intent extra, then the saved instance state, then a new
        // empty TransmitModel, so mTransmitModel ends up non-null.
        var intentTransmitModel: Any? = null
        intent?.let { intentTransmitModel = it.getSerializableExtra("transmit_model") }
        // The type check skips any other Serializable stored under the same key.
        if (intentTransmitModel != null && intentTransmitModel is TransmitModel) {
            mTransmitModel = intentTransmitModel as TransmitModel
        }
        mTransmitModel.ifNull {
            var transmitModel: Any? = null
            savedInstanceState?.apply {
                transmitModel = getSerializable("transmit_model")
            }
            if (transmitModel != null && transmitModel is TransmitModel) {
                mTransmitModel = transmitModel as TransmitModel
            }
        }
        mTransmitModel.ifNull {
            mTransmitModel = TransmitModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTransmitModel(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        onLeaveCollect()
    }

    override fun onResume() {
        super.onResume()
        onEnterCollect()
    }

    override fun onStart() {
        super.onStart()
        onLaunchCollect()
    }

    override fun onStop() {
        super.onStop()
        onHideCollect()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

    }
}
