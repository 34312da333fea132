/*
 * Gender values with GraphQL strings in rawValue, and a lookup that turns a nullable raw string
 * into a constant.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class Gender(val rawValue: String) {
    preferNotToSay("preferNotToSay"),
    female("female"),
    male("male"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * A null argument matches no rawValue, since each is non-null, so it returns UNKNOWN__, as
         * any unlisted string does.
         */
        fun fromRawValue(rawValue: String?): Gender = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        val type: EnumType = EnumType("Gender", listOf("preferNotToSay", "female", "male"))
    }
}
