/*
 * Device subtypes PAP and RC keep their names as rawValue; UNKNOWN__ sits outside the schema list.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class FgDeviceSubtype(val rawValue: String) {
    PAP("PAP"),
    RC("RC"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FgDeviceSubtype", listOf("PAP", "RC"))
    }
}
