/*
 * Declares string lookup by resource id or by resource name; both take format arguments and may
 * return null.
 */
package resources

import androidx.annotation.StringRes

/** The app's strings, by resource id or by resource name; null where there is no such string. */
interface StringResourceUtil {
    fun getString(@StringRes resourceId: Int, vararg formatArgs: Any?): String?

    fun getString(resourceName: String, vararg formatArgs: Any?): String?
}
