/*
 * Holds one package's display fields; prices stay as strings, and every field has a default.
 */
package cn.garbevel.bxtapp.data.model

data class PackageInfo(
    val title: String = "",                // 标题
    val price: String = "",                // 单价
    val market_price: String = "",         // 原价
    val desc: String = "",                 // 描述
    val ty: Int = 0,
    val hot: Hot? = null
)
