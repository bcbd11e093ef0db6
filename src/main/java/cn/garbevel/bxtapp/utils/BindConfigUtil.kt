/*
 * Holds two private string constants in the companion object of a class that has no other members.
 */
package cn.garbevel.bxtapp.utils

class BindConfigUtil {
    companion object {
        private const val BindConfigAbTestName = "mobile_number_binding"
        private const val TestName = "v1"
    }
}
