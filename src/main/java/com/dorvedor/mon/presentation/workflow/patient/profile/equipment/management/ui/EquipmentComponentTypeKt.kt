/*
 * Converts mask and FgDevice component types into the shared EquipmentComponentType, and into
 * extra analytics parameters. Each source enum gets two functions: a one-to-one mapping, and one
 * that builds a single-entry map keyed by the COMPONENT parameter name, or an empty map for
 * UNKNOWN. The when expressions have no else branch, so a new constant in a source enum stops
 * compilation until both functions handle it.
 */
@file:JvmName("EquipmentComponentTypeKt")

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.FgDevice
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask

fun Mask.MaskComponent.ComponentType.toEquipmentComponentType(): EquipmentComponentType =
    when (this) {
        Mask.MaskComponent.ComponentType.CUSHION -> EquipmentComponentType.CUSHION
        Mask.MaskComponent.ComponentType.FRAME -> EquipmentComponentType.FRAME
        Mask.MaskComponent.ComponentType.HEADGEAR -> EquipmentComponentType.HEADGEAR
        Mask.MaskComponent.ComponentType.UNKNOWN -> EquipmentComponentType.UNKNOWN
    }

/**
 * Example: CUSHION gives a map from COMPONENT's paramName to ParamValue.CUSHION as a string.
 * UNKNOWN makes the when yield null, so let is skipped, the elvis returns an empty map, and
 * callers get no component entry instead of a null.
 */
fun Mask.MaskComponent.ComponentType.toAnalyticsAdditionalParams(): Map<String, String> =
    when (this) {
        Mask.MaskComponent.ComponentType.CUSHION -> AnalyticsEvent.ParamValue.CUSHION.toString()
        Mask.MaskComponent.ComponentType.FRAME -> AnalyticsEvent.ParamValue.FRAME.toString()
        Mask.MaskComponent.ComponentType.HEADGEAR -> AnalyticsEvent.ParamValue.HEADGEAR.toString()
        Mask.MaskComponent.ComponentType.UNKNOWN -> null
    }?.let {
        mapOf(AnalyticsEvent.Param.COMPONENT.paramName to it)
    } ?: emptyMap()

fun FgDevice.FgDeviceComponent.ComponentType.toEquipmentComponentType(): EquipmentComponentType =
    when (this) {
        FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> EquipmentComponentType.HUMIDIFIER_TUB
        FgDevice.FgDeviceComponent.ComponentType.FILTER -> EquipmentComponentType.FILTER
        FgDevice.FgDeviceComponent.ComponentType.TUBE -> EquipmentComponentType.TUBE
        FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> EquipmentComponentType.UNKNOWN
    }

/**
 * Follows the same null-then-empty-map pattern as the mask version, covering HUMIDIFIER_TUB,
 * FILTER and TUBE.
 */
fun FgDevice.FgDeviceComponent.ComponentType.toAnalyticsAdditionalParams(): Map<String, String> =
    when (this) {
        FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> AnalyticsEvent.ParamValue.HUMIDIFIER_TUB.toString()
        FgDevice.FgDeviceComponent.ComponentType.FILTER -> AnalyticsEvent.ParamValue.FILTER.toString()
        FgDevice.FgDeviceComponent.ComponentType.TUBE -> AnalyticsEvent.ParamValue.TUBE.toString()
        FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> null
    }?.let {
        mapOf(AnalyticsEvent.Param.COMPONENT.paramName to it)
    } ?: emptyMap()
