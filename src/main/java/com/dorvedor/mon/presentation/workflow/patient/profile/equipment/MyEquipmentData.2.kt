package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.annotation.DrawableRes
import com.dorvedor.mon.R

@DrawableRes
fun MyEquipmentData.Mask.getMaskPlaceholderResourceForCushionType(): Int {
    // FULL_FACE and ORAL share one image. A `when` used as a value must cover every enum case, so
    // a new CushionType will not compile until it is mapped here.
    return when (cushionType) {
        MyEquipmentData.Mask.CushionType.FULL_FACE,
        MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30
        MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30
        MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i
        MyEquipmentData.Mask.CushionType.UNKNOWN -> R.drawable.img_placeholder_default
    }
}

@DrawableRes
fun MyEquipmentData.FgDevice.getPlaceholderResource(): Int {
    // Every FgDevice gets this same image whatever its model; no field of the receiver is read.
    return R.drawable.img_placeholder_airsense11_autoset
}

@DrawableRes
fun MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.getPlaceholderResourceForComponentType(): Int {
    // UNKNOWN falls back to the shared default image, like the mask mappings.
    return when (this) {
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> R.drawable.img_placeholder_airsense11_autoset_humidifier_tub
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER -> R.drawable.img_placeholder_airsense11_autoset_filter
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE -> R.drawable.img_placeholder_airsense11_autoset_air_tube
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> R.drawable.img_placeholder_default
    }
}

/**
 * The image depends on both the component and the cushion type. For example, FRAME with NASAL
 * gives the n30 frame image.
 */
@DrawableRes
fun MyEquipmentData.Mask.MaskComponent.ComponentType.getPlaceholderResourceForComponentType(cushionType: MyEquipmentData.Mask.CushionType?): Int {
    return when (this) {
        // A null cushionType is treated like UNKNOWN and gives the default image.
        MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> when (cushionType) {
            MyEquipmentData.Mask.CushionType.FULL_FACE,
            MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30_mask_cushion

            MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30_mask_cushion
            MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i_mask_cushion
            MyEquipmentData.Mask.CushionType.UNKNOWN, null -> R.drawable.img_placeholder_default
        }
        MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> when (cushionType) {
            MyEquipmentData.Mask.CushionType.FULL_FACE,
            MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30_mask_frame

            MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30_mask_frame
            MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i_mask_frame
            MyEquipmentData.Mask.CushionType.UNKNOWN, null -> R.drawable.img_placeholder_default
        }
        MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> when (cushionType) {
            MyEquipmentData.Mask.CushionType.FULL_FACE,
            MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30_mask_headgear

            MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30_mask_headgear
            MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i_mask_headgear
            MyEquipmentData.Mask.CushionType.UNKNOWN, null -> R.drawable.img_placeholder_default
        }
        // UNKNOWN gives the default image without looking at cushionType.
        MyEquipmentData.Mask.MaskComponent.ComponentType.UNKNOWN -> R.drawable.img_placeholder_default
    }
}
