package cn.garbevel.sysapp.web

/**
 * args and callback may be null, so check both before use.
 */
interface JsCallHandler {
    /**
     * Returns true if the call to [funcName] has been handled.
     */
    fun handleJsCall(funcName: String, args: Array<String>?, callback: JsPromptHolder?): Boolean
}
