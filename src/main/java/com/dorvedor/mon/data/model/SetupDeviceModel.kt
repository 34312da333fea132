/*
 * Holds one machine setup record. The factory marks a machine the patient already owns as valid,
 * with no device number, date or error, and copies its series and family as raw values.
 */
package com.dorvedor.mon.data.model

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.remote.patient.error.RemoteErrorType

/**
 * A machine being set up: the serial and device numbers entered, when, and what the back end's
 * validation found (the machine's name, series and family, or the error).
 */
data class SetupDeviceModel(
    val serialNumber: String,
    val deviceNumber: String,
    val localizedName: String?,
    val date: String?,
    val isValid: Boolean,
    val validationError: RemoteErrorType?,
    val deviceSeries: String? = null,
    val deviceFamily: String? = null,
    /** Whether the machine was found over Bluetooth, not entered by hand. */
    val isBtConnected: Boolean = false,
) {
    /**
     * The factory passes its arguments by position in constructor order, so reordering the fields
     * above would silently swap values.
     */
    companion object {
        /** The patient's machine [fgDevice] as a set-up machine. */
        fun fromFgDevice(fgDevice: MyEquipmentData.FgDevice) = SetupDeviceModel(
            fgDevice.serial, "", fgDevice.localizedName, null, true, null, fgDevice.deviceSeries?.rawValue(), fgDevice.deviceFamily?.rawValue()
        )
    }
}
