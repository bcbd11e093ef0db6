package cn.garbevel.bxtapp.home.presentation.creator.data

/**
 * @description: 文章生成结果
 **/
data class CreatorContentResult(
    val verified : Boolean = false,
    val result : String = ""
)
