/*
 * Cushion materials, each holding its GraphQL string in rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class CushionMaterial(val rawValue: String) {
    fabric("fabric"),
    memoryFoam("memoryFoam"),
    silicone("silicone"),
    /**
     * unspecified is a real schema value and appears in type, unlike UNKNOWN__, which the schema
     * never sends.
     */
    unspecified("unspecified"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("CushionMaterial", listOf("fabric", "memoryFoam", "silicone", "unspecified"))
    }
}
