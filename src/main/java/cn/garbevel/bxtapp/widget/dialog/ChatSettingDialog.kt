/*
 * Shows a bottom sheet of chat settings in which each row opens a second, two-option bottom sheet.
 * Picking an option saves it to stable storage straight away and rewrites that row's label. The
 * reply-language row stores the picked index as an Int under "language". The voice row first sends
 * a click report through CollectManager, then stores a role string under "voice_role".
 */
package cn.garbevel.bxtapp.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.garbevel.bxtapp.data.showBottomSheetDialog
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.ChatSettingItemView
import com.android.base.utils.android.views.setClickListener
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseBottomSheetDialogFragment
import cn.lanvabex.lib.collect.CollectManager

class ChatSettingDialog:
        BaseBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_chat_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row starts with fixed text, and the lambda passed to setValue opens the picker. In
        // the listener, 1 means the first item (Chinese), so storing 1 and showing the Chinese
        // label stay in step; any other value stores that value and shows English.
        view.findViewById<ChatSettingItemView>(R.id.replayLan).setValue("中文（普通话）") {
            showBottomSheetDialog(requireContext()) {
                item1Text = "中文 (普通话)"
                item2Text = "英语"
                // requireView is used because this callback runs after onViewCreated has returned,
                // and it throws if the fragment's view is already destroyed when the choice is
                // made.
                itemListener =  {
                    AppContext.accessor.storageManager.stableStorage().putInt("language", it)
                    requireView().findViewById<ChatSettingItemView>(R.id.replayLan).setValue(if (it == 1) "中文 (普通话)" else {
                        "英语"
                    })
                }
            }
        }
        view.findViewById<ChatSettingItemView>(R.id.chatVoice).setValue("男声") {
            showBottomSheetDialog(requireContext()) {
                item1Text = "男声"
                item2Text = "女声"
                itemListener =  {
                    val role: String
                    if(it == 1){
                        // Choice 1 (male voice) maps to role "xiaoyu" with a "gentle" click
                        // report, and any other choice maps to "xiaoyan" with "lady".
                        role = "xiaoyu"
                        val params = HashMap<String, String>()
                        params["page"] = "settingsPage"
                        params["type"] = "button"
                        params["name"] = "gentle"
                        CollectManager.reportSimple("click", params)
                    }else{
                        // The row label is derived back from the role string rather than the
                        // index, so renaming "xiaoyu" here needs the same change in that
                        // comparison, or the row would always read female.
                        role = "xiaoyan"
                        val params = HashMap<String, String>()
                        params["page"] = "settingsPage"
                        params["type"] = "button"
                        params["name"] = "lady"
                        CollectManager.reportSimple("click", params)
                    }
                    AppContext.accessor.storageManager.stableStorage().putString("voice_role", role)
                    requireView().findViewById<ChatSettingItemView>(R.id.chatVoice).setValue(if (role == "xiaoyu") "男声" else {
                        "女声"
                    })
                }
            }
        }
        view.findViewById<ChatSettingItemView>(R.id.voiceSpeed).setValue("1.0倍速") {

        }

        // Both buttons only dismiss; nothing is saved here because each picker listener has
        // already written its value.
        requireView().findViewById<ImageView>(R.id.ivClose).setClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.tvOK).setClickListener { dismiss() }
    }

    companion object {
        val defaultIndex = 0
    }
}
