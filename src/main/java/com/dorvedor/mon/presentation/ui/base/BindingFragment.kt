package com.dorvedor.mon.presentation.ui.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** A screen that holds its view binding through a [ViewBindingDelegate] (`BindingFragment<T> by ViewBindingDelegate()`). */
interface BindingFragment<T : ViewBinding> {
    fun requireBinding(block: ((T) -> Unit)?): T

    fun bindView(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: ((T) -> Unit)?): T

    /** Keeps [binding] while [lifecycleOwner] lives. */
    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T = bindView(binding, lifecycleOwner, className, null)

    /** Keeps [binding] while [lifecycleOwner] lives, runs [onBound] on it and gives its root view. */
    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: (T) -> Unit): View =
        bindView(binding, lifecycleOwner, className, onBound).root
}
