package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

/** Whether the machine is giving therapy, as therapy control shows it; sent as an intent extra. */
enum class TherapyState { STANDBY, UNKNOWN, IN_THERAPY }
