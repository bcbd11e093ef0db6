/*
 * Carries limit, prompt, size and ty for a drawing request; no field has a default.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

data class AIDrawImageRequest(
    val limit: Int,
    val prompt: String,
    val size: String,
    val ty: Int,
)
