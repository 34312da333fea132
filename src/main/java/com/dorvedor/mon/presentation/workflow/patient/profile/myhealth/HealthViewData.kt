package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import com.dorvedor.mon.apollo.type.SleepTestType
import com.dorvedor.mon.apollo.type.StartTherapyGroup

/** The patient's health profile: when therapy started, the AHI of the sleep test, and where the test was made. */
data class HealthViewData(
    val startTherapyGroup: StartTherapyGroup?,
    val userEnteredAhi: Float,
    val sleepTestType: SleepTestType,
)
