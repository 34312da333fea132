/*
 * Builds a per-user preferences store; invoke names the file after the user id and initializes the
 * store at once, so callers get a ready wrapper.
 */
package factories

import android.content.Context
import android.content.SharedPreferences
import com.dorvedor.mon.common.ContextGetter
import com.dorvedor.mon.data.controller.NavigationCommand

/** Opens the preferences of one patient: a preferences file of the app named after the user id. */
object UserPreferencesDataFactory : (String, ContextGetter) -> NavigationCommand {
    /**
     * Example: userId "42" opens the file "com.dorvedor.mon.user.preferences.42"; each call
     * returns a new wrapper.
     */
    override fun invoke(userId: String, contextGetter: ContextGetter): NavigationCommand =
        UserPreferencesData("com.dorvedor.mon.user.preferences.$userId").apply { initialize(contextGetter) }

    private class UserPreferencesData(private val name: String) : NavigationCommand {
        /**
         * Null until initialize runs; until then writes are dropped, reads return the default and
         * contains returns false.
         */
        private var preferences: SharedPreferences? = null

        override fun initialize(contextGetter: ContextGetter) {
            // Private mode keeps the file to this app.
            preferences = contextGetter.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        override fun putBoolean(key: String, value: Boolean) {
            // apply updates the values in memory at once and writes them to disk in the
            // background.
            preferences?.edit()?.putBoolean(key, value)?.apply()
        }

        override fun getBoolean(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

        override fun contains(key: String): Boolean = preferences?.contains(key) ?: false

        /**
         * A stored null also yields the default.
         */
        override fun getString(key: String, default: String?): String? = preferences?.getString(key, default) ?: default
    }
}
