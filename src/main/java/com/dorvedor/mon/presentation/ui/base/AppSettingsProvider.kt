/*
 * Declares what the app component offers the data layer, and stores the back-end address. url
 * reads the saved preference on every call and falls back to the backend_url string resource;
 * setUrl writes that preference.
 */
package com.dorvedor.mon.presentation.ui.base

import android.content.Context
import com.dorvedor.mon.R
import com.dorvedor.mon.common.ContextGetter
import kotlinx.coroutines.CoroutineScope

/** What the app component hands to the data layer: the settings, the context and the app's scope. */
interface AppSettingsProvider {
    fun settings(): AppSettings

    fun contextGetter(): ContextGetter

    val applicationScope: CoroutineScope
}

/**
 * The app's settings. [url] is the back end's root address, from which every server address is
 * derived (GraphQL, REST, the patient portal); it is the string resource backend_url unless the
 * preference of the same name sets another (the tests and the start command point it at the
 * back-end stand-in).
 */
class AppSettings(private val context: Context) {
    fun url(): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_URL, null)
            ?: context.getString(R.string.backend_url)

    /**
     * apply writes to disk later, but the next url call already sees the new value; passing null
     * removes the override, so the resource is used again.
     */
    fun setUrl(url: String?) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_URL, url).apply()
    }

    companion object {
        const val PREFERENCES = "com.dorvedor.mon.settings"
        const val KEY_URL = "backend_url"
    }
}
