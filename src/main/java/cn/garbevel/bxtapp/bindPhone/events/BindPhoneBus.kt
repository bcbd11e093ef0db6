/*
 * Single shared LiveBus instance that carries the bind-phone feature's events.
 */
package cn.garbevel.bxtapp.bindPhone.events

import com.android.base.app.aac.LiveBus

object BindPhoneBus : LiveBus()
