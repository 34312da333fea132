/*
 * Button styles text and icon, each with its GraphQL string in rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class NarrativeButtonStyle(val rawValue: String) {
    text("text"),
    icon("icon"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only the two real styles are listed; UNKNOWN__ stays outside the schema type.
         */
        val type: EnumType = EnumType("NarrativeButtonStyle", listOf("text", "icon"))
    }
}
