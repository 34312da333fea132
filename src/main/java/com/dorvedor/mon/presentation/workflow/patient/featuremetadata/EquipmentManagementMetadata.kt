/*
 * Holds the equipment-management feature's switch and its schedule settings. They default to off
 * and an empty list, so metadata with neither gives a disabled feature with no schedules. Every
 * schedule item exposes recommended, minimum and maximum recurrence in days through the sealed
 * interface. The subtypes differ in what they schedule: resupply in general, a component of an Fg
 * device, or a mask component with an optional cushion type.
 */
package com.dorvedor.mon.presentation.workflow.patient.featuremetadata

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData

/** The equipment-management feature's metadata: the recommended and allowed days of each schedule. */
data class EquipmentManagementMetadata(
    val enabled: Boolean = false,
    val scheduleConfig: List<ScheduleConfigItem> = emptyList(),
) {
    /**
     * Sealed, so a when over items can cover all three kinds without an else branch.
     */
    sealed interface ScheduleConfigItem {
        val recommendedRecurrenceDays: Int
        val minRecurrenceDays: Int
        val maxRecurrenceDays: Int

        data class ResupplyScheduleConfigItem(
            override val recommendedRecurrenceDays: Int,
            override val minRecurrenceDays: Int,
            override val maxRecurrenceDays: Int,
        ) : ScheduleConfigItem

        data class FgEquipmentReplacementScheduleConfigItem(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
            override val recommendedRecurrenceDays: Int,
            override val minRecurrenceDays: Int,
            override val maxRecurrenceDays: Int,
        ) : ScheduleConfigItem

        data class MaskEquipmentReplacementScheduleConfigItem(
            val componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
            val cushionType: MyEquipmentData.Mask.CushionType?,
            override val recommendedRecurrenceDays: Int,
            override val minRecurrenceDays: Int,
            override val maxRecurrenceDays: Int,
        ) : ScheduleConfigItem
    }
}
