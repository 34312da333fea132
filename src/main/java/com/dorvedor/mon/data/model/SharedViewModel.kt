/*
 * Holds, as an enum nested in a ViewModel, the requests a profile screen can pass up to its host.
 */
package com.dorvedor.mon.data.model

import androidx.lifecycle.ViewModel

/** What a profile screen asks its host to do next. */
class SharedViewModel : ViewModel() {
    /**
     * One constant per request; the SYSTEM_NOTIFICATIONS_DISABLED ones differ only in the
     * notification kind they concern.
     */
    enum class Event {
        CHANGE_PASSWORD,
        CHANGE_EMAIL,
        SELECT_TIME_ZONE,
        SYSTEM_NOTIFICATIONS_DISABLED_COACHING,
        SYSTEM_NOTIFICATIONS_DISABLED_CLEANING,
        SYSTEM_NOTIFICATIONS_DISABLED_BADGE,
        SYSTEM_NOTIFICATIONS_DISABLED_ANNOUNCEMENTS,
        SYSTEM_NOTIFICATIONS_DISABLED_STREAKS,
        SYSTEM_NOTIFICATIONS_DISABLED_REPLACEMENT,
        SYSTEM_NOTIFICATIONS_DISABLED_RESUPPLY
    }
}
