package cn.garbevel.bxtapp.home.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.data.model.CreatorTag
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantFragment
import cn.garbevel.bxtapp.home.presentation.creator.CreatorFragment
import cn.garbevel.bxtapp.home.presentation.creator.CreatorTagItemAdapter
import cn.garbevel.library.net.exception.ApiErrorException
import com.android.base.data.Resource
import com.app.base.widget.dialog.BaseTipsManager

object Util {

    /** An API error carried by the resource is shown as a tip; anything else shows nothing. */
    fun showError(resource: Resource<*>) {
        if (resource.isError) {
            val e = resource.error()
            if (e is ApiErrorException) {
                BaseTipsManager.showCenterMessage(e.message)
            }
        }
    }

    /** One page per tag: creation cards for tab type 1, assistants otherwise. */
    fun buildTabFragments(
        tags: List<CreatorTag>,
        fragments: MutableList<Fragment>,
        titles: MutableList<String>,
        tabType: Int
    ) {
        for (tag in tags) {
            if (tabType == 1) {
                fragments.add(CreatorFragment.newInstance(tag.k))
            } else {
                fragments.add(AssistantFragment.newInstance(tag.k, tag.v))
            }
            titles.add(tag.v)
        }
    }

    /** Fills the tag picker; a tap on another tag hands its position on. */
    fun setupTagList(
        context: Context,
        list: RecyclerView,
        tags: List<CreatorTag>,
        selected: Int,
        onSelect: (Int) -> Unit
    ) {
        val adapter = CreatorTagItemAdapter(context)
        adapter.setSelectedIndex(selected)
        adapter.setOnItemClickListener(object : CreatorTagItemAdapter.OnTagSelectListener {
            override fun onItemClick(position: Int) = onSelect(position)
        })
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
        adapter.replaceItems(tags)
    }

    /** The "common" tab lists what the user opened last, so it reloads after a card was opened. */
    fun isAutoRefreshTag(tag: String?): Boolean = tag == "common"

    fun copyToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
        BaseTipsManager.showCenterMessage("复制成功")
    }

    /** Shakes the delete icons of the assistants while in delete mode. */
    object ShakeAnimator {
        private val animators = mutableListOf<ValueAnimator>()

        fun shakeView(view: View) {
            val animator = ObjectAnimator.ofFloat(view, View.ROTATION, -8f, 8f)
            animator.duration = 120L
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
            animators.add(animator)
        }

        fun clearAnimations() {
            for (animator in animators) {
                animator.cancel()
                (animator as ObjectAnimator).target.let { (it as? View)?.rotation = 0f }
            }
            animators.clear()
        }
    }
}
