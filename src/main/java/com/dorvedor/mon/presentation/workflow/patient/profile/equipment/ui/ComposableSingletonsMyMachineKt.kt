/*
 * Holds a stored composable lambda that builds one fixed sample device record and renders
 * MyMachine with it. All boolean arguments are true, both callbacks do nothing, and content
 * padding comes from Dimens.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import la.DeviceFamily
import la.DeviceSeries
import la.TherapyType
import wa.Dimens
import java.util.Date

object ComposableSingletonsMyMachineKt {
    /**
     * Date() is evaluated each time the lambda runs, so the sample's date is the current time
     * rather than a fixed value.
     */
    internal val lambda1: @Composable () -> Unit = {
        val fgDevice = MyEquipmentData.FgDevice(
            "123456789",
            DeviceSeries.air11,
            DeviceFamily.airSense,
            "AirSense 11",
            TherapyType.PAP,
            "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_cpap.png",
            Date(),
            emptyList()
        )
        MyMachine(fgDevice, true, true, {}, true, {}, Modifier.padding(Dimens.contentPadding))
    }
}
