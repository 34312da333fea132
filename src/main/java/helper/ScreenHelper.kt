/*
 * Looks up app strings by resource id, or by resource name, which is first resolved to an id.
 */
package helper

import android.app.Application
import resources.StringResourceUtil

/** The application's strings for the screens that look them up by id or by name. */
class ScreenHelper(private val application: Application) : StringResourceUtil {
    override fun getString(resourceId: Int, vararg formatArgs: Any?): String? = application.getString(resourceId, *formatArgs)

    /**
     * getIdentifier returns 0 for an unknown name, which gives null with no lookup; a known name
     * is formatted as the by-id lookup does.
     */
    override fun getString(resourceName: String, vararg formatArgs: Any?): String? =
        application.resources.getIdentifier(resourceName, "string", application.packageName)
            .takeIf { it != 0 }?.let { getString(it, *formatArgs) }
}
