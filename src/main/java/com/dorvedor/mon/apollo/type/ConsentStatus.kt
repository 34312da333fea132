/*
 * Five consent states with their GraphQL strings in rawValue, plus UNKNOWN__, a constant outside
 * the schema.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class ConsentStatus(val rawValue: String) {
    consented("consented"),
    expired("expired"),
    notApplicable("notApplicable"),
    revoked("revoked"),
    withheld("withheld"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exactly the five real states in declaration order; UNKNOWN__ is left out on purpose
         * because the schema has no such value.
         */
        val type: EnumType = EnumType("ConsentStatus", listOf("consented", "expired", "notApplicable", "revoked", "withheld"))
    }
}
