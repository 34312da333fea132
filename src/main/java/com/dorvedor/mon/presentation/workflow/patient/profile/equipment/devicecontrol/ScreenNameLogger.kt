/*
 * Resolves the lazy view model, creating it on first access, and asks it to log the screen name.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.logScreenName(
    viewModel: Lazy<TherapyControlViewModel>
) {
    viewModel.value.logScreenName()
}
