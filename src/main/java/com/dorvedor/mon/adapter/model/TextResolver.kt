/*
 * Turns a list row's text source into a string each time the row is shown.
 */
package com.dorvedor.mon.adapter.model

import android.content.Context
import androidx.annotation.StringRes

/** A row's text: a string resource, or a getter read each time the row is shown. */
class TextResolver(
    @StringRes private val resourceId: Int = 0,
    private val context: Context? = null,
    private val textGetter: (() -> String?)? = null,
) {
    /**
     * A getter that gives null falls back to the resource. Resource id 0 gives null. The stored
     * context is used before the argument.
     */
    fun resolve(context: Context): String? = textGetter?.invoke() ?: resourceId.takeIf { it != 0 }?.let { (this.context ?: context).getString(it) }
}
