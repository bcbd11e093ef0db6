/*
 * Holds one serial_k string, which defaults to empty when none is set.
 */
package cn.garbevel.bxtapp.data.model

data class SerialKey(
    val serial_k: String = ""  // 序列号
)
