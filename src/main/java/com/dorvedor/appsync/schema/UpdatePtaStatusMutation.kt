/*
 * Describes the UpdatePtaStatus mutation for AppSyncClient. The input map becomes the single input
 * object variable, and the answer's Boolean field is read and written back through the shared
 * FIELD.
 */
package com.dorvedor.appsync.schema

import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller
import com.amazonaws.apollographql.apollo.api.Mutation
import com.amazonaws.apollographql.apollo.api.Operation
import com.amazonaws.apollographql.apollo.api.OperationName
import com.amazonaws.apollographql.apollo.api.ResponseField
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller

/**
 * UpdatePtaStatus mutation: sets the patient's pre-therapy assistant statuses named in [input]
 * (screeningPta, virtualCoachingPta, dmePta; a null value clears one). The answer is whether it was
 * stored.
 */
class UpdatePtaStatusMutation(private val input: Map<String, String?>) :
    Mutation<UpdatePtaStatusMutation.Data, UpdatePtaStatusMutation.Data, Operation.Variables> {

    /**
     * The $ is escaped so the query text carries the literal $input variable.
     */
    override fun queryDocument(): String =
        "mutation UpdatePtaStatus(\$input: UpdatePtaStatusInput!) {\n  updatePtaStatus(input: \$input)\n}"

    override fun variables(): Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf("input" to input)

        // Every entry of input is written as a string field in the map's iteration order, and
        // names are not checked. A null value is kept as a key mapped to null, so mapOf("dmePta"
        // to null) records an input with one key, dmePta, holding null.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeObject("input", InputFieldMarshaller { fields -> input.forEach { (name, value) -> fields.writeString(name, value) } })
        }
    }

    /**
     * A missing or non-Boolean answer field gives Data holding null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader -> Data(reader.readBoolean(FIELD)) }

    override fun wrapData(data: Data): Data = data

    override fun name(): OperationName = OperationName { "UpdatePtaStatus" }

    override fun operationId(): String = "UpdatePtaStatus"

    class Data(val updatePtaStatus: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeBoolean(FIELD, updatePtaStatus) }
    }

    private companion object {
        val FIELD: ResponseField = ResponseField.forBoolean("updatePtaStatus", "updatePtaStatus", null, true, emptyList())
    }
}
