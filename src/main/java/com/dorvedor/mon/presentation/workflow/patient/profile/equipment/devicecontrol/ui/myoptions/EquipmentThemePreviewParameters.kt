package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

/** The variants the control detail screen's previews are drawn in. */
typealias EquipmentThemePreviewParameters = theme.EquipmentVariantsProvider
