/*
 * Mask makers known to the schema, each storing its exact GraphQL string in rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class MaskManufacturer(val rawValue: String) {
    dorvedor("dorvedor"),
    loewenstein("loewenstein"),
    philipsRespironics("philipsRespironics"),
    fisherPaykel("fisherPaykel"),
    bmc("bmc"),
    reactHealth("reactHealth"),
    sefam("sefam"),
    airLiquideHealthcare("airLiquideHealthcare"),
    /**
     * other is a real schema value and is listed in type, unlike UNKNOWN__, which no schema value
     * names.
     */
    other("other"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Nine names in declared order, every constant but UNKNOWN__.
         */
        val type: EnumType = EnumType("MaskManufacturer", listOf("dorvedor", "loewenstein", "philipsRespironics", "fisherPaykel", "bmc", "reactHealth", "sefam", "airLiquideHealthcare", "other"))
    }
}
