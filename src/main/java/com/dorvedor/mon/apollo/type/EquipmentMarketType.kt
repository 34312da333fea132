/*
 * Market kinds for equipment, each constant carrying its exact GraphQL string as rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class EquipmentMarketType(val rawValue: String) {
    insuranceDriven("insuranceDriven"),
    primarilyReimbursed("primarilyReimbursed"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Both real values in declared order; UNKNOWN__ is omitted, so the schema type knows only
         * these two names.
         */
        val type: EnumType = EnumType("EquipmentMarketType", listOf("insuranceDriven", "primarilyReimbursed"))
    }
}
