/*
 * Holds the state of closing the account and calls the back end for it. On creation it asks the
 * feature metadata repository whether the revoke-consent option is visible. onContinue stores the
 * feedback and moves to the password step, and onConfirm sends the password, feedback and consent
 * choice together. On success the session repository logs out; on failure loading is cleared, an
 * error message is set, and passwordError tells a wrong password apart from other failures.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.net.apollo.api.ResponseError
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.DeviceRelatedMetadataKey
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The closing of the account: first the patient's feedback and whether to withdraw the consents
 * ([CloseAccountScreen]), then the password ([CloseAccountConfirmScreen]); a closed account signs out
 * to the welcome screen.
 */
class CloseAccountViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<CloseAccountRepository>(CloseAccountRepository::class.java, appComponent, SharedId.LOGGED_OUT, SharedId.FEATURE_METADATA) {

    /**
     * The whole screen state as one immutable value, changed only through copy. feedback and
     * shouldRevokeConsent are what onConfirm later sends.
     */
    data class UiModel(
        val isLoading: Boolean,
        val errorMessage: String?,
        val errorAnalyticsId: Int?,
        val showRevokeConsent: Boolean,
        @StringRes val beforeClosingDescription: Int,
        @StringRes val howToCloseDescription: Int,
        val showHowtoCloseHeader: Boolean,
        val feedback: String = "",
        val shouldRevokeConsent: Boolean = false,
    )

    enum class Step { FEEDBACK, CONFIRM }

    /**
     * Starts idle, with revoke consent hidden until the metadata says otherwise; the how-to-close
     * header follows whether the repository supports the therapy journey.
     */
    private val _uiModel = MutableStateFlow(
        UiModel(false, null, null, false, R.string.close_account_before_description, R.string.close_account_how_description, repository.supportsTherapyJourney)
    )
    val uiModel: StateFlow<UiModel> = _uiModel.asStateFlow()

    private val _step = MutableStateFlow(Step.FEEDBACK)
    val step: StateFlow<Step> = _step.asStateFlow()

    /** Set when the back end refused the password. */
    private val _passwordError = MutableStateFlow(false)
    val passwordError: StateFlow<Boolean> = _passwordError.asStateFlow()

    init {
        // If the fetch brings no consent metadata, the revoke option stays hidden, since only an
        // explicit true shows it.
        viewModelScope.launch(mainDispatcher) {
            val metadata = (repositoryMap[SharedId.FEATURE_METADATA] as FeatureMetadataRepository).fetchMetadata(DeviceRelatedMetadataKey.CONSENT)
            _uiModel.update { it.copy(showRevokeConsent = metadata.data?.consentMetadata?.isRevokeConsentVisible == true) }
        }
    }

    fun onContinue(feedback: String, shouldRevokeConsent: Boolean) {
        _uiModel.update { it.copy(feedback = feedback, shouldRevokeConsent = shouldRevokeConsent) }
        _step.value = Step.CONFIRM
    }

    /** Back from the password goes to the feedback; false when there is no step to go back to. */
    fun onBack(): Boolean = (_step.value == Step.CONFIRM).also { if (it) _step.value = Step.FEEDBACK }

    fun onConfirm(password: String) {
        // A request already in flight turns further taps into no-ops, so only one deletion call
        // runs at a time.
        if (_uiModel.value.isLoading) return
        // The old error and the password flag are cleared before the call, so a retry never shows
        // a stale error.
        _uiModel.update { it.copy(isLoading = true, errorMessage = null) }
        _passwordError.value = false
        viewModelScope.launch(mainDispatcher) {
            // Read inside the coroutine, so the feedback and consent choice stored by onContinue
            // are what get sent.
            val model = _uiModel.value
            val response = repository.requestDeleteAccount(password, model.feedback, model.shouldRevokeConsent)
            // On success the coroutine stops right after logout and leaves isLoading true.
            if (response.isSuccessful) {
                (repositoryMap[SharedId.LOGGED_OUT] as SessionRepository).logout()
                return@launch
            }
            // Only a code that maps to INCORRECT_PASSWORD sets the flag; any other failure leaves
            // it false, so the activity shows the message above the form.
            _passwordError.value = ResponseError.fromErrorCode(response.errorCode, response.stringErrorCode) == ResponseError.INCORRECT_PASSWORD
            _uiModel.update {
                // Falls back to the global error string when the response carries no message.
                it.copy(isLoading = false, errorMessage = response.errorMessage ?: RMONApplication.getString(R.string.global_error_message))
            }
        }
    }

    companion object {
        /**
         * Builds the view model with its default app component and the main dispatcher.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { CloseAccountViewModel() }
        }
    }
}
