/*
 * The two kinds of equipment: a machine and a mask.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

enum class EquipmentType { MACHINE, MASK }
