/*
 * Defines CHAT_STREAM_FINISH as "stop", a finish_reason value for chat streams.
 */
package cn.garbevel.bxtapp.aichat.data

const val CHAT_STREAM_FINISH = "stop"
