/*
 * Request body for submitting additional details, with height and weight sent as whole numbers and
 * phoneCountryCode serialized under the key "phoneExtension".
 */
package com.dorvedor.rest.endpoint.additionaldetails

import com.google.gson.annotations.SerializedName

data class SubmitAdditionalDetailsRequest(
    @SerializedName("heightInCentimeters") val heightInCentimeters: Int,
    @SerializedName("weightInKilograms") val weightInKilograms: Int,
    @SerializedName("phoneExtension") val phoneCountryCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String
)
