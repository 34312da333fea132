/*
 * Component kinds with GraphQL strings in rawValue; the schema list holds three names and leaves
 * out UNKNOWN__.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class FgComponentType(val rawValue: String) {
    humidifierTub("humidifierTub"),
    filter("filter"),
    tube("tube"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FgComponentType", listOf("humidifierTub", "filter", "tube"))
    }
}
