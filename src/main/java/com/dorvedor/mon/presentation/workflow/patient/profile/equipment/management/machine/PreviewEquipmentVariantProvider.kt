package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

/** The variants the machine screen's previews are drawn in. */
typealias PreviewEquipmentVariantProvider = theme.EquipmentVariantsProvider
