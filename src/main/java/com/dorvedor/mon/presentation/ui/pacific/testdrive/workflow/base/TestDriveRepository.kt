/*
 * Holds the guide's steps and the test drive's state for one screen. A gauge tap sends one IPC
 * request over the shared Bluetooth repository and waits for its answer; only a successful answer
 * moves the state, while the machine's reports switch it between leak and no leak as long as it is
 * not idle.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base

import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.handler.SetFgSettingsHandler
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.objects.TestDrive
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.google.gson.JsonElement
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The mask test drive on the paired AS11: the guide's steps, the machine's test drive switched on
 * and off (its TestDrive setting), and the mask's seal as the machine reports it while it runs.
 */
class TestDriveRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.BLUETOOTH_FG) {
    enum class State { IDLE, RUNNING, NO_LEAK, LEAK }

    private val bluetooth get() = repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository

    /**
     * Read once at construction; an unreadable or invalid file is logged and leaves the guide with
     * no steps.
     */
    val steps: List<TestDrive.Step> = try {
        TestDrive.fromJsonOrException(RMONApplication.instance.readAssetJson("TestDrive/TestDrive_android.json")).steps
    } catch (e: Exception) {
        AppFileLog.log(AppFileLog.LogType.UserAction, "Error reading test drive json file: $e")
        emptyList()
    }
    /**
     * Ranges from 0 to steps.size; the top value is one past the last step.
     */
    var currentStepIndex = 0

    private val _stateEvents = MutableStateFlow(State.IDLE)
    val stateEvents: StateFlow<State> = _stateEvents
    /**
     * Writes go straight to the flow, so the screen sees each change.
     */
    var state: State
        get() = _stateEvents.value
        set(value) {
            _stateEvents.value = value
        }

    private val _accessoryResponse = MutableStateFlow<RMONResponse<AccessoryResponse>?>(null)
    /** The machine's answer to the last start or stop. */
    val accessoryResponse: StateFlow<RMONResponse<AccessoryResponse>?> = _accessoryResponse

    /** Whether a machine is paired to run the test drive on. */
    fun checkTestDriveBluetooth(): Boolean = bluetooth.connectedDevice != null

    /** Starts the machine's test drive, or stops the one that runs. */
    suspend fun onClickGaugeButton() {
        // Decided before the request: LEAK and NO_LEAK count as running, so a tap in either of
        // them stops.
        val start = state == State.IDLE
        // With no paired machine nothing is sent and the state stays.
        val device = bluetooth.connectedDevice ?: return
        // Suspends until the request's callback hands back the machine's answer.
        val response = suspendCancellableCoroutine { continuation ->
            bluetooth.sendIpcRequest(As11IpcRequest(
                IpcCommand.SET_FG_SETTINGS,
                device.deviceId,
                SetFgSettingsHandler.createBundle(RadDeviceType.AIRSENSE_11, mapOf(TEST_DRIVE_SETTING to if (start) "On" else "Off")),
                ResponseCallback { continuation.resume(it) },
            ))
        }
        _accessoryResponse.value = response
        // A failed answer is still published above but leaves the state as it was.
        if (response.isSuccessful) state = if (start) State.RUNNING else State.IDLE
    }

    /** The guide's next step. */
    fun onClickFlowButton() {
        // With 3 steps the index goes 0, 1, 2, 3 and then stays at 3.
        if (currentStepIndex < steps.size) currentStepIndex++
    }

    /** The machine's test drive report ({"leak": true|false}) while the test drive runs. */
    fun onTestDriveState(data: JsonElement?) {
        // Reports after a stop are dropped, so a late one cannot move the state out of IDLE.
        if (state == State.IDLE) return
        // A null or non-object payload, or one without leak, changes nothing.
        val leak = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("leak")?.asBoolean ?: return
        state = if (leak) State.LEAK else State.NO_LEAK
    }

    private companion object {
        const val TEST_DRIVE_SETTING = "TestDrive"
    }
}
