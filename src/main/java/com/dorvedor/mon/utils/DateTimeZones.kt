/*
 * Lists the zones dates are shown in; Default asks Joda for its default zone on every call.
 */
package com.dorvedor.mon.utils

import org.joda.time.DateTimeZone

/** The time zones that dates are shown in. */
enum class DateTimeZones {
    /** The device's own zone. */
    Default;

    fun zone(): DateTimeZone = DateTimeZone.getDefault()
}
