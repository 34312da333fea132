/*
 * Checks the fields, then calls login on the shared session repository inside viewModelScope. It
 * exposes the outcome as a UiState flow for the form and as one-off events for the activity. On
 * success it keeps the password on the application instance and emits LOGIN_OK only once the
 * events flow has a collector.
 */
package com.dorvedor.mon.presentation.workflow.authentication.login

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Sign-in: the e-mail and password go to the [SessionRepository]; an error stays on the screen. */
class LoginViewModel(appComponent: AppComponent) : ViewModel() {
    /**
     * error holds a string resource id for the form; null means no error line.
     */
    data class UiState(val isLoading: Boolean = false, @StringRes val error: Int? = null)

    private val session = appComponent.sharedRepository(SharedId.LOGGED_OUT) as SessionRepository

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    private val _events = MutableSharedFlow<LoginEvent>()
    val events: SharedFlow<LoginEvent> = _events

    fun login(email: String, password: String) {
        // The e-mail needs a non-space character, the password only any character. So " " passes
        // as a password but not as an e-mail, and neither check sends a request.
        if (email.isBlank() || password.isEmpty()) {
            _uiState.value = UiState(error = R.string.login_error_empty_field)
            return
        }
        // A fresh state clears any earlier error while the request runs.
        _uiState.value = UiState(isLoading = true)
        viewModelScope.launch {
            // With no collector this emit returns at once and the event is lost, since the flow
            // has no replay or buffer.
            _events.emit(LoginEvent.SEND_LOGIN_REQUEST)
            // The e-mail is trimmed here, but the password is sent exactly as typed.
            val result = session.login(email.trim(), password).result
            // Ends loading in every outcome; SUCCESS maps to no error.
            _uiState.value = UiState(error = errorOf(result))
            if (result == LoginResult.SUCCESS) {
                RMONApplication.instance.password = password
                // Suspends until a collector is present, so LOGIN_OK is not dropped while the
                // activity is stopped and not collecting.
                _events.subscriptionCount.first { it > 0 }
                _events.emit(LoginEvent.LOGIN_OK)
            }
        }
    }

    @StringRes
    private fun errorOf(result: LoginResult?): Int? = when (result) {
        LoginResult.SUCCESS -> null
        LoginResult.LOGIN_UNAUTHORIZED -> R.string.login_error_unauthorized
        LoginResult.NO_CONNECTION -> R.string.login_error_no_connection
        else -> R.string.login_error_general
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { LoginViewModel(RMONApplication.appComponent()) }
        }
    }
}
