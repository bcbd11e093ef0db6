/*
 * Builds fixed sample ArticleConfigData: five TagData entries of kinds tag, input_text and
 * input_number, plus tips whose TagValue rows reuse each entry's first argument as row key.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

fun mockArticleConfigData(): ArticleConfigData {
    // One option list is shared by entries 1, 2 and 5; entries 3 and 4 get empty lists.
    val tags = mockTags()
    val tagsData = arrayListOf<TagData>()
    val tagsValue = arrayListOf<TagValue>()

    // tag 1
    val t1 = TagContent(1, "标题1", tags, "夏天", false, false, "请输入内容", 1000)
    val tag1 = TagData("tag", t1)
    tagsValue.add(TagValue(1, "冬天"))
    // tag2
    val t2 =
        TagContent(2, "标题2", tags, "来快活啊", true, true, "请输入内容", 1000)
    val tag2 = TagData("tag", t2)
    tagsValue.add(TagValue(2, "来快活啊"))
    // tag 3 Input Text
    val t3 = TagContent(3, "标题3", listOf(), "", false, false, "请输入内容", 1000)
    val tag3 = TagData("input_text", t3)
    tagsValue.add(TagValue(3, "你有什么可豪横的"))
    // tag 4 number
    val t4 =
        TagContent(4, "标题4", listOf(), "", true, false, "请输入内容", 0, 1000)
    val tag4 = TagData("input_number", t4)
    // An Int, not a String, goes in here since value is typed Any.
    tagsValue.add(TagValue(4, 100))
    // tag 5
    val t5 = TagContent(5, "标题5", tags, "春天", false, true, "请输入内容", 1000)
    val tag5 = TagData("tag", t5)
    tagsValue.add(TagValue(5, "冬天的大教堂"))

    // Adding order sets list order, 1 through 5.
    tagsData.add(tag1)
    tagsData.add(tag2)
    tagsData.add(tag3)
    tagsData.add(tag4)
    tagsData.add(tag5)

    val tips = TagTips("不知道该写什么，试试这个", "一剑西来", tagsValue)
    return ArticleConfigData(tips, tagsData)
}

/**
 * Returns a new list on each call.
 */
private fun mockTags(): ArrayList<String> {
    val arr = arrayListOf<String>()
    arr.add("haha")
    arr.add("冬天")
    arr.add("春天")
    arr.add("夏天")
    arr.add("你好啊活泼的松鼠")
    arr.add("冬天的大教堂")
    arr.add("来快活啊绘画")
    arr.add("虚假面具面具")
    arr.add("来快活啊")
    arr.add("来快活")
    arr.add("自定义")
    return arr
}
