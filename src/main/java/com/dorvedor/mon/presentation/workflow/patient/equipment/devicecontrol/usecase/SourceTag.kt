/*
 * Pairs each settings source label with a numeric transaction id; MYAIR is the default.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase

/**
 * Setting source
 */
enum class SourceTag(val source: String, val transactionId: Int) {
    /** usual source */
    MYAIR("MYAIR", 201),

    PTCS("MYAIR-PTCS", 202);

    companion object {
        @JvmField
        val Default = MYAIR
    }
}
