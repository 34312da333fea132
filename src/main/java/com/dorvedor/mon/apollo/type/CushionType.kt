/*
 * Cushion shapes, each with a rawValue that spells its constant name exactly.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class CushionType(val rawValue: String) {
    fullFace("fullFace"),
    nasal("nasal"),
    nasalPillows("nasalPillows"),
    oral("oral"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the four schema values; UNKNOWN__ is kept out, so its name must not be sent
         * as a real value.
         */
        val type: EnumType = EnumType("CushionType", listOf("fullFace", "nasal", "nasalPillows", "oral"))
    }
}
