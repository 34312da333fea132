/*
 * Drives a request to download the user's data. A UI model is built once from the repository, and
 * the exposed state flow starts at Idle. On requestDownloadData the state moves to Loading and
 * then to Success or Error, depending on the repository response. Each outcome logs its own
 * analytics event, and a failure's error code is turned into a dialog title and message. Every
 * state carries the same uiModel, so the screen can keep showing the email and title throughout. A
 * companion factory builds the view model with its default component and main dispatcher.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata.DownloadDataUiState.Error
import com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata.DownloadDataUiState.Idle
import com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata.DownloadDataUiState.Loading
import com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata.DownloadDataUiState.Success
import com.dorvedor.myair.R
import com.dorvedor.mon.common.response.getErrorInfo
import com.dorvedor.mon.common.response.toErrorDialogData
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/**
 * The defaults let the factory build this with no arguments, while tests can pass their own
 * component and dispatcher.
 */
class DownloadDataViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<DownloadFileDataRepository>(
        DownloadFileDataRepository::class.java,
        appComponent,
        *defaultSharedIds(),
    ) {
    /**
     * The delegate is first read when _downloadDataState is initialised, so the email and
     * pre-therapy status are read from the repository once; pre-therapy users get a different
     * title string from other users.
     */
    private val uiModel by lazy {
        DownloadDataUiModel(
            email = repository.getEmail(),
            titleText =
                if (repository.isPreTherapyUser()) {
                    R.string.pre_therapy_profile_download_data
                } else {
                    R.string.post_therapy_profile_download_data
                },
        )
    }

    /**
     * The state starts at Idle rather than Loading, so nothing is requested until
     * requestDownloadData is called.
     */
    private val _downloadDataState = MutableStateFlow<DownloadDataUiState>(Idle(uiModel))
    val downloadDataState: StateFlow<DownloadDataUiState> = _downloadDataState.asStateFlow()

    fun requestDownloadData() {
        // Returns early if this view model is already in Loading or the repository reports its own
        // load in progress; for example, a second tap while the first request is pending does
        // nothing.
        if (_downloadDataState.value is Loading || repository.isLoading.value) return
        // Launching on mainDispatcher makes the state updates run on the dispatcher passed to the
        // constructor, which tests can replace.
        viewModelScope.launch(context = mainDispatcher) {
            _downloadDataState.update { Loading(uiModel) }
            // Suspends until the repository responds; because the coroutine belongs to
            // viewModelScope, it is cancelled if the view model is cleared first, and then no
            // final state is set.
            val response = repository.requestDownloadData()
            _downloadDataState.update {
                if (response.isSuccessful) {
                    logEvent(event = AnalyticsEvent.DOWNLOAD_DATA_SUCCESS_SCREEN_OK)
                    Success(uiModel)
                } else {
                    logEvent(event = AnalyticsEvent.DOWNLOAD_MY_DATA_REQUEST_FAILURE)
                    // The failed response's error code maps to a title and message pair, and both
                    // go into the error dialog model.
                    val (errorTitle, errorMessage) = response.getErrorInfo().errorCode.toErrorDialogData()
                    Error(
                        uiModel = uiModel,
                        error =
                            DownloadDataErrorUiModel(
                                title = errorTitle,
                                message = errorMessage,
                            ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The initializer calls the no-argument constructor, so every instance made through this
         * factory uses RMONApplication's component and Dispatchers.Main.
         */
        val factory =
            viewModelFactory {
                initializer {
                    DownloadDataViewModel()
                }
            }
    }
}
