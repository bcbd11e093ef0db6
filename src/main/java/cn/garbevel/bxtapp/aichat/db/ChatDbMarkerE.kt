/*
 * Declares an empty class, ChatDbMarkerE, which has no members.
 */
package cn.garbevel.bxtapp.aichat.db

class ChatDbMarkerE
