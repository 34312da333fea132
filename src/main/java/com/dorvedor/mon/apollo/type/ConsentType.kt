/*
 * Consent kinds with one real value whose rawValue equals its name; UNKNOWN__ is not in the schema
 * list.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class ConsentType(val rawValue: String) {
    nightowlHipaa("nightowlHipaa"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ConsentType", listOf("nightowlHipaa"))
    }
}
