/*
 * Holds what one device information card shows: a header string, a remote image with a
 * placeholder, a machine logo, model, serial number and whether it can expand.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DeviceInformationExpandableData(
    @StringRes val header: Int,
    val imageUrl: String?,
    @DrawableRes val placeholderImageRes: Int,
    @DrawableRes val machineLogoRes: Int,
    val model: String,
    val serialNumber: String,
    val isExpandable: Boolean
)
