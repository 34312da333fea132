package com.dorvedor.mon.data.objects

import com.dorvedor.mon.apollo.type.SleepTestType
import com.dorvedor.mon.apollo.type.StartTherapyGroup

/** The answers the patient's health profile offers for each question. */
data class MetaDataResponse(val startTherapyGroups: List<StartTherapyGroup>, val sleepTestTypes: List<SleepTestType>)
