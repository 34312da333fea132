/*
 * Holds the timing constants for the therapy control flow. The content composable uses the fade,
 * slide, theme-change, navigation and snackbar durations to order its color and theme changes.
 */
@file:JvmName("TherapyControlActivityKt")

package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val sleepWellFadeInDuration = 900.toDuration(DurationUnit.MILLISECONDS)
val sleepWellFadeOutDuration = 300.toDuration(DurationUnit.MILLISECONDS)
val sleepWellTransitionDuration = 450.toDuration(DurationUnit.MILLISECONDS)
val myOptionsFadeDuration = 300.toDuration(DurationUnit.MILLISECONDS)
val myOptionsSlideDuration = 300.toDuration(DurationUnit.MILLISECONDS)
val themeChangeDuration = 450.toDuration(DurationUnit.MILLISECONDS)
internal val themeChangeBuffer = 250.toDuration(DurationUnit.MILLISECONDS)
/**
 * Wait after a destination change before the theme may follow the therapy state again.
 */
internal val navDestinationTransitionDuration = 750.toDuration(DurationUnit.MILLISECONDS)
internal val snackbarAnimationDuration = 300.toDuration(DurationUnit.MILLISECONDS)
