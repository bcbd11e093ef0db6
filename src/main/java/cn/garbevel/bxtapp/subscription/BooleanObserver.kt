/*
 * Casts every observed value to Boolean and otherwise does nothing with it.
 */
package cn.garbevel.bxtapp.subscription

import androidx.lifecycle.Observer

class BooleanObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        t as Boolean
    }
}
