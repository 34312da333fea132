/*
 * Formats a time zone's long display name in the device's default locale.
 */
package timezone

import java.util.Locale
import java.util.TimeZone

object TimeZoneFormatter {
    /** The zone's long name in the device's language, e.g. "Central European Standard Time". */
    fun displayName(timeZone: TimeZone): String = timeZone.getDisplayName(Locale.getDefault())
}
