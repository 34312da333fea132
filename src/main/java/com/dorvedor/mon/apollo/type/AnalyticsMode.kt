/*
 * Analytics modes, each with a rawValue equal to its constant name, plus UNKNOWN__, which the
 * companion's EnumType list leaves out.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class AnalyticsMode(val rawValue: String) {
    identified("identified"),
    anonymous("anonymous"),
    untracked("untracked"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AnalyticsMode", listOf("identified", "anonymous", "untracked"))
    }
}
