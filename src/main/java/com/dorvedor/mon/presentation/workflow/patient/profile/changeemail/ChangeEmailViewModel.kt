/*
 * Drives the change-email form: it checks two typed addresses, submits the new one through the
 * repository, and then logs the user out and routes them to the change-email wall screen.
 * Construction starts a load of the current address into currentUserEmail. The UI sets newEmail
 * and confirmEmail, then calls checkFieldsValid to refresh areFieldsValid, and calls
 * updateEmailAddress to submit. That request moves requestState to Loading and then to a result
 * that carries the resend link. The UI passes that link to logoutToChangeEmailWall.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.extensions.toBundle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.ScreenData
import com.dorvedor.mon.data.objects.validateEmail
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.Observable
import com.dorvedor.presentation.toUiState
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.presentation.UiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

class ChangeEmailViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel<ChangeEmailRepository>(
    repositoryClass = ChangeEmailRepository::class.java,
    appComponent = appComponent,
    sharedIds = *defaultSharedIds()
) {

    /**
     * Set directly by the UI; areFieldsValid only changes when checkFieldsValid is called
     * afterwards.
     */
    var newEmail = ""
    var confirmEmail = ""
    val areFieldsValid: LiveData<Boolean>
        get() = _areFieldsValid
    val currentUserEmail: LiveData<String>
        get() = _currentUserEmail

    /**
     * The cast runs on first access and throws if the LOGGED_OUT entry is missing or is another
     * repository type.
     */
    private val logoutSharedRepository: SessionRepository by lazy {
        repositoryMap[SharedId.LOGGED_OUT] as SessionRepository
    }
    private val _currentUserEmail = Observable("")
    private val _areFieldsValid = Observable(false)
    private val _requestState = MutableStateFlow<UiState<String>>(UiState.Idle)
    val requestState: StateFlow<UiState<String>> = _requestState.asStateFlow()
    /**
     * Server error types that get their own message string when a result is turned into a UI
     * state.
     */
    private val mapOfErrors = mapOf(
        RemoteErrorType.EMAIL_IN_USE to R.string.profile_change_email_error_address_already_used,
        RemoteErrorType.BAD_REQUEST to R.string.profile_change_email_error_invalid_resend_link
    )

    fun checkFieldsValid() = (newEmail.isNotBlank() && confirmEmail.isNotBlank() &&
            newEmail.validateEmail() && (newEmail == confirmEmail))
        .also {
            // Writing only on change keeps observers from being notified again with the same
            // value.
            if (_areFieldsValid.value != it) {
                _areFieldsValid.value = it
            }
        }

    /**
     * The new address and resend link travel as extras to the wall screen, which logout opens as
     * the next step without its own wall.
     */
    fun logoutToChangeEmailWall(appContext: Context, resendLink: String) {
        val params = mapOf(
            "com.dorvedor.mon.presentation.workflow.patient.profile.changeemail.new_email" to newEmail,
            "com.dorvedor.mon.presentation.workflow.patient.profile.changeemail.resend_link" to resendLink
        ).toBundle()

        val screenData = ScreenData(
            targetClass = ChangeEmailWallActivity::class.java,
            extras = params
        )

        // Fire-and-forget: the function returns before the logout completes.
        viewModelScope.launch(mainDispatcher) {
            logoutSharedRepository.logout(
                logEventLabel = AnalyticsEvent.ParamValue.UPDATE_EMAIL,
                showWall = false,
                nextStepList = listOf(screenData)
            )
        }
    }

    fun updateEmailAddress() {
        // Invalid fields make this a no-op, so requestState keeps its previous value.
        if (!checkFieldsValid()) return
        viewModelScope.launch(mainDispatcher) {
            _requestState.update { UiState.Loading }
            val result = repository.changeEmail(newEmail)
            _requestState.update {
                // On success the state carries the resend link from the response entity, which may
                // be null.
                result.toUiState(mapOfErrors) {
                    it?.entity?.resendLink
                }
            }
        }
    }

    init {
        // Runs once per instance; until it finishes, currentUserEmail stays "".
        viewModelScope.launch(mainDispatcher) {
            _currentUserEmail.value = repository.getCurrentUserEmail()
        }
    }

    companion object {
        /**
         * Uses the default app component and Main dispatcher; other values can only be passed by
         * calling the constructor directly.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ChangeEmailViewModel()
            }
        }
    }
}
