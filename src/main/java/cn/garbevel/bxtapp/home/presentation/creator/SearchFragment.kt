/*
 * Runs a keyword search whose screen depends on the stored model value: 1 uses CreatorItemAdapter,
 * other values use a SimpleListAdapter with AssistantItemBinder, each in a two-column grid.
 * initView sets the window mode, nav bar and adapter at once, and setupViews wires the input
 * controls only after a 300 ms delay. search validates the text and calls MainViewModel.itemSearch
 * with the text and model. Its callback fills the creator adapter for 1 or the assistant adapter
 * for 0 and toggles the empty view.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.SearchResultData
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantItemBinder
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.SimpleListAdapter
import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.utils.android.views.clicks
import com.android.base.utils.android.views.visibleIf
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_creator_search.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mAssistantItemBinder: AssistantItemBinder

    internal val viewModel: MainViewModel by viewModels()

    /**
     * Created lazily, so requireContext runs only once attached; for any model value only one of
     * the two adapters is ever touched, by initData and search.
     */
    private val creatorAdapter by lazy {
        CreatorItemAdapter(requireContext())
    }
    private val mAssistantAdapter by lazy {
        SimpleListAdapter(requireContext())
    }

    /**
     * Read under the key "model"; 1 selects the creator title and adapter, any other value the
     * assistant ones.
     */
    private val model: Int by StoredValueProperty("model")


    override fun isFullScreen(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // ADJUST_PAN pans the window to keep the focused field visible rather than resizing the
        // layout.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.initView(view, savedInstanceState)
        initView()

        // 稍后再初始化输入框并弹出键盘
        lifecycleScope.launch {
            // Until this finishes, the search button, clear button and editor action have no
            // listeners; the coroutine uses the fragment's lifecycleScope, so it is cancelled if
            // the fragment is destroyed first.
            delay(300L)
            setupViews()
        }

        // Runs before setupViews, so the list has its adapter before any search can be started.
        initData()
    }

    override fun getViewContent() = R.layout.fragment_creator_search


    // 初始化View
    private fun initView() {
        appNavBar.setLeftVisible(true)
        val title = if (model == 1)
            "创作场景搜索" else "私人助理搜索"
        appNavBar.setTitle(title)
        appNavBar.setNavBarBackground(Color.TRANSPARENT)
        appNavBar.setLeftClickListener(BackClickListener(this))
    }


    // 初始化监听
    private fun setupViews() {
        tvSearch.clicks { search() }
        searchEmptyView.setMessage("暂无数据")
        etSearch.requestFocus()
        etSearch.isFocusable = true
        etSearch.isFocusableInTouchMode = true
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            // Keeps ivClean visible only while the field holds text.
            override fun afterTextChanged(s: Editable) {
                s.mapNullable {
                    ivClean.visibleIf(isNotEmpty())
                }
            }
        })


        // 搜索键按钮
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this))


        // 清除按钮
        ivClean.clicks {
            // Setting empty text fires afterTextChanged, which then hides ivClean.
            etSearch.setText("")
        }


        // 弹出键盘
        KeyboardUtils.showSoftInput()
    }


    internal fun search() {
        // The keyboard is hidden before validation, so it also closes when the empty-input tip
        // appears.
        KeyboardUtils.hideSoftInput(requireActivity())
        val searchText = etSearch.text.toString()
        if (searchText.isEmpty()) {
            BaseTipsManager.showCenterMessage("搜索关键词不能为空")
        } else {
            model.let {
                viewModel.itemSearch(searchText, it) { data: SearchResultData ->
                    val list = data.items ?: emptyList()
                    searchEmptyView.visibleIf(data.items.isNullOrEmpty())
                    // Only 1 and 0 have branches; any other model value updates just the empty
                    // view.
                    when (it) {
                        1 -> {
                            creatorAdapter.replaceItems(list)
                        }

                        0 -> {
                            // Clearing first stops results from an earlier search from piling up.
                            mAssistantAdapter.clearItems()
                            mAssistantAdapter.addItems(list)
                        }
                    }
                }
            }
        }
    }


    private fun initData() {
        if (model == 1) {
            creatorAdapter.setItemClickListener(CreatorCardClickHandler(this))
            // Both branches use a two-column grid.
            rvList.layoutManager = GridLayoutManager(requireContext(), 2)
            rvList.adapter = creatorAdapter
        } else {
            mAssistantAdapter.register(CardData::class.java, mAssistantItemBinder)
            rvList.layoutManager = GridLayoutManager(requireContext(), 2)
            rvList.adapter = mAssistantAdapter
            // The binder's callback holds this fragment through CardItemCallbackImpl.
            mAssistantItemBinder.setCallback(CardItemCallbackImpl(this))
        }
    }

}
