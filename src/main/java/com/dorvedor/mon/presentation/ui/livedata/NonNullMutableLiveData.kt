/*
 * A MutableLiveData whose value getter asserts that the held value is non-null and throws
 * otherwise.
 */
package com.dorvedor.mon.presentation.ui.livedata

import androidx.lifecycle.MutableLiveData

/** A live value that always holds one: it starts with [initial]. */
class NonNullMutableLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
