/*
 * Role levels that Gson serializes as numeric-string codes, such as MANAGER as "30".
 */
package com.app.base.data.api

import com.google.gson.annotations.SerializedName

enum class RoleEnum {
    @SerializedName("0")
    NORMAL,//普通联系人
    @SerializedName("20")
    OPERATOR,//管理员
    @SerializedName("30")
    MANAGER,//经理
    @SerializedName("60")
    GROUPOWNER//群主
}
