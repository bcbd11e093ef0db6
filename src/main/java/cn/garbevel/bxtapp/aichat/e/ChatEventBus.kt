/*
 * Singleton event bus for chat that takes all its behavior from LiveBus.
 */
package cn.garbevel.bxtapp.aichat.e

import com.android.base.app.aac.LiveBus

object ChatEventBus: LiveBus() {

}
