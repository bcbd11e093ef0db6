/*
 * Wraps a list of PackageInfo entries, which is empty when none is given.
 */
package cn.garbevel.bxtapp.data.model

data class PackageListData(
    val packageInfo: List<PackageInfo> = emptyList()
)
