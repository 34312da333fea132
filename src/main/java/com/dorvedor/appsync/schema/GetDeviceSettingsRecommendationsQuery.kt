/*
 * Describes the GetDeviceSettingsRecommendations query for AppSyncClient. The query text and the
 * mapper share the SETTINGS list, so each setting name is both selected and read back into
 * Recommendation.recommendation. The query takes no variables, and its Data marshaller writes
 * nothing.
 */
package com.dorvedor.appsync.schema

import com.amazonaws.apollographql.apollo.api.Operation
import com.amazonaws.apollographql.apollo.api.OperationName
import com.amazonaws.apollographql.apollo.api.Query
import com.amazonaws.apollographql.apollo.api.ResponseField
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller
import com.amazonaws.apollographql.apollo.api.ResponseReader

/** GetDeviceSettingsRecommendations query: the patient's recommendations of machine settings, each with its type, state and settings. */
class GetDeviceSettingsRecommendationsQuery :
    Query<GetDeviceSettingsRecommendationsQuery.Data, GetDeviceSettingsRecommendationsQuery.Data, Operation.Variables> {

    /**
     * Each SETTINGS name becomes one selection line under recommendation, so adding a name there
     * requests it without editing this text.
     */
    override fun queryDocument(): String =
        "query GetDeviceSettingsRecommendations {\n  getDeviceSettingsRecommendations {\n    recommendationType\n    status\n" +
            "    recommendation {\n      ${SETTINGS.joinToString("\n      ")}\n    }\n  }\n}"

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Each list element is read as an object into a Recommendation; if the list is missing, Data
     * holds null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        Data(reader.readList(LIST) { item -> item.readObject { Recommendation(it) } })
    }

    override fun wrapData(data: Data): Data = data

    override fun name(): OperationName = OperationName { "GetDeviceSettingsRecommendations" }

    override fun operationId(): String = "GetDeviceSettingsRecommendations"

    class Data(val getDeviceSettingsRecommendations: List<Recommendation>?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { }
    }

    /** One recommendation: [recommendation] holds its settings by name (numbers as Int). */
    class Recommendation(reader: ResponseReader) {
        val recommendationType: String? = reader.readString(TYPE)
        val status: String? = reader.readString(STATUS)
        /**
         * All ten names get a key, null when the answer lacks that setting, and a missing
         * recommendation object gives an empty map; for example, rampTime arriving as 15.0 reads
         * as 15, while eprEnable true reads as the string "true".
         */
        val recommendation: Map<String, Any?> = reader.readObject(SETTINGS_OBJECT) { r ->
            SETTINGS.associateWith { name -> if (name in NUMBERS) r.readInt(int(name)) else r.readString(string(name)) }
        } ?: emptyMap()
    }

    private companion object {
        val SETTINGS = listOf("autoSetComfort", "rampEnable", "rampTime", "eprEnable", "eprType", "eprPressure", "maskSetting", "humidityLevel", "humidityEnable", "climateControl")
        /**
         * These settings are read with readInt; every other name is read with readString.
         */
        val NUMBERS = setOf("rampTime", "eprPressure", "humidityLevel")
        /**
         * Both helpers use the name as response and field name, nullable and without arguments.
         */
        fun string(name: String): ResponseField = ResponseField.forString(name, name, null, true, emptyList())
        fun int(name: String): ResponseField = ResponseField.forInt(name, name, null, true, emptyList())
        val LIST: ResponseField = ResponseField.forList("getDeviceSettingsRecommendations", "getDeviceSettingsRecommendations", null, true, emptyList())
        val TYPE = string("recommendationType")
        val STATUS = string("status")
        val SETTINGS_OBJECT: ResponseField = ResponseField.forObject("recommendation", "recommendation", null, true, emptyList())
    }
}
