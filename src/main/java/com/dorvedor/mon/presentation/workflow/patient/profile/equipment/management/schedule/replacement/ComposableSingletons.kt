/*
 * Holds three ready-made composable blocks for the equipment replacement screen. The first draws
 * an info icon. The other two build a ReplacementScreen from fixed data, one in State.Display and
 * one in State.Edit. Each of those two passes three mask entries (cushion, frame, headgear) and
 * three machine entries (humidifier tub, filter, tube), each pointing to an asset URI and a
 * drawable resource. The blocks share no state, and each one rebuilds its lists whenever it is
 * invoked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import kotlinx.collections.immutable.persistentListOf

// Shared composable content for the replacement screen: an info icon and two sample screens (display and edit).
object `ComposableSingletons$ReplacementScreenKt` {

    /**
     * The icon has a null contentDescription, so accessibility services skip it. Its tint comes
     * from MaterialTheme, so it follows whatever theme wraps the call.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * Display entries take their arguments in this order: component type, asset URI, drawable,
     * label, nullable Int, Boolean. Headgear and tube pass null for the Int, which means the
     * screen has to render an entry with no value. ReplacementScreen gets an empty trailing
     * lambda, so actions on this screen do nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        val maskComponents = persistentListOf(InternalReplacement.UiModel.MaskComponentState.Display(MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION, "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_cushion.png", R.drawable.cushion_30, "Cushion", 92, true), InternalReplacement.UiModel.MaskComponentState.Display(MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME, "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_frame.png", R.drawable.frame_30, "Frame", 90, false), InternalReplacement.UiModel.MaskComponentState.Display(MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR, "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_headgear.png", R.drawable.headgear_30, "Headgear", null, true))
        val machineComponents = persistentListOf(InternalReplacement.UiModel.MachineComponentState.Display(MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB, "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_humidifierTub.png", R.drawable.humidifiertub_30, "Humidifier tub", 192, true), InternalReplacement.UiModel.MachineComponentState.Display(MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER, "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_filter.png", R.drawable.filter_30, "Filter", 15, false), InternalReplacement.UiModel.MachineComponentState.Display(MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE, "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_tube.png", R.drawable.tube_30, "Tube", null, true))
        ReplacementScreen(InternalReplacement.UiModel(false, true, InternalReplacement.UiModel.State.Display(null, maskComponents, machineComponents))) { }
    }

    /**
     * Mask Edit entries start with the component type, but machine Edit entries start with the URI
     * and put the type fifth. Because the order differs between the two classes, arguments cannot
     * be copied across positionally. State.Edit receives true where the Display screen's State
     * passed null.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        val maskComponents = persistentListOf(InternalReplacement.UiModel.MaskComponentState.Edit(MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION, "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_cushion.png", R.drawable.cushion_30, "Cushion", 92, 90, 30, 365, true), InternalReplacement.UiModel.MaskComponentState.Edit(MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME, "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_frame.png", R.drawable.frame_30, "Frame", 29, 90, 30, 365, false), InternalReplacement.UiModel.MaskComponentState.Edit(MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR, "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_headgear.png", R.drawable.headgear_30, "Headgear", null, 365, 30, 365, true))
        val machineComponents = persistentListOf(InternalReplacement.UiModel.MachineComponentState.Edit("file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_humidifierTub.png", R.drawable.humidifiertub_30, "Humidifier tub", 192, MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB, 180, 30, 365, true), InternalReplacement.UiModel.MachineComponentState.Edit("file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_filter.png", R.drawable.filter_30, "Filter", 13, MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER, 15, 15, 365, false), InternalReplacement.UiModel.MachineComponentState.Edit("file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_tube.png", R.drawable.tube_30, "Tube", null, MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE, 180, 30, 365, true))
        ReplacementScreen(InternalReplacement.UiModel(false, true, InternalReplacement.UiModel.State.Edit(true, maskComponents, machineComponents))) { }
    }
}
