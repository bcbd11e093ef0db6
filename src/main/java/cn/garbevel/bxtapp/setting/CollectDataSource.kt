package cn.garbevel.bxtapp.setting

/**
 * A page that hands its own fields to the page events it reports.
 */
interface CollectDataSource {
    fun setCollectData(): Map<String, String>?
}
