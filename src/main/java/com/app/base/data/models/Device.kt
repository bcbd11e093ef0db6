package com.app.base.data.models

/**
 * Every field is required, so callers must supply all eight values.
 */
data class Device(
    val Platform: Int, //设备平台
    val Mid: Int,
    val DeviceToken: String, //设备token
    val Version: String, // app版本号
    val Model: String, //设备型号
    val UserDeviceId: String, //手机唯一Id
    val Channel: String, // app渠道商
    val UserId: String
)
