package cn.garbevel.bxtapp.home.presentation.creator.data

/**
 * 校验结果
 */
data class TagContentResult (
    val verified: Boolean = false,
    val rowKey: Int = 0,
    val label: String = "", // 失败的原因
    val result: String = "" // 成功的数据
)
