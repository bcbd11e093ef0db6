/*
 * Marker interface with no members, returned by AppUpgradeChecker.getUpgradeInteractor.
 */
package com.android.sdk.upgrade

interface UpgradeInteractor
