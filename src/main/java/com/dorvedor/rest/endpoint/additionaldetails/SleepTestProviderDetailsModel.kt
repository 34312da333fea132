/*
 * Gson maps the JSON keys title, first_name and last_name onto nullable fields, so absent keys
 * stay null.
 */
package com.dorvedor.rest.endpoint.additionaldetails

import com.google.gson.annotations.SerializedName

data class SleepTestProviderDetailsModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
)
