/*
 * Resets an ArticleResultFragment once generation ends: it relabels the create button, clears both
 * generating flags, hides the loading label and shows the word count. Views are found through
 * requireView, so this must run while the fragment's view exists or it throws.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show

/**
 * Runnable: 重置生成状态
 */
internal class ResultResetRunnable(private val fragment: ArticleResultFragment) : Runnable {
    override fun run() {
        val tvCreate: TextView = fragment.requireView().findViewById(R.id.tvCreate)!!
        tvCreate.text = "重新生成"
        fragment.isGenerating = false;
        fragment.isStartStream = false
        val tvSave: TextView = fragment.requireView().findViewById(R.id.tvLoading)!!
        tvSave.hide()
        val tvWordsCount:TextView= fragment.requireView().findViewById(R.id.tvWordsCount)!!
        tvWordsCount.show()
        // The count is the character length, so a 1200-character articleContent shows "1200 字".
        tvWordsCount.text= "${fragment.articleContent.length} 字"
    }

}
