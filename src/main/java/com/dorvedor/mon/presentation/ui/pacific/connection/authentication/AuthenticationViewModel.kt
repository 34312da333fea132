/*
 * Drives pairing through the shared Bluetooth repository. startPairing asks for a companion
 * association and emits the chooser's intent sender. onDeviceChosen connects the picked device and
 * maps its status stream to steps, the confirmation route or a disconnect error. onKeyEntered
 * sends the PIN as a pair-key request and counts refusals. Single-delivery events carry the
 * chooser, PIN results, errors and routes to the screens.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.IntentSender
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.bluetooth.arch.api.CompanionDeviceCallback
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import com.dorvedor.mon.presentation.ui.pacific.connection.pair.NavigationRoute
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The pairing of a machine, shared by the pairing screens: the machine is found (the system's
 * companion chooser) and connected, then the PIN it shows is sent as its pair key. It ends paired
 * and authenticated, with the machine's settings read, or in an error.
 */
class AuthenticationViewModel(appComponent: AppComponent = RMONApplication.appComponent()) :
    BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent, *(defaultSharedIds() + SharedId.BLUETOOTH_FG)) {

    enum class Step { STARTING, CONNECTING, AUTHENTICATING }

    /**
     * The constructor adds this shared id to the defaults, so the map holds the entry; the cast
     * throws if it has another type.
     */
    private val bluetooth = repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
    /**
     * Counts refusals for the view model's whole lifetime; it is never reset.
     */
    private var invalidAttempts = 0

    val step = MutableLiveData(Step.STARTING)
    val chooser = SingleLiveEvent<IntentSender>()
    val events = SingleLiveEvent<AuthenticationEvent>()
    val error = SingleLiveEvent<ErrorResult>()
    val route = SingleLiveEvent<NavigationRoute>()

    fun startPairing(context: Context) {
        bluetooth.associate(context, object : CompanionDeviceCallback {
            // postValue, so delivery works on whatever thread the callback comes.
            override fun onDeviceAvailable(intentSender: IntentSender) = chooser.postValue(intentSender)

            override fun onFailure(error: String) = this@AuthenticationViewModel.error.postValue(ErrorResult.ON_NOTHING_DETECTED)
        })
    }

    /** The machine picked in the chooser, or none: it is connected and its status followed. */
    fun onDeviceChosen(scanResult: ScanResult?) {
        // No scan result, or one the repository turns into no device, ends here with an error and
        // the step unchanged.
        val device = scanResult?.let(bluetooth::createDevice) ?: return error.setValue(ErrorResult.ON_NOTHING_DETECTED)
        step.value = Step.CONNECTING
        viewModelScope.launch {
            // Connects first, then follows the status until the view model's scope is cancelled.
            bluetooth.connect(device)
            var connected = false
            bluetooth.deviceStatus.filterNotNull().collect {
                val status = it.deviceConnectionStatus
                when {
                    status.isAuthenticatedAndReady() -> route.value = NavigationRoute.ConnectConfirmation
                    // Only while still connecting, so repeated unauthenticated statuses don't move
                    // the step again.
                    status.appState == AppState.NOT_AUTHENTICATED && step.value == Step.CONNECTING -> step.value = Step.AUTHENTICATING
                    // A disconnect counts only after a connected status: connected then
                    // disconnected gives the error, but a disconnected status first does not.
                    status.appState == AppState.DISCONNECTED && connected -> error.value = ErrorResult.BLUETOOTH_DISCONNECTED
                }
                // Updated after the when, so the disconnect check sees the previous status.
                connected = status.isConnected()
            }
        }
    }

    /** Sends the 4-digit PIN; a refusal comes back as an invalid key, the third as an error. */
    fun onKeyEntered(key: String) {
        // Without a connected device, the key is dropped silently.
        val deviceId = bluetooth.connectedDevice?.deviceId ?: return
        // Only a failed answer is handled in this callback; a successful one does nothing here.
        bluetooth.sendIpcRequest(As11IpcRequest(IpcCommand.GET_PAIR_KEY, deviceId, As11KeyExchangeHandler.createGetPairKeyBundle(key), { response ->
            if (!response.isSuccessful) onInvalidKey(response)
        }))
    }

    private fun onInvalidKey(response: RMONResponse<*>) {
        invalidAttempts++
        val verification = response.errorCode == VERIFICATION_FAILURE || response.errorMessage?.contains("VerificationFailure") == true
        // A verification failure when either the code matches or the message names it; anything
        // else counts as invalid parameters.
        events.value = AuthenticationEvent.InvalidKey(invalidAttempts, if (verification) WrongPinError.VERIFICATION_FAILURE else WrongPinError.INVALID_PARAMS)
        // For example, the third refusal sends InvalidKey(3, …) and then the authentication error;
        // any later refusal sends both again.
        if (invalidAttempts >= MAX_ATTEMPTS) error.value = ErrorResult.AUTHENTICATION_ERROR
    }

    companion object {
        private const val VERIFICATION_FAILURE = -11005
        private const val MAX_ATTEMPTS = 3

        /**
         * Builds the view model with the application's component through the default argument.
         */
        val Factory = viewModelFactory { initializer { AuthenticationViewModel() } }
    }
}
