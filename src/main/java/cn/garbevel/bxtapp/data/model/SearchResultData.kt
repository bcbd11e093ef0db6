/*
 * Wraps a list of CardData items, defaulting to empty rather than null.
 */
package cn.garbevel.bxtapp.data.model

data class SearchResultData(
    val items: List<CardData> = emptyList()
)
