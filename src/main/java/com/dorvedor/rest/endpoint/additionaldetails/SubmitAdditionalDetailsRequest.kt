package com.dorvedor.rest.endpoint.additionaldetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Height and weight are whole centimetres and kilograms. phoneCountryCode is annotated
 * "phoneExtension".
 */
data class SubmitAdditionalDetailsRequest(
    @c_2("heightInCentimeters") val heightInCentimeters: Int,
    @c_2("weightInKilograms") val weightInKilograms: Int,
    @c_2("phoneExtension") val phoneCountryCode: String,
    @c_2("phoneNumber") val phoneNumber: String
)
