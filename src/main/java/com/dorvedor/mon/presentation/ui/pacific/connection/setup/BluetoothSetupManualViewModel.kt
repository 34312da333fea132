package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import bluetooth.BluetoothFgRepository
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.objects.MachineSetupResponse.Entity.MachineSetup
import com.dorvedor.mon.data.objects.MachineSetupResponse.Entity.MachineSetup.MachineSetupStep
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenComponent
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import livedata.Observable
import livedata.SingleEvent
import provider.provideDependency
import util.readAssetJson
import viewmodel.BaseViewModel

class BluetoothSetupManualViewModel : BaseViewModel<ScreenComponent>(
    ScreenComponent::class.java,
    RMONApplication.getAppComponent(),
    SharedId.GET_EQUIPMENT, SharedId.SERVER_NOTIFICATION, SharedId.POLICY_ACCEPTANCE, SharedId.APP_DEPRECATION,
    SharedId.DATA_SYNC, SharedId.ONBOARDING,
    SharedId.ANALYTICS, SharedId.COOKIE_CONSENT, SharedId.LOGGED_OUT, SharedId.ROOT_DETECTION,
    SharedId.APP_DEPRECATION, SharedId.IN_APP_UPDATE),
    BluetoothAdapterCheck {

    enum class Event {
        COMPLETE,
        DISMISS,
        SKIP,
        HELP,
    }

    /**
     * Starts at 0, so the first step shown after loading is steps[0].
     */
    var stepIndex = Observable(0)
    var setupStep = MutableLiveData<MachineSetupStep>()
    var machineSetup: MachineSetup?

    val lazyBluetoothManager = lazy { getRepositoryMap()[SharedId.BLUETOOTH_FG] as BluetoothFgRepository }
    val lazyDependency = lazy(::provideDependency)

    val events = SingleEvent<Event>()
    val loading = Observable(false)

    init {
        var machineSetup: MachineSetup? = null
        // Any failure to read or parse the asset is only logged, and machineSetup stays null.
        try {
            val jsonString = RMONApplication.instance.readAssetJson("MachineSetup/BluetoothMachineSetup_android.json")
            machineSetup = MachineSetup.fromJsonOrException(jsonString)
        } catch (e: Exception) {
            AppFileLog.log(AppFileLog.LogType.UserAction, "Error reading virtual coach machine setup json file: $e")
        }

        // The asset must hold at least one step. An empty step list throws here, outside the try.
        if (machineSetup != null) {
            this.machineSetup = machineSetup
            setupStep.k(machineSetup.steps[stepIndex.value!!])
        } else {
            this.machineSetup = null
        }
    }

    /**
     * The first call resolves the Bluetooth repository.
     */
    override fun isBluetoothEnabled(): Boolean {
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
