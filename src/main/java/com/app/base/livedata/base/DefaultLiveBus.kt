/*
 * A single shared instance of LiveBus that adds no behaviour of its own.
 */
package com.app.base.livedata.base

import com.android.base.app.aac.LiveBus

object DefaultLiveBus : LiveBus()
