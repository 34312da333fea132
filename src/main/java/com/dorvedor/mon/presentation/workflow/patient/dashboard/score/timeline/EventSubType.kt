/*
 * Lists timeline event subtypes: mask, therapy and power changes, breathing events, and NONE.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.score.timeline

enum class EventSubType {
    MASK_ON,
    MASK_OFF,
    THERAPY_START,
    THERAPY_STOP,
    POWER_OFF,
    APNEA,
    HYPOPNEA,
    RERA,
    CENTRAL_APNEA,
    OBSTRUCTIVE_APNEA,
    NONE
}
