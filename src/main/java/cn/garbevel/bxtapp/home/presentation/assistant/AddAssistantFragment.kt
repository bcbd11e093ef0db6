/*
 * Screen for creating a custom assistant from a title and a content text. initView sets up the
 * navigation bar, the clear buttons and two text watchers. The watchers cut each field to its cap
 * (4 and 500 characters) and refresh the counters. initView then fills the field hints from the
 * cached common_config data. Tapping confirm runs addAssistant, which checks that both fields are
 * non-empty and passes them to AssistantViewModel.addAssistant. In that call's callback it posts
 * the result on AppBus and leaves the fragment.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import cn.garbevel.bxtapp.aichat.exitFragment
import cn.garbevel.bxtapp.aichat.mapNullable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantViewModel
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import dagger.hilt.android.AndroidEntryPoint
import app.log.AppLogger

@AndroidEntryPoint
class AddAssistantFragment : Hilt_AddAssistantFragment() {

    /**
     * Fragment-scoped view model that sends the add request.
     */
    private val viewModel by viewModels<AssistantViewModel>()
    /**
     * Title character cap; the title watcher enforces it and tvTitleTips shows it as count/cap.
     */
    private var titleMaxLength = 4
    /**
     * Content character cap; the content watcher enforces it and tvTotal shows it as the fixed
     * denominator.
     */
    private var contentMaxLength = 500
    override fun getViewContent() = R.layout.fragment_add_assistant

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Pan the activity window instead of resizing it when the keyboard opens, so the focused
        // field stays visible while the layout keeps its size.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.initView(view, savedInstanceState)
        val navBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)!!
        navBar.setLeftVisible(true)
        navBar.setNavBarBackground(0)
        navBar.setLeftClickListener(AddAssistantClickListener(this))
        // tvClear empties only the content field; the content watcher then resets tvNumber to 0.
        ViewUtils.setOnClickListener(requireView().findViewById<TextView>(R.id.tvClear)!!) { requireView().findViewById<EditText>(R.id.etContent)!!.setText("") }
        // Seed the counters before any typing, since the watchers only run on later edits.
        requireView().findViewById<TextView>(R.id.tvTitleTips)!!.text = "0/$titleMaxLength"
        requireView().findViewById<TextView>(R.id.tvTotal)!!.text = "/$contentMaxLength"
        requireView().findViewById<EditText>(R.id.etTitle)!!.let {
            ViewUtils.focusAndShowKeyboard(it)
        }
        requireView().findViewById<EditText>(R.id.etTitle)!!.let {
            ViewUtils.moveCursorToEnd(it)
        }
        // maxEms limits the width in ems, not the length; the character cap comes from the watcher
        // below.
        requireView().findViewById<EditText>(R.id.etTitle)!!.maxEms = titleMaxLength
        requireView().findViewById<EditText>(R.id.etTitle)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s.mapNullable {
                    try {
                        //检测长度
                        if (this.length > titleMaxLength) {
                            // Replacing the text re-enters this watcher, and that nested pass sees
                            // exactly titleMaxLength characters, so it does not cut again.
                            // Example: pasting six characters keeps the first four.
                            this@AddAssistantFragment.view?.findViewById<EditText>(R.id.etTitle)?.setText(this.subSequence(0, titleMaxLength))
                            // setText puts the cursor at the start, so move it back to the end of
                            // the cut text.
                            this@AddAssistantFragment.view?.findViewById<EditText>(R.id.etTitle)?.setSelection(titleMaxLength)
                        }
                        // Clamp so the counter never exceeds the cap; for that six-character paste
                        // it shows 4/4 whatever length this still reports.
                        val length = if (this.length >= titleMaxLength) {
                            titleMaxLength
                        } else {
                            this.length
                        }
                        requireView().findViewById<TextView>(R.id.tvTitleTips)!!.text = "$length/$titleMaxLength"
                        // The clean icon is visible only while the title has text.
                        ViewUtils.setVisible(requireView().findViewById<ImageView>(R.id.ivClean)!!, length > 0)
                    } catch (e: Exception) {
                        // Failures here, such as requireView throwing once the view is gone, are
                        // logged instead of escaping the watcher.
                        AppLogger.error("error: ${e}")
                    }
                }
            }
        })
        // Clearing the title goes through the watcher, which resets the counter to 0/4 and hides
        // this icon.
        ViewUtils.setOnClickListener(requireView().findViewById<ImageView>(R.id.ivClean)!!) {
            requireView().findViewById<EditText>(R.id.etTitle)!!.setText("")
        }
        requireView().findViewById<EditText>(R.id.etContent)!!.maxEms = contentMaxLength
        requireView().findViewById<EditText>(R.id.etContent)!!.let {
            ViewUtils.moveCursorToEnd(it)
        }
        requireView().findViewById<EditText>(R.id.etContent)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s.mapNullable {
                    try {
                        //检测长度
                        if (this.length > contentMaxLength) {
                            this@AddAssistantFragment.view?.findViewById<EditText>(R.id.etContent)?.setText(this.subSequence(0, contentMaxLength))
                            this@AddAssistantFragment.view?.findViewById<EditText>(R.id.etContent)?.setSelection(contentMaxLength)
                        }
                        val length = if (this.length >= contentMaxLength) {
                            contentMaxLength
                        } else {
                            this.length
                        }
                        // tvNumber holds only the count; tvTotal supplies the /500 part.
                        requireView().findViewById<TextView>(R.id.tvNumber)!!.text = "$length"
                    } catch (e: Exception) {
                        AppLogger.error("error: ${e}")
                    }
                }
            }
        })
        ViewUtils.setOnClickListener(requireView().findViewById<TextView>(R.id.tvConfirm)!!) {

            addAssistant()
        }
        // Read the cached ConfigData stored under the common_config key; when it is absent, the
        // hints are left unchanged.
        val result = "common_config".let {
            AppContext.storageManager.stableStorage().get<ConfigData>(it, ConfigDataCache().type)
        }
        result?.let {
            try {
                if (it.assistantCustom.defaultTitle.isNotEmpty() == true) {
                    // Defaults go in as hints, not as text, so addAssistant still sees empty
                    // fields until the user types.
                    requireView().findViewById<EditText>(R.id.etTitle)!!.setHint(it.assistantCustom.defaultTitle)
                }
                if (it.assistantCustom.defaultAssistant.isNotEmpty() == true) {
                    requireView().findViewById<EditText>(R.id.etContent)!!.setHint(it.assistantCustom.defaultAssistant)
                }
            } catch (e: Exception) {
                AppLogger.error("error: ${e}")
            }
        }
    }

    /**
     * Whitespace-only input passes the check, because only emptiness is tested.
     */
    private fun addAssistant() {
        val title = requireView().findViewById<EditText>(R.id.etTitle)!!.text.toString()
        val content = requireView().findViewById<EditText>(R.id.etContent)!!.text.toString()
        if (title.isNotEmpty() && content.isNotEmpty()) {
            viewModel.addAssistant(title, content) {
                // Publish the callback's value on the AppBus add-assistant channel before leaving
                // the screen.
                AppBus.observeAddAssistant().postValue(it)
                exitFragment()
            }
        } else {
            // Shown when either field is empty; no request is sent.
            BaseTipsManager.showCenterMessage("请填写全部信息")
        }
    }

}
