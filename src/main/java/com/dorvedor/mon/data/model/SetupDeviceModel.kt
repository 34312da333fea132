package com.dorvedor.mon.data.model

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
)
