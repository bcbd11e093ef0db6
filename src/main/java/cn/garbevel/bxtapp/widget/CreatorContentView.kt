/*
 * A form row that either takes free text or numbers, or offers a grid of selectable tags, and
 * turns what the user entered into a result object. It is set up by one of two calls:
 * configureEditor for a plain titled editor read back with getContentResult, or bindData with a
 * TagData row read back with getTagResult. setValue can prefill either kind after setup. The setup
 * call writes the view's fields (title, rowKey, limit, viewType, selectedTags), which the result
 * getters and the shared textWatcher then read. TagAdapter draws the tag grid and reports taps
 * back, so bindData's listener can update selectedTags.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.home.presentation.creator.data.CreatorContentResult
import cn.garbevel.bxtapp.home.presentation.creator.data.Tag
import cn.garbevel.bxtapp.home.presentation.creator.data.TagContent
import cn.garbevel.bxtapp.home.presentation.creator.data.TagContentResult
import cn.garbevel.bxtapp.home.presentation.creator.data.TagData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.use
import com.android.base.utils.android.views.useText
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.creator_content_view.view.*
import kotlinx.android.synthetic.main.item_article_type.*
import app.log.AppLogger

/**
 * 创作灵感所有填写内容View
 */
class CreatorContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.creator_content_view, this)
    }

    /**
     * A single adapter instance that bindData reuses for the tag grid.
     */
    internal val tagAdapter = TagAdapter(context)
    /**
     * Set only by bindData; while it is null, getTagResult returns a default TagContentResult().
     */
    private var tagContent: TagContent? = null
    /**
     * Empty until bindData copies it; setValue compares it to VIEW_TYPE_TAG to choose between tag
     * selection and text.
     */
    private var viewType = ""
    private var rowKey: Int = 0
    private var title: String = ""
    /**
     * Values that getTagResult joins with commas; tapping the custom tag in single mode stores an
     * empty entry here.
     */
    private val selectedTags = arrayListOf<String>()
    /**
     * Maximum character count enforced by textWatcher; it stays 100 unless configureEditor gets a
     * positive limit or bindData overrides it.
     */
    private var limit = 100

    fun setValue(value: Any) {
        // In tag mode the text box is hidden and only a String value is applied; a value of any
        // other type leaves the selection unchanged.
        if (viewType == VIEW_TYPE_TAG) {
            etContent.gone()
            if (value is String) {
                selectedTags.clear()
                selectedTags.add(value)
                // Marks the matching tag as the single selection and clears every other tag,
                // redrawing each one it clears; e.g. value "B" among A,B,C sets selectedIndex to
                // 1.
                tagAdapter.getItems().forEachIndexed { index, item ->
                    item as Tag
                    if (item.tag == value) {
                        tagAdapter.selectedIndex = index
                        if (!item.selected) {
                            item.selected = true
                            tagAdapter.notifyItemChanged(index)
                        }
                    } else {
                        item.selected = false
                        tagAdapter.notifyItemChanged(index)
                    }
                }
            }
        } else {
            // Other view types show the box and write value.toString(); if the text watcher is
            // attached, it trims this text to limit.
            etContent.use()
            etContent.setText(value.toString())
        }
    }

    fun getContentResult(): CreatorContentResult {
        // An empty box yields a result that holds the title instead of content, without the true
        // flag that the non-empty case passes.
        if (etContent.text.toString().isEmpty()) return CreatorContentResult(result = title)
        var content = etContent.text.toString()
        // Caps the returned text at 1000 characters whatever limit is; e.g. 1200 typed characters
        // return the first 1000.
        if (content.length > 1000) {
            content = etContent.text.toString().subSequence(0, 1000).toString()
        }
        return CreatorContentResult(true, content);
    }

    fun getTagResult(): TagContentResult {
        tagContent?.apply {
            // When etContent.useText() is true, the typed text is the answer; otherwise the
            // comma-joined selected tags are.
            if (etContent.useText()) {
                var result = etContent.text.toString()
                var pass = true
                // For a required row, an empty answer returns the label as its result without
                // setting the verified flag. A numeric answer of zero fails with the label as its
                // result, e.g. "000" parses to 0. The 6-character filter on numeric input keeps
                // toInt within Int range.
                if (required) {
                    if (result.isEmpty()) {
                        return TagContentResult(result = this.label)
                    }
                    if (etContent.inputType == InputType.TYPE_CLASS_NUMBER) {
                        if (result.toInt() == 0) {
                            pass = false
                            result = this.label
                        }
                    }
                }
                return TagContentResult(
                    verified = pass,
                    rowKey = this.rowKey,
                    label = this.label,
                    result = result
                )
            } else {
                var result = ""
                // Joins in insertion order, e.g. ["A","B"] gives "A,B"; an empty list gives "".
                selectedTags.forEach { tag ->
                    result += if (result.isNotEmpty()) ",$tag" else tag
                }
                return TagContentResult(
                    true,
                    rowKey = this.rowKey,
                    label = this.label,
                    result = result
                )
            }
        }
        // Reached only when bindData has not run, so no row is bound.
        return TagContentResult()
    }

    fun getRowKey() = rowKey

    fun configureEditor(
        title: String,
        hint: String,
        limit: Int,
        isNumber: Boolean = false,
        enableInput: Boolean = true
    ) {
        this.title = title
        tvTitle.text = title
        // A zero or negative limit keeps the previous stored value, which is 100 unless changed.
        this.limit = if (limit > 0) limit else this.limit
        // Read-only mode: the box cannot take focus by touch and shows the hint as its text rather
        // than as a hint.
        if (!enableInput) {
            etContent.isFocusableInTouchMode = false
            etContent.isCursorVisible = false
            etContent.clearFocus()
        }
        // A positive limit sets up the 6-digit numeric filter for a number, and the watcher for
        // text. Without one, the box shows 7 lines, and the watcher enforces the stored limit.
        if (limit > 0) {
            if (isNumber) {
                etContent.inputType = InputType.TYPE_CLASS_NUMBER
                etContent.filters = arrayOf(InputFilter.LengthFilter(6))
            } else if (enableInput) {
                etContent.addTextChangedListener(textWatcher)
            }
        } else {
            etContent.setLines(7)
            if (enableInput) {
                etContent.addTextChangedListener(textWatcher)
            }
        }
        if (!enableInput) {
            etContent.setText(hint)
        } else {
            // Editable boxes show the limit in the hint, e.g. hint "Name" with limit 20 becomes
            // "Name(<20)".
            val hintText = if (limit > 0) "$hint(<$limit)" else hint
            etContent.hint = hintText
            etContent.use()
        }
    }

    fun bindData(data: TagData) {
        tagContent = data.tagData
        this.viewType = data.viewType
        tagContent?.apply {
            // Copies the row's label and key into the view, so the title and both result getters
            // reflect this row.
            this@CreatorContentView.title = this.label
            this@CreatorContentView.rowKey = this.rowKey
            tvTitle.text = this@CreatorContentView.title
            val isNumber = data.isNum()
            tvStar.visibleOrGone(this.required)
            // A tag row starts with the row's default as its selection, or with the first tag when
            // no default is given.
            if (this@CreatorContentView.viewType == VIEW_TYPE_TAG) {
                selectedTags.add(
                    if (default.isNotEmpty()) {
                        default
                    } else {
                        tags[0]
                    }
                )
            }
            // Tag rows use wordLimit and other rows use the row's own limit as the cap that
            // textWatcher enforces.
            this@CreatorContentView.limit = if (data.isTag()) this.wordLimit else this.limit
            // Numeric rows accept at most 6 characters and never show the tag grid; other rows get
            // the trimming watcher.
            if (isNumber) {
                etContent.inputType = InputType.TYPE_CLASS_NUMBER
                etContent.filters = arrayOf(InputFilter.LengthFilter(6))
                rvTypes.gone()
            } else {
                etContent.addTextChangedListener(textWatcher)
                etContent.maxEms = this@CreatorContentView.limit
            }

            // The text box is shown only when the row has no tags; picking the custom tag can show
            // it again later.
            etContent.visibleOrGone(tags.isEmpty())
            etContent.hint = placeholder
            if (tags.isNotEmpty()) {
                tagAdapter.setMulti(multi)
                val datas = arrayListOf<Tag>()
                // Each tag equal to the first selected value starts selected; in single mode its
                // index also becomes the adapter's selectedIndex.
                tags.forEachIndexed { index, s ->
                    val isSelect = s == selectedTags[0]
                    if (isSelect && !multi) {
                        tagAdapter.selectedIndex = index
                    }
                    datas.add(Tag(s, isSelect))
                }
                rvTypes.use()
                rvTypes.layoutManager = GridLayoutManager(context, tagAdapter.getColumns())
                rvTypes.adapter = tagAdapter
                tagAdapter.replaceItems(datas)
                // Sizes the grid to whole rows of 48dp; e.g. 9 tags in 4 columns give 2 full rows
                // plus a partial one, so 3 rows and 144dp.
                var rows = datas.size / tagAdapter.getColumns()
                if (datas.size % tagAdapter.getColumns() > 0) {
                    rows++
                }
                rvTypes.layoutParams.height = rows * dpToPx(48)
                // The block receives the tapped Tag and keeps the text box and selectedTags in
                // step with it.
                tagAdapter.setOnItemClickListener(TagSelectRelay(this@CreatorContentView) {
                    val customTag = "自定义"
                    // Picking the custom tag shows the text box and deselects all other tags;
                    // picking any other tag hides the box.
                    if (it.tag == customTag) {
                        etContent.use()
                        tagAdapter.getItems().forEachIndexed { index, item ->
                            item as Tag
                            if (item.selected && item.tag != customTag) {
                                item.selected = false
                                tagAdapter.notifyItemChanged(index)
                            }
                        }
                    } else {
                        etContent.gone()
                    }
                    val addValue = if (it.tag == customTag) {
                        ""
                    } else {
                        it.tag
                    }
                    // Single mode replaces the selection. Multi mode clears it on the custom tag
                    // and otherwise toggles the tapped value, so tapping A twice adds it and then
                    // removes it.
                    if (!multi) {
                        selectedTags.clear()
                        selectedTags.add(addValue)
                    } else {
                        if (addValue.isEmpty()) {
                            selectedTags.clear()
                        } else {
                            if (selectedTags.contains(addValue)) {
                                selectedTags.remove(addValue)
                            } else {
                                selectedTags.add(addValue)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Grid adapter for tag chips; it tracks selection by each item's selected flag in multi mode
     * and by selectedIndex in single mode.
     */
    class TagAdapter(context: Context) : BaseListAdapter(context) {

        /**
         * 设置是否为多选
         */
        private var multi: Boolean = false
        private val columns = 4
        private val itemSpace = dpToPx(8)
        private val padding = dpToPx(16)
        /**
         * Width of one chip: the screen width minus 16dp on each side and 8dp between the 4
         * columns, split four ways. E.g. 1080px with 8dp=24px and 16dp=48px gives (1080-96-72)/4 =
         * 228px. It is computed once, when the adapter is built.
         */
        private val itemWidth = (ScreenUtils.getScreenWidth() - padding * 2 - (itemSpace * (columns - 1))) / columns

        /**
         * 获取每行列数
         */
        fun getColumns() = columns

        fun setMulti(multi: Boolean) {
            this.multi = multi
        }

        override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
            val item = getItem(position) as Tag
            val isSelect = if (multi) {
                item.selected
            } else {
                selectedIndex == position
            }
            val infoItem = viewHolder.clItemRoot
            // Every chip gets the fixed width computed above, so the 4 columns fill the row.
            infoItem.layoutParams.width = itemWidth

            viewHolder.tvTitle.run {
                text = item.tag
                setTextColor(ColorUtils.getColor(if (isSelect) R.color.black else R.color.white))
                setBackgroundResource(if (isSelect) R.drawable.common_btn_bg_radius_6 else R.drawable.bg_border_radius_6)
                click {
                    // Taps on an already-selected custom tag, or on the current single selection,
                    // are ignored so they cannot deselect it.
                    if ((item.tag == "自定义" && item.selected) || (!multi && selectedIndex == position)) return@click
                    // In single mode, the previously selected item is cleared before the tapped one
                    // toggles, so the listener sees the new state.
                    if (!multi) {
                        val oldItem = getItem(selectedIndex) as Tag
                        oldItem.selected = false
                    }
                    item.selected = !item.selected
                    onItemClickListener.onItemClick(position, item)
                }
            }
        }

        override fun createHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            // Inflated without attaching, since the RecyclerView adds the view itself.
            val mView = LayoutInflater
                .from(context)
                .inflate(
                    R.layout.item_article_type, parent,
                    false
                )
            return TagViewHolder(
                mView
            )
        }

        /**
         * Must be set through setOnItemClickListener before any chip is tapped, or the lateinit
         * access throws.
         */
        private lateinit var onItemClickListener: OnItemClickListener

        fun setOnItemClickListener(listener: OnItemClickListener) {
            this.onItemClickListener = listener
        }

        interface OnItemClickListener {
            fun onItemClick(position: Int, tag: Tag)
        }

        /**
         * Holder whose views, such as clItemRoot and tvTitle, are reached through the synthetic
         * imports via ContainerViewHolder.
         */
        class TagViewHolder(containerView: View) : ContainerViewHolder(containerView)
    }

    /**
     * One instance is shared by every addTextChangedListener call in this view. It reads limit
     * when the text changes, so a later change to limit applies to the next edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            s.mapNullable {
                try {
                    // Over-long text is cut to its first limit characters, with the cursor at the
                    // end; e.g. limit 100 and a 105-character paste keeps 100 and shows a toast.
                    // The setText call runs this method again, which stops because the length now
                    // equals limit.
                    if (length > limit) {
                        BaseTipsManager.showCenterMessage("最多输入${limit}个字")
                        etContent?.setText(subSequence(0, limit))
                        etContent?.setSelection(limit)
                    }
                } catch (e: Exception) {
                    // Any failure while trimming is logged rather than thrown.
                    AppLogger.e("error: $e")
                }
            }
        }
    }

    companion object {
        /**
         * Compared with the bound row's viewType to mark that row as a tag selector.
         */
        const val VIEW_TYPE_TAG = "tag"
    }
}
