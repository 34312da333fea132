/*
 * Works out which test-drive dialog state to show and publishes it through `state`. The inputs are
 * a BLE error flag, the repository's `checkTestDriveBluetooth` result, whether the Bluetooth
 * adapter is on, whether the device is authenticated and ready, and whether fine location
 * permission is granted. After a BLE error, the state goes to WAIT_FOR_RECONNECTION and then to
 * NO_CONNECTION five seconds later. A later non-error call, or `onCleared`, removes that pending
 * change.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base.TestDriveRepository

import com.dorvedor.mon.presentation.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestDriveDialogViewModel :
    BaseViewModel<TestDriveRepository>(
        TestDriveRepository::class.java,
        RMONApplication.appComponent(),
        *arrayOf(SharedId.BLUETOOTH_FG)
    ), BluetoothAdapterCheck {

    /**
     * Values published through `state`, one for each outcome of `enterTestDriveIfReady`.
     */
    enum class TestDriveDialogState {
        TEST_DRIVE_OK, WAIT_FOR_RECONNECTION, NO_CONNECTION, BLUETOOTH_REQUIRED, CHECK_DISCOVER_PERMISSION, GO_TO_CONNECT_DEVICE_FLOW
    }

    companion object {
        val factory = viewModelFactory {
            initializer {
                TestDriveDialogViewModel()
            }
        }
    }

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private var handler: Handler? = null
    /**
     * The cast to a non-null type throws if the shared entry is missing or of another type, so
     * this ViewModel can only be built when BLUETOOTH_FG maps to this repository.
     */
    private val bluetoothManager = repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
    private val deviceStatus = bluetoothManager.deviceStatusFlow
    override fun isBluetoothEnabled(): Boolean = bluetoothManager.isBluetoothEnabled()

    val state = MutableLiveData<TestDriveDialogState>()

    fun enterTestDriveIfReady(isBLEError: Boolean) {
        // This value is read before the coroutine starts. The readiness check below therefore uses
        // the status at call time, not a status that changed during the repository call.
        val deviceStatusValue = deviceStatus.value
        if (isBLEError) {
            state.value = TestDriveDialogState.WAIT_FOR_RECONNECTION
            handler = Handler(Looper.getMainLooper())
            // Give the device five seconds to reconnect
            handler?.postDelayed({ state.value = TestDriveDialogState.NO_CONNECTION }, 5000L)
        } else {
            // Drops a NO_CONNECTION still pending from an earlier error call, so it cannot
            // overwrite the state chosen below.
            handler?.removeCallbacksAndMessages(null)
            viewModelScope.launch(mainDispatcher) {
                if (repository.checkTestDriveBluetooth()) {
                    if (!isBluetoothEnabled()) {
                        state.value = TestDriveDialogState.BLUETOOTH_REQUIRED
                    } else {
                        // The `== true` makes a null device status or a null connection status
                        // count as not ready, which leads to CHECK_DISCOVER_PERMISSION.
                        if (deviceStatusValue?.deviceConnectionStatus?.isAuthenticatedAndReady() == true) {
                            state.value = TestDriveDialogState.TEST_DRIVE_OK
                        } else {
                            state.value = TestDriveDialogState.CHECK_DISCOVER_PERMISSION
                        }
                    }
                } else {
                    // This branch runs only when the repository check returns false. Granted fine
                    // location gives BLUETOOTH_REQUIRED, and anything else gives
                    // GO_TO_CONNECT_DEVICE_FLOW.
                    if (ContextCompat.checkSelfPermission(
                            RMONApplication.instance,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        state.value = TestDriveDialogState.BLUETOOTH_REQUIRED
                    } else {
                        state.value = TestDriveDialogState.GO_TO_CONNECT_DEVICE_FLOW
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Keeps the delayed NO_CONNECTION from being posted to `state` after the ViewModel is
        // cleared.
        handler?.removeCallbacksAndMessages(null)
    }
}
