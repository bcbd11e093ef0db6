/*
 * Values for CSMessage.sendState.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

const val CS_MESSAGE_SEND_STATE_ING = 0
const val CS_MESSAGE_SEND_STATE_SUC = 1
const val CS_MESSAGE_SEND_STATE_FAIL = 2
