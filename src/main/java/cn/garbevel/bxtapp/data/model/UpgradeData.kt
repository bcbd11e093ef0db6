/*
 * Describes an upgrade check result: changelog, download URL, target and minimum versions, and
 * flags for whether an update exists or is forced. SerializedName maps the snake_case JSON keys
 * onto these properties.
 */
package cn.garbevel.bxtapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * All defaults leave every string empty and every flag false, so a no-argument instance reports
 * isUpgrade and forceUpgrade as false.
 */
data class UpgradeData(
    @SerializedName("update_log")
    val updateLog: String = "",

    @SerializedName("d_url")
    val downloadUrl: String = "",

    @SerializedName("force_update")
    val forceUpgrade: Boolean = false,

    @SerializedName("is_update")
    val isUpgrade: Boolean = false,

    val version: String = "",

    @SerializedName("min_version")
    val minVersion: String = "",

    @SerializedName("l_switch")
    val switch: Boolean = false
) {
    override fun toString(): String {
        return "UpgradeData(updateLog=$updateLog, downloadUrl=$downloadUrl, forceUpgrade=$forceUpgrade, isUpgrade=$isUpgrade, version=$version, minVersion=$minVersion, switch=$switch)"
    }
}
