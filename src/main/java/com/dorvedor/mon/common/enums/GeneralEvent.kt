/*
 * Analytics event and parameter names, each reported as its constant's name in lowercase.
 */
package com.dorvedor.mon.common.enums

import com.dorvedor.mon.common.AnalyticsValue
import java.util.Locale

enum class GeneralEvent : AnalyticsValue {
    DEBUG_EVENT;

    /**
     * Locale.ROOT keeps the name the same under any device language: DEBUG_EVENT gives
     * debug_event.
     */
    override fun toString(): String = super.toString().lowercase(Locale.ROOT)

    enum class Param : AnalyticsValue {
        NUMBER,
        ERROR;

        override fun toString(): String = super.toString().lowercase(Locale.ROOT)
    }
}
