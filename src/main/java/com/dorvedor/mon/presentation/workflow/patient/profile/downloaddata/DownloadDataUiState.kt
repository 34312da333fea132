/*
 * Holds the texts and states that the download-data screens are drawn from.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import androidx.annotation.StringRes

/** What the download-data screen shows: the address the data goes to, and its title. */
data class DownloadDataUiModel(val email: String?, @StringRes val titleText: Int)

/** The error dialog of a request that failed. */
data class DownloadDataErrorUiModel(val title: String, val message: String)

/** The request of the patient's data: not sent, under way, sent, or failed. */
sealed interface DownloadDataUiState {
    /**
     * Every state carries the model, so the screen can keep its title and address in any state,
     * Error included.
     */
    val uiModel: DownloadDataUiModel

    data class Idle(override val uiModel: DownloadDataUiModel) : DownloadDataUiState
    data class Loading(override val uiModel: DownloadDataUiModel) : DownloadDataUiState
    data class Success(override val uiModel: DownloadDataUiModel) : DownloadDataUiState
    data class Error(override val uiModel: DownloadDataUiModel, val error: DownloadDataErrorUiModel) : DownloadDataUiState
}
