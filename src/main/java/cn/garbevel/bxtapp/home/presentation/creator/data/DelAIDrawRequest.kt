package cn.garbevel.bxtapp.home.presentation.creator.data

/**
 * @description: 删除ai绘图请求体
 **/
data class DelAIDrawRequest(
    val res_ids: MutableList<String>
)
