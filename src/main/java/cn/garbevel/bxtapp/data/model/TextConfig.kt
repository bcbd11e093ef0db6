/*
 * Carries text-input settings, a word limit plus titles and placeholders for the limit and the
 * prompt, and can be passed between components as a Parcelable.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Built without arguments, word_limit is 1000 and every text field is empty.
 */
@Parcelize
data class TextConfig(
    val word_limit: Int = 1000,
    val word_limit_title: String = "",
    val word_limit_placeholder: String = "",
    val prompt_title: String = "",
    val prompt_placeholder: String = ""
) :
    Parcelable {
    override fun toString(): String {
        return "TextConfig(word_limit=$word_limit, word_limit_title=$word_limit_title, word_limit_placeholder=$word_limit_placeholder, prompt_title=$prompt_title, prompt_placeholder=$prompt_placeholder)"
    }
}
