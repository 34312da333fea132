/*
 * Names RAD-only analytics events, reported in lower case.
 */
package com.dorvedor.devices.rad.model

import com.dorvedor.mon.common.AnalyticsValue
import java.util.Locale

/** The RAD devices' own analytics events. */
enum class AnalyticsEvent : AnalyticsValue {
    FG_DATE_TIME;

    /**
     * Locale.ROOT yields "fg_date_time" in every locale.
     */
    override fun toString(): String = super.toString().lowercase(Locale.ROOT)
}
