/*
 * A single-method source of a Context, so a lambda can supply it.
 */
package com.dorvedor.mon.common

import android.content.Context

/** Hands out the application's context to the layers that are built without one. */
fun interface ContextGetter {
    fun getContext(): Context
}
