/*
 * Pairs a cursor with a limit to fetch records page by page; neither field has a default.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

data class AIRecordListRequest(
    val cursor: String,
    val limit: Int
)
