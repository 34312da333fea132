/*
 * Implements BindingFragment by storing the binding in a field and registering a lifecycle
 * observer that clears it when the owner is destroyed. Every bind form ends in bindView. Both
 * require forms throw IllegalStateException with "No binding" while the field is null.
 */
package com.dorvedor.mon.presentation.ui.base

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.dorvedor.mon.common.log.Logger

/** Holds a screen's view binding while its view lives ([LifecycleOwner]), and forgets it after. */
class ViewBindingDelegate<T : ViewBinding> : BindingFragment<T> {
    /**
     * Renames the property getter so it does not clash on the JVM with getBinding().
     */
    @get:JvmName("binding")
    var binding: T? = null
        private set

    override fun getBinding(): T? = binding

    /**
     * Both requireBinding forms take a one-argument function, so they need distinct JVM names.
     */
    @JvmName("requireBindingOrNull")
    fun requireBinding(block: ((T) -> Unit)?): T = checkNotNull(binding) { "No binding" }.also { block?.invoke(it) }

    override fun requireBinding(block: T.() -> Unit): T = checkNotNull(binding) { "No binding" }.also { it.block() }

    fun bind(binding: T, lifecycleOwner: LifecycleOwner, className: String?) = bindView(binding, lifecycleOwner, className, null)

    override fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?): T =
        bindView(binding, lifecycleOwner, className, null)

    override fun initBinding(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: T.() -> Unit): View =
        bindView(binding, lifecycleOwner, className, onBound).root

    fun bindView(binding: T, lifecycleOwner: LifecycleOwner, className: String?, onBound: ((T) -> Unit)?): T {
        this.binding = binding
        // Each call adds its own observer; whichever owner is destroyed clears the binding held at
        // that moment.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                Logger.d("com.dorvedor.mon.ui", "binding of $className released")
                this@ViewBindingDelegate.binding = null
            }
        })
        onBound?.invoke(binding)
        return binding
    }
}
