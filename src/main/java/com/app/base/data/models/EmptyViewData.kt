/*
 * Holds mutable text and margin for an empty view; margin defaults to -1.
 */
package com.app.base.data.models

class EmptyViewData(
    var content: String = "还没有内容，去发一个吧~",
    var margin: Int = -1)
