/*
 * Corner positions, each with a rawValue equal to its constant name.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class NarrativeAnchorPoint(val rawValue: String) {
    topRight("topRight"),
    topLeft("topLeft"),
    bottomRight("bottomRight"),
    bottomLeft("bottomLeft"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Four schema corners only; UNKNOWN__ is left out, so its name is no schema value.
         */
        val type: EnumType = EnumType("NarrativeAnchorPoint", listOf("topRight", "topLeft", "bottomRight", "bottomLeft"))
    }
}
