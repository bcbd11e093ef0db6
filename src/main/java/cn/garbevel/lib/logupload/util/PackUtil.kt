/*
 * Declares an empty class whose companion object has no members.
 */
package cn.garbevel.lib.logupload.util

class PackUtil {
    companion object {
    }
}
