/*
 * Declares a class with only an empty companion object, no members.
 */
package com.app.base.utils

class DraftUtils {
    companion object
}
