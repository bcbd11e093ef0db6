/*
 * Gson reads the JSON key "package", a Kotlin keyword, into packageInfo; both lists default empty.
 */
package cn.garbevel.bxtapp.data.model

import com.google.gson.annotations.SerializedName

data class VipPackage(
    val items: List<FeatureItem> = listOf(),
    @SerializedName("package")
    val packageInfo: List<PackageInfo> = listOf()//商品的列表
)
