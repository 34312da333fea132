package com.dorvedor.mon.apollo.type

import schema.EnumType
import com.google.android.gms.internal.measurement.e2_2

enum class ConsentType(val rawValue: String) {
    nightowlHipaa("nightowlHipaa"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only nightowlHipaa is passed as a known value; UNKNOWN__ is left out.
         */
        val type: EnumType = EnumType("ConsentType", e2_2.m("nightowlHipaa"))
    }
}
