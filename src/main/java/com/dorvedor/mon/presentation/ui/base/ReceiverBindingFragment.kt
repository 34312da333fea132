package com.dorvedor.mon.presentation.ui.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A screen that keeps its view binding while its view lives, whose blocks get the binding as their
 * receiver (the form the mask wizard's steps are written to; [BindingFragment] hands it as a parameter).
 */
interface ReceiverBindingFragment<T : ViewBinding> {
    fun getBinding(): T?

    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T

    /** Keeps [binding], runs [onBound] on it and answers its root view. */
    fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: T.() -> Unit): View

    /** The binding, after [block] ran on it; throws while there is no view. */
    fun requireBinding(block: T.() -> Unit): T
}

/** [ReceiverBindingFragment] on a [ViewBindingDelegate]. */
class BindingFragmentDelegate<T : ViewBinding> : ReceiverBindingFragment<T> {
    private val delegate = ViewBindingDelegate<T>()

    override fun getBinding(): T? = delegate.binding

    override fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T =
        delegate.bindView(binding, lifecycleOwner, className, null)

    override fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: T.() -> Unit): View =
        delegate.bindView(binding, lifecycleOwner, className) { it.onBound() }.root

    override fun requireBinding(block: T.() -> Unit): T = delegate.requireBinding { it.block() }
}
