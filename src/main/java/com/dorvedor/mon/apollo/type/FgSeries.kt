/*
 * Device series with their GraphQL strings, plus a string-to-constant lookup.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class FgSeries(val rawValue: String) {
    air10("air10"),
    air11("air11"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Case-sensitive match on rawValue: "air11" gives air11, while "Air11" or "air12" falls
         * back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FgSeries = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        val type: EnumType = EnumType("FgSeries", listOf("air10", "air11"))
    }
}
