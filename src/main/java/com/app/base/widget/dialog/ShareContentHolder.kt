package com.app.base.widget.dialog

/**
 * Mutable slot; shareContent is null until something assigns it.
 */
class ShareContentHolder {
    var shareContent: ShareContent? = null
}
