/*
 * Device families with their GraphQL strings, plus a lookup that turns a raw string back into a
 * constant.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class FgFamily(val rawValue: String) {
    airCurve("airCurve"),
    airSense("airSense"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans entries for an exact, case-sensitive rawValue match: "airSense" gives airSense,
         * while "AirSense" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FgFamily = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        val type: EnumType = EnumType("FgFamily", listOf("airCurve", "airSense"))
    }
}
