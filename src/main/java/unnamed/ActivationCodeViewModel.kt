/*
 * Checks a pre-therapy patient's activation code with the back end and reports the outcome in two
 * ways. A state flow carries the loading flag and an error text resource for the screen, and a
 * buffered channel sends a one-time Validated event on success. submitActivationCode sets the
 * state before and after the repository call, so the screen collects both flows.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.onboarding.postauth.ui.PostAuthRepository
import com.dorvedor.remote.patient.error.RemoteErrorType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** What the activation-code step shows: the call under way, and the refusal of the last code as a text. */
data class ActivationCodeUiState(val loading: Boolean = false, val error: Int? = null)

/** The sleep test's activation code of the pre-therapy patient, checked by the back end (Nightowl/V1/ValidateActivationCode). */
class ActivationCodeViewModel(appComponent: AppComponent) : BaseViewModel<PostAuthRepository>(PostAuthRepository::class.java, appComponent) {
    enum class Event { Validated }

    /**
     * Builds the parameter map for a screen view: forScreen(ANALYTICS_SCREEN) gives the single
     * pair screen to activation_code.
     */
    class AnalyticsParams { fun forScreen(screen: String): Map<String, String> = mapOf("screen" to screen) }

    /**
     * This is an inner class, so it can reach the view model's appComponent to log screen views.
     */
    inner class Analytics {
        fun trackScreen(params: Map<String, String>, screenName: String, screenClass: String) =
            appComponent.analyticsReporter.logScreenName(screenName, screenClass, params)
    }

    val analyticsParams = AnalyticsParams()
    val analytics = Analytics()

    private val uiState = MutableStateFlow(ActivationCodeUiState())
    val uiStateUpdates: Flow<ActivationCodeUiState> get() = uiState
    /**
     * The channel is buffered, so a Validated sent while nobody collects waits for the next
     * collector. receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * A blank code fails at once without a network call. Any other code is sent trimmed, so " ABC
     * " is checked as "ABC".
     */
    fun submitActivationCode(code: String) {
        if (code.isBlank()) {
            uiState.value = ActivationCodeUiState(error = R.string.postauth_activation_code_error)
            return
        }
        // A fresh state clears any earlier error while the call runs.
        uiState.value = ActivationCodeUiState(loading = true)
        viewModelScope.launch {
            val refusal = repository.validateActivationCode(code.trim())
            // A null refusal means the code is valid: loading stops and no error shows.
            // INVALID_DATA gives the same text as a blank code, FORBIDDEN gives the already-used
            // text, and any other refusal gives a general one.
            uiState.value = ActivationCodeUiState(error = when (refusal) {
                null -> null
                RemoteErrorType.INVALID_DATA -> R.string.postauth_activation_code_error
                RemoteErrorType.FORBIDDEN -> R.string.postauth_activation_code_used
                else -> R.string.postauth_error_refused
            })
            // The event is sent after the state update, so the screen sees loading end before it
            // moves on.
            if (refusal == null) eventChannel.send(Event.Validated)
        }
    }

    companion object {
        const val ANALYTICS_SCREEN = "activation_code"
    }
}
