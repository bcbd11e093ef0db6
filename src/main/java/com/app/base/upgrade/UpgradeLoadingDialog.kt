/*
 * An AppCompatDialog subclass with no added behaviour, built with a null context.
 */
package com.app.base.upgrade

import androidx.appcompat.app.AppCompatDialog

class UpgradeLoadingDialog protected constructor() : AppCompatDialog(null)
