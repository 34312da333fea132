/*
 * Lists the sleep stage values, from awake and out of bed to light, deep and REM, plus UNKNOWN.
 */
package com.dorvedor.mon.presentation.ui.compose.sleepstage

enum class SleepStageType {
    UNKNOWN,
    AWAKE,
    SLEEPING,
    OUT_OF_BED,
    LIGHT,
    DEEP,
    REM,
    AWAKE_IN_BED
}
