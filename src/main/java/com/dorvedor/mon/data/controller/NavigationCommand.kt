/*
 * A key-value store contract that must be initialized with a context getter before use. Reads take
 * a default for keys that are missing.
 */
package com.dorvedor.mon.data.controller

import com.dorvedor.mon.common.ContextGetter

/** One patient's key-value preferences (the type [UserPreferencesSharedRepository] keeps them in). */
interface NavigationCommand {
    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, default: Boolean): Boolean

    fun contains(key: String): Boolean

    /** Opens the store; reads and writes before this find nothing. */
    fun initialize(contextGetter: ContextGetter)

    fun getString(key: String, default: String?): String?
}
