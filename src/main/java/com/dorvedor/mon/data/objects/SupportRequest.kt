package com.dorvedor.mon.data.objects

/**
 * A request to the support team: the topic chosen, the patient's description and who asks.
 */
data class SupportRequest(
    val category: String?,
    val subCategory: String?,
    val question: String?,
    val description: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val identificationNumber: String? = null,
)
