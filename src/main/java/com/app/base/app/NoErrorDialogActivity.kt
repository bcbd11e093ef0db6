package com.app.base.app

/**
 * 实现此接口的Activity不会弹出重新登录对话框.
 */
interface NoErrorDialogActivity
