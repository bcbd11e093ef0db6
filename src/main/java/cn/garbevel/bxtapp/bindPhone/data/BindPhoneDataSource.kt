/*
 * Declares BindPhoneDataSource, an interface with no members.
 */
package cn.garbevel.bxtapp.bindPhone.data

interface BindPhoneDataSource
