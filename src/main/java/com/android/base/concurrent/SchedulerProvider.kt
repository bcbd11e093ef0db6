/*
 * Lets callers pick Rx schedulers by role, including a separate database role.
 */
package com.android.base.concurrent

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun io(): Scheduler

    fun computation(): Scheduler

    fun database(): Scheduler

    fun ui(): Scheduler
}
