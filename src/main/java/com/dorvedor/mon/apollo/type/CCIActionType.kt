/*
 * Action kinds as they stand in the schema, each holding its exact GraphQL string in rawValue;
 * UNKNOWN__ is not a schema value.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class CCIActionType(val rawValue: String) {
    LocalAction("LocalAction"),
    CCIWebview("CCIWebview"),
    NoAction("NoAction"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The three names match the declared constants in order; a constant added above without an
         * entry here makes the enum and schema type disagree.
         */
        val type: EnumType = EnumType("CCIActionType", listOf("LocalAction", "CCIWebview", "NoAction"))
    }
}
