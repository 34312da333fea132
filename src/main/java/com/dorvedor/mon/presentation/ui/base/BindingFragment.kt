/*
 * A contract for screens that hold their view binding for the life of a lifecycle owner. The two
 * initBinding forms differ only in returning the binding or its root view after the setup block
 * runs, and requireBinding is for code that must have a view.
 */
package com.dorvedor.mon.presentation.ui.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A screen that keeps its view binding while its view lives (`BindingFragment<T> by ViewBindingDelegate()`);
 * its blocks get the binding as their receiver.
 */
interface BindingFragment<T : ViewBinding> {
    /**
     * Null before a binding is given and after its owner was destroyed.
     */
    fun getBinding(): T?

    /** Keeps [binding] while [lifecycleOwner] lives. */
    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T

    /** Keeps [binding] while [lifecycleOwner] lives, runs [onBound] on it and gives its root view. */
    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: T.() -> Unit): View

    /** The binding, after [block] ran on it; throws while there is no view. */
    fun requireBinding(block: T.() -> Unit): T
}
