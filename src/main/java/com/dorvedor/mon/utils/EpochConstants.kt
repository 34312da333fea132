/*
 * Holds the Unix epoch, zero milliseconds in UTC, as a Joda DateTime for comparison.
 */
package com.dorvedor.mon.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** The epoch, which the server sends for a time it does not have yet. */
object EpochConstants {
    val EPOCH: DateTime = DateTime(0L, DateTimeZone.UTC)
}
