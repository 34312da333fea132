package com.dorvedor.mon.presentation.ui.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** A fragment that keeps its view binding while its view lives (the mask wizard's steps). */
interface BindingFragment<T : ViewBinding> {
    fun getBinding(): T?

    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T

    /** Keeps [binding], runs [onBound] on it and answers its root view. */
    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: T.() -> Unit): View

    /** The binding, after [block] ran on it; throws while there is no view. */
    fun requireBinding(block: T.() -> Unit): T
}

/** [BindingFragment] on a [ViewBindingDelegate]. */
class BindingFragmentDelegate<T : ViewBinding> : BindingFragment<T> {
    private val delegate = ViewBindingDelegate<T>()

    override fun getBinding(): T? = delegate.binding

    override fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T =
        delegate.bind(binding, lifecycleOwner, className)

    override fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: T.() -> Unit): View =
        delegate.bindView(binding, lifecycleOwner, className) { it.onBound() }.root

    override fun requireBinding(block: T.() -> Unit): T = delegate.requireBinding { it.block() }
}
