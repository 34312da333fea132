/*
 * Fetches mask assets for languageCode, maps the result through MaskAssetsPresenter and publishes
 * it as UI state for every outcome. Only a success then updates the manufacturer and opens the
 * second screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import kotlinx.coroutines.flow.update
import mappers.map
import resource.Resource

suspend fun MaskUpdateViewModelV2.loadMaskAssets(languageCode: String) {
    repository
        .requestGetMaskAssets(languageCode)
        .map(MaskAssetsPresenter)
        .also { state ->
            _uiState.update { state }

            // Only a successful response moves the wizard past the start screen
            if (state is Resource.Success) {
                updateManufacturer()
                navigateToSecondScreen()
            }
        }
}
