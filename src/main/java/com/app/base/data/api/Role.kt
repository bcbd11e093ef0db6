/*
 * Converts between RoleEnum and its integer code, using the same numbers as its SerializedName
 * values.
 */
package com.app.base.data.api

fun RoleEnum.coverValue(): Int {
    return when (this) {
        RoleEnum.NORMAL -> 0
        RoleEnum.OPERATOR -> 20
        RoleEnum.MANAGER -> 30
        RoleEnum.GROUPOWNER -> 60
    }
}

/**
 * Any unknown code, such as 45, falls back to NORMAL.
 */
fun Int.toRole(): RoleEnum {
    return when (this) {
        0 -> RoleEnum.NORMAL
        20 -> RoleEnum.OPERATOR
        30 -> RoleEnum.MANAGER
        60 -> RoleEnum.GROUPOWNER
        else -> RoleEnum.NORMAL
    }
}
