/*
 * Defines the route names for the schedule screens and looks up schedule settings in
 * equipment-management metadata. Each lookup scans metadata.scheduleConfig in list order and
 * returns the first entry of the wanted subtype that matches. When nothing matches it returns
 * null, because the cast after firstOrNull is to a nullable type.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule

import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.EquipmentManagementMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData

object InternalMySchedule {

    /**
     * Each screen's route string is the same as its object name.
     */
    sealed class Screen(val route: String) {

        data object Overview : Screen("Overview")

        data object Reorder : Screen("Reorder")

        data object Replacement : Screen("Replacement")
    }

    /**
     * An entry with a null cushionType matches any cushion, so whether a generic or a
     * cushion-specific entry is returned depends only on which comes first. For example, with a
     * generic entry listed before a specific one for the same component, the generic entry wins.
     */
    fun getMaskScheduleItem(
        metadata: EquipmentManagementMetadata,
        componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
        cushionType: MyEquipmentData.Mask.CushionType?
    ): EquipmentManagementMetadata.ScheduleConfigItem.MaskEquipmentReplacementScheduleConfigItem? =
        metadata.scheduleConfig.firstOrNull {
            // An item without a cushion type applies to every cushion
            it is EquipmentManagementMetadata.ScheduleConfigItem.MaskEquipmentReplacementScheduleConfigItem &&
                it.componentType == componentType &&
                (it.cushionType == null || it.cushionType == cushionType)
        } as EquipmentManagementMetadata.ScheduleConfigItem.MaskEquipmentReplacementScheduleConfigItem?

    fun getFgScheduleItem(
        metadata: EquipmentManagementMetadata,
        componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType
    ): EquipmentManagementMetadata.ScheduleConfigItem.FgEquipmentReplacementScheduleConfigItem? =
        metadata.scheduleConfig.firstOrNull {
            // The type check comes first, so componentType is read only on the matching subtype
            // through a smart cast.
            it is EquipmentManagementMetadata.ScheduleConfigItem.FgEquipmentReplacementScheduleConfigItem &&
                it.componentType == componentType
        } as EquipmentManagementMetadata.ScheduleConfigItem.FgEquipmentReplacementScheduleConfigItem?

    fun getResupplyScheduleItem(metadata: EquipmentManagementMetadata): EquipmentManagementMetadata.ScheduleConfigItem.ResupplyScheduleConfigItem? =
        metadata.scheduleConfig.firstOrNull {
            // Only the first resupply entry is returned, and any later ones are ignored.
            it is EquipmentManagementMetadata.ScheduleConfigItem.ResupplyScheduleConfigItem
        } as EquipmentManagementMetadata.ScheduleConfigItem.ResupplyScheduleConfigItem?
}
