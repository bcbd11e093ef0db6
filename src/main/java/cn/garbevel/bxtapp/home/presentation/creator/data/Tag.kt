/*
 * Pairs a tag label with a mutable selected flag that defaults to false.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

data class Tag(
    val tag: String = "",
    var selected: Boolean = false
)
