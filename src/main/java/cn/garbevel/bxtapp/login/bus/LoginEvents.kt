package cn.garbevel.bxtapp.login.bus

import com.android.base.app.aac.LiveBus

/**
 * 消息总线
 */
object LoginEvents : LiveBus()
