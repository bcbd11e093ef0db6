/*
 * Wraps a nullable country list, empty by default, plus a key.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class CountryList(
    val countries:List<Country>?= ArrayList(),
    val key:String =""
)
