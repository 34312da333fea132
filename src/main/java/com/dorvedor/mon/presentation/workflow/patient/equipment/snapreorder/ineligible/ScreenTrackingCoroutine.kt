/*
 * Logs this screen as current through the view model, under a fixed screen name and ScreenClass.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.ineligible

import unnamed.ScreenClass

class ScreenTrackingCoroutine(private val activity: ReorderIneligibleActivity) {
    suspend fun run() {
        activity.viewModel.logCurrentScreen(
            "SnapReorderIneligibleScreen",
            screenClass = ScreenClass
        )
    }
}
