/*
 * Pairs a total amount with the part of it that remains.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

data class Lifespan(
    val total: Int,
    val remaining: Int
)
