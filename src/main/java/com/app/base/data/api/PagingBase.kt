/*
 * An open base class holding the has-next flag and the next-page cursor for paged results.
 */
package com.app.base.data.api

open class PagingBase(
    var has_next:Boolean = false,
    var next_cursor: String = ""
)
