/*
 * Layouts headline and dataPoint, each with its GraphQL string in rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class NarrativeLayout(val rawValue: String) {
    headline("headline"),
    dataPoint("dataPoint"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Both real layouts in declared order; UNKNOWN__ is not part of the schema type.
         */
        val type: EnumType = EnumType("NarrativeLayout", listOf("headline", "dataPoint"))
    }
}
