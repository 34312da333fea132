/*
 * Backs the manual Bluetooth setup guide, which shows one machine-setup step at a time from a
 * description in a bundled JSON asset. Construction parses the asset and publishes the step at
 * `stepIndex`, which is 0 at that point. If reading or parsing fails, the error is logged,
 * `machineSetup` stays null and `setupStep` is never given a value. Bluetooth availability is
 * delegated to the Bluetooth repository, which is looked up only on first use.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MutableLiveData as Observable
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.objects.MachineSetupResponse.Entity.MachineSetup
import com.dorvedor.mon.data.objects.MachineSetupResponse.Entity.MachineSetup.MachineSetupStep
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent as SingleEvent
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.myair.apac.R

class BluetoothSetupManualViewModel : BaseViewModel<BaseRepository>(
    BaseRepository::class.java,
    RMONApplication.appComponent(),
    *(defaultSharedIds() + SharedId.BLUETOOTH_FG)),
    BluetoothAdapterCheck {

    enum class Event {
        COMPLETE,
        DISMISS,
        SKIP,
        HELP,
    }

    /**
     * Position within machineSetup.steps; it starts at 0, so the first step is shown at
     * construction.
     */
    var stepIndex = Observable(0)
    var setupStep = MutableLiveData<MachineSetupStep>()
    /**
     * Declared without an initializer, so it must be assigned in both branches of init below.
     */
    var machineSetup: MachineSetup?

    val lazyBluetoothManager = lazy { repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository }

    val events = SingleEvent<Event>()
    val loading = Observable(false)
    val isSkipVisible = Observable(true)

    /** The troubleshooting items of the help list, as string ids. */
    val helpItems = Observable(listOf(
        R.string.bluetooth_device_setup_help_1, R.string.bluetooth_device_setup_help_2,
        R.string.bluetooth_device_setup_help_3, R.string.bluetooth_device_setup_help_4
    ))

    init {
        // This local shadows the property, so the property is assigned exactly once, after the try
        // finishes.
        var machineSetup: MachineSetup? = null
        try {
            val jsonString = RMONApplication.instance.readAssetJson("MachineSetup/BluetoothMachineSetup_android.json")
            machineSetup = MachineSetup.fromJsonOrException(jsonString)
        } catch (e: Exception) {
            AppFileLog.log(AppFileLog.LogType.UserAction, "Error reading virtual coach machine setup json file: $e")
        }

        if (machineSetup != null) {
            this.machineSetup = machineSetup
            // The `!!` cannot fail because stepIndex starts at 0; an empty steps list would throw
            // here instead.
            setupStep.value = machineSetup.steps[stepIndex.value!!]
        } else {
            this.machineSetup = null
        }
    }

    override fun isBluetoothEnabled(): Boolean {
        // The first call triggers the lazy repository lookup.
        return lazyBluetoothManager.value.isBluetoothEnabled()
    }

    companion object {
        @JvmField
        val VIEW_MODEL_INITIALIZER = viewModelFactory {
            initializer {
                BluetoothSetupManualViewModel()
            }
        }
    }
}
