/*
 * Links each sleep stage type to its graph index and label string; graphIndex runs from 0 for
 * Awake to 4 for Unspecified, which is the entry for the UNKNOWN stage type.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage

import androidx.annotation.StringRes
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.sleepstage.SleepStageType

enum class SleepStageGraphLabel(
    val sleepStageType: SleepStageType,
    val graphIndex: Int,
    @param:StringRes val titleRes: Int
) {
    Awake(SleepStageType.AWAKE, 0, R.string.sleep_stage_awake),
    Rem(SleepStageType.REM, 1, R.string.sleep_stage_rem),
    Light(SleepStageType.LIGHT, 2, R.string.sleep_stage_light),
    Deep(SleepStageType.DEEP, 3, R.string.sleep_stage_deep),
    Unspecified(SleepStageType.UNKNOWN, 4, R.string.sleep_stage_unspecified)
}
