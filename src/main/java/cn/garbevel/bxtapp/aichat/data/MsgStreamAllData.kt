/*
 * Pairs question message q with answer message a, both defaulting to empty messages.
 */
package cn.garbevel.bxtapp.aichat.data

data class MsgStreamAllData(var q: Message = Message(), var a: Message = Message())
