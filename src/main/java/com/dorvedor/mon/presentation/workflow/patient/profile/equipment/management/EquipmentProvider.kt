package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

/** The theme variants the new-equipment previews are drawn in. */
typealias EquipmentProvider = theme.EquipmentVariantsProvider
