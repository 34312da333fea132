/*
 * Hands each value to observers at most once, by guarding delivery with a pending flag that
 * setValue raises and the first delivery lowers.
 */
package com.dorvedor.mon.presentation.ui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** An event for the screen: each value set reaches the observer once, not again on resubscription. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // compareAndSet lets only one observer take each value; with several observers, the others
        // miss it.
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        // Raised before dispatch, so the delivery made inside super.setValue sees it.
        pending.set(true)
        super.setValue(value)
    }

    fun notify(event: T) {
        value = event
    }
}
