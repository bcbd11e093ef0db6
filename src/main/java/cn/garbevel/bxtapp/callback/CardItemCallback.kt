/*
 * Declares hooks for a success payload, a failure payload and completion, each typed Any.
 */
package cn.garbevel.bxtapp.callback

interface CardItemCallback {
    fun onSuccess(data:Any)
    fun onFailure(error:Any)
    fun onComplete()
}
