/*
 * A response that carries only a success flag, which defaults to true.
 */
package com.app.base.data.api

class SimpleResponse(
    var succeed: Boolean = true
)
