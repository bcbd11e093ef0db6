/*
 * Wraps a list of FeatureItem entries, defaulting to an empty list.
 */
package cn.garbevel.bxtapp.data.model

data class FeatureListData(
    val items: List<FeatureItem> = listOf()
)
