/*
 * Describes the UpdateDeviceSettingsRecommendation mutation for AppSyncClient. Its variables wrap
 * the recommendation type and status in one input object. The answer's single Boolean field is
 * read and written back through the shared FIELD, so mapper and marshaller stay in step.
 */
package com.dorvedor.appsync.schema

import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller
import com.amazonaws.apollographql.apollo.api.Mutation
import com.amazonaws.apollographql.apollo.api.Operation
import com.amazonaws.apollographql.apollo.api.OperationName
import com.amazonaws.apollographql.apollo.api.ResponseField
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller

/** UpdateDeviceSettingsRecommendation mutation: sets the state (pending, enabled, disabled) of the recommendation of [recommendationType]. */
class UpdateDeviceSettingsRecommendationMutation(private val recommendationType: String, private val status: String) :
    Mutation<UpdateDeviceSettingsRecommendationMutation.Data, UpdateDeviceSettingsRecommendationMutation.Data, Operation.Variables> {

    /**
     * The $ is escaped so the query text carries the literal $input variable name instead of a
     * Kotlin template.
     */
    override fun queryDocument(): String =
        "mutation UpdateDeviceSettingsRecommendation(\$input: UpdateDeviceSettingsRecommendationInput!) {\n  updateDeviceSettingsRecommendation(input: \$input)\n}"

    /**
     * valueMap and marshaller carry the same input; AppSyncClient builds the request body from the
     * marshaller as an input map holding recommendationType and status.
     */
    override fun variables(): Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf("input" to mapOf("recommendationType" to recommendationType, "status" to status))

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeObject("input", InputFieldMarshaller { fields ->
                fields.writeString("recommendationType", recommendationType)
                // Both strings are sent as given; no status value is checked here.
                fields.writeString("status", status)
            })
        }
    }

    /**
     * A missing or non-Boolean answer field gives Data holding null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader -> Data(reader.readBoolean(FIELD)) }

    override fun wrapData(data: Data): Data = data

    override fun name(): OperationName = OperationName { "UpdateDeviceSettingsRecommendation" }

    override fun operationId(): String = "UpdateDeviceSettingsRecommendation"

    class Data(val updateDeviceSettingsRecommendation: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeBoolean(FIELD, updateDeviceSettingsRecommendation) }
    }

    private companion object {
        val FIELD: ResponseField = ResponseField.forBoolean("updateDeviceSettingsRecommendation", "updateDeviceSettingsRecommendation", null, true, emptyList())
    }
}
