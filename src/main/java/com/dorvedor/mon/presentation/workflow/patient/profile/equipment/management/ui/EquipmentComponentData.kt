package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

/** UI element for component with lifespans and type/label name. */
data class EquipmentComponentData(
  val label: String,
  val lifespan: Lifespan?,
)
