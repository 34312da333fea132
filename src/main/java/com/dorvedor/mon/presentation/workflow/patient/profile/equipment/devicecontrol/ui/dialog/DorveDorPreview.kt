package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog

import androidx.compose.ui.tooling.preview.Preview

/** The previews of the device-control dialogs. */
@Preview(showBackground = true)
annotation class DorveDorPreview
