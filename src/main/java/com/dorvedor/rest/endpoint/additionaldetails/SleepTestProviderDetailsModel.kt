package com.dorvedor.rest.endpoint.additionaldetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so any may be absent.
 */
data class SleepTestProviderDetailsModel(
    @c_2("title")
    val title: String? = null,
    @c_2("first_name")
    val firstName: String? = null,
    @c_2("last_name")
    val lastName: String? = null
)
