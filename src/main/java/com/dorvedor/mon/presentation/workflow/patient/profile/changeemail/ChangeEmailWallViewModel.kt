/*
 * Backs a screen about a pending email change. It reads the new address and a resend link from the
 * launching intent, exposes a one-shot completion event, and publishes the resend request's
 * progress as a StateFlow of UiState. On a resend, the stored link is turned into a URL and passed
 * to the repository, and the result is mapped into UiState. initFromIntent has to run before
 * resendChangeEmailLink, because without a stored link the resend goes straight to a link-expired
 * error.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.toHttpsUrlOrNull
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import com.dorvedor.presentation.toUiState
import com.dorvedor.presentation.UiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

class ChangeEmailWallViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ChangeEmailWallRepository>(
    ChangeEmailWallRepository::class.java,
    appComponent,
    SharedId.LOGGED_OUT
) {

    companion object {
        /**
         * Builds the ViewModel with the default app component and the Main dispatcher; tests can
         * pass other values through the constructor instead.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ChangeEmailWallViewModel()
            }
        }
    }

    val event = SingleLiveEvent<Boolean>()

    var newEmail: String? = null
    var resendLink: String? = null

    /**
     * Starts as Idle, then moves to Loading and then to the repository's mapped result, or moves
     * straight to Error when the link is unusable.
     */
    private val _requestState = MutableStateFlow<UiState<Unit>>(UiState.Idle)
    val requestState: StateFlow<UiState<Unit>> = _requestState.asStateFlow()

    /**
     * Only FORBIDDEN gets a specific message here, which is the link-expired string; toUiState
     * handles every other error type.
     */
    private val mapOfErrors: Map<RemoteErrorType, Int> = mapOf(
        RemoteErrorType.FORBIDDEN to R.string.ERROR_LINK_EXPIRED
    )

    /**
     * Initializes the ViewModel with data passed from the intent
     */
    fun initFromIntent(intent: Intent): Boolean {
        newEmail = intent.getStringExtra("com.dorvedor.mon.presentation.workflow.patient.profile.changeemail.new_email")
        resendLink = intent.getStringExtra("com.dorvedor.mon.presentation.workflow.patient.profile.changeemail.resend_link")

        // Only the new email decides the result, so a missing resend link still returns true and
        // only shows up later as a link-expired error.
        return newEmail != null
    }

    override fun onCleared() {
        newEmail = null
        resendLink = null
        super.onCleared()
    }

    /**
     * Signals that the flow is complete
     */
    fun onComplete() {
        event.value = true
    }

    /**
     * Resends the change email link
     */
    fun resendChangeEmailLink() {
        viewModelScope.launch(mainDispatcher) {
            // A null link and a failed URL conversion are handled the same way: an error is shown
            // and no network call is made.
            val url = resendLink?.toHttpsUrlOrNull() ?: run {
                _requestState.update {
                    UiState.Error(
                        RMONApplication.getString(R.string.ERROR_LINK_EXPIRED),
                        R.string.ERROR_LINK_EXPIRED
                    )
                }
                return@launch
            }

            _requestState.update { UiState.Loading }

            // The suspending repository call runs while the state is Loading, and its result then
            // replaces that state.
            val result = repository.resendChangeEmailLink(url)
            _requestState.update {
                result.toUiState(mapOfErrors) { /* Success - no data to update */ }
            }
        }
    }
}
