/*
 * Mask component kinds, each holding its GraphQL string in rawValue; UNKNOWN__ is absent from the
 * companion's list.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class MaskComponentType(val rawValue: String) {
    cushion("cushion"),
    frame("frame"),
    headgear("headgear"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("MaskComponentType", listOf("cushion", "frame", "headgear"))
    }
}
