package com.dorvedor.mon.data.objects

/**
 * The patient portal's answer to a call that returns no data of its own.
 */
data class GenericServerResponse(
    val status: String?,
    val message: String?,
)
