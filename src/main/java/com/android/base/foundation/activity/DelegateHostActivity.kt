package com.android.base.foundation.activity

/**
 * An activity that takes delegates (see ComponentInjector).
 */
interface DelegateHostActivity
