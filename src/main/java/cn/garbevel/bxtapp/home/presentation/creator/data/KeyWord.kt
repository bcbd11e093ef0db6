/*
 * Pairs a word with a numeric id that defaults to zero.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

data class KeyWord(
    val word: String,
    val id: Int = 0
)
