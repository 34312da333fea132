/*
 * Shared set of component kinds that mask and FgDevice component types both map into.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

enum class EquipmentComponentType {
    CUSHION,
    FRAME,
    HEADGEAR,
    HUMIDIFIER_TUB,
    FILTER,
    TUBE,
    UNKNOWN
}
