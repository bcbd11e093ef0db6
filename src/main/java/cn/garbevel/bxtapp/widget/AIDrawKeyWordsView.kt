/*
 * Arranges keyword chips in rows inside clKwContainer and wraps to a new row when the running
 * width passes the screen width. addKeyWords first adds a 36 dp row, then places each KeyWordView
 * in the current row. When a word would overflow, it adds a new 40 dp row and grows the
 * container's height by 40 dp. The keyword lambda receives the tapped word.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.home.presentation.creator.data.KeyWord
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.setBottomMargin
import com.android.base.utils.android.views.setLayoutHeight
import com.android.base.utils.android.views.setLayoutWidth

class AIDrawKeyWordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var lineWidth = 0
    init {
        inflate(context, R.layout.key_words_view, this)
    }

    fun addKeyWords(keyWords:List<String>, onKeyWordClick:(String)->Unit) {
        val list = ArrayList<KeyWord>()
        keyWords.forEach {
            list.add(KeyWord(it))
        }

        val margin = dpToPx(32)

        val screenWidth = resources.displayMetrics.widthPixels
        var params = findViewById<LinearLayout>(R.id.clKwContainer).layoutParams

        var linearLayout = LinearLayout(context).apply {
            setLayoutWidth(-1)
            setLayoutHeight(dpToPx(36))
            orientation = LinearLayout.HORIZONTAL
            setBottomMargin(dpToPx(6))
        }
        findViewById<LinearLayout>(R.id.clKwContainer).addView(linearLayout)

        // Each row's width count starts at the 32 dp margin. lineWidth lives on the view but is
        // reset here on each call.
        lineWidth=margin
        list.forEach { word ->
            var item = KeyWordView(context).apply {
                setData(word.word) {
                    onKeyWordClick(word.word)
                }
            }

            val w = item.getTextWidth()
            lineWidth += w

            // Start a new row once the keywords no longer fit the screen width
            if (screenWidth-lineWidth<0) {
                // The container's height changes only through its existing layout params, by 40 dp
                // for each wrapped row.
                params.height += dpToPx(40)
                linearLayout= LinearLayout(context).apply {
                    setLayoutWidth(-1)
                    setLayoutHeight(dpToPx(40))
                    orientation = LinearLayout.HORIZONTAL
                }
                findViewById<LinearLayout>(R.id.clKwContainer).addView(linearLayout)

                // Example with a 96 px margin and a 1080 px screen: a 500 px word gives 596 and
                // fits. A 600 px word then gives 1196, which is past 1080, so it opens a new row
                // that counts 96+600=696.
                lineWidth=margin+w
            }

            linearLayout.addView(item)

        }

    }


}
