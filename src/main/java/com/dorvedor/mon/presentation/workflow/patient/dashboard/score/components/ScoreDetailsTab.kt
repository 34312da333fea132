/*
 * Names the score details screen's two tabs: details and timeline.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.score.components

enum class ScoreDetailsTab {
    SCORE_DETAILS,
    TIMELINE
}
