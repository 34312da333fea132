/*
 * Holds a stored composable lambda that builds one fixed nasal-cushion mask record, with an image
 * path into the app's packaged assets. It then renders MyMask with a no-op callback, a true flag
 * and content padding from Dimens.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import wa.Dimens

object ComposableSingletonsMyMaskKt {
    /**
     * The arguments are positional, so their order must match the Mask constructor.
     */
    internal val lambda1: @Composable () -> Unit = {
        val mask = MyEquipmentData.Mask(
            MyEquipmentData.Mask.Manufacturer.DORVEDOR,
            "Example Medical",
            "N30i",
            "AirFit n30i",
            "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i.png",
            MyEquipmentData.Mask.CushionType.NASAL,
            emptyList()
        )
        MyMask(mask, {}, true, Modifier.padding(Dimens.contentPadding))
    }
}
