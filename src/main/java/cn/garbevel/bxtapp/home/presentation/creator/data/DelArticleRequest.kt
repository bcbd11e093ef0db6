package cn.garbevel.bxtapp.home.presentation.creator.data

/**
 * @description: 删除文章请求体
 **/
data class DelArticleRequest(
    //文章id
    val article_ids : MutableList<String>
)
