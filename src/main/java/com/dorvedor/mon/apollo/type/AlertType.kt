/*
 * Alert kinds, each carrying its GraphQL string in rawValue; the companion's type lists every
 * constant except UNKNOWN__.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class AlertType(val rawValue: String) {
    info("info"),
    destructive("destructive"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AlertType", listOf("info", "destructive"))
    }
}
