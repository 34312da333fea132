/*
 * Resolves the lazy view model and asks it to log the screen name, with no scope receiver needed.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

internal suspend fun logScreenNameWithoutScope(viewModel: Lazy<TherapyControlViewModel>) {
    viewModel.value.logScreenName()
}
