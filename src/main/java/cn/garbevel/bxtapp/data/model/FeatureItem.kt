/*
 * Record of a name, prompt text and thumbnail URL, each defaulting to empty.
 */
package cn.garbevel.bxtapp.data.model

data class FeatureItem(
    val name: String = "",
    val prompt: String = "",
    val thumb_url: String = ""
)
