/*
 * Immutable description of an available upgrade, with the untyped raw payload kept alongside.
 */
package com.android.sdk.upgrade

data class UpgradeInfo(
  val isNewVersion: Boolean,
  val isForce: Boolean,
  val versionName: String,
  val downloadUrl: String,
  val description: String,
  val digitalAbstract: String,
  val raw: Any?
)
