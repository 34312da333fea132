package com.dorvedor.mon.presentation.ui.pacific.connection.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import unnamed.BaseViewModel
import unnamed.BluetoothFeature
import unnamed.DeviceWallState
import unnamed.EquipmentFeature
import unnamed.Feature
import unnamed.LoggedOutFeature
import unnamed.SelectDeviceRepository

class SelectDeviceViewModel(val appComponent: AppComponent = RMONApplication.getAppComponent(),
                            val logger: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<SelectDeviceRepository>(
    SelectDeviceRepository::class.java, appComponent, *arrayOf(Feature.BLUETOOTH_FG)
), BluetoothAdapterCheck {

    /**
     * A non-null cast: a missing or different BLUETOOTH_FG or LOGGED_OUT feature throws while the
     * view model is built.
     */
    val bluetoothFeature: BluetoothFeature =
        getFeatureStore().get(Feature.BLUETOOTH_FG) as BluetoothFeature
    val loggedOutState: LoggedOutFeature = getFeatureStore().get(Feature.LOGGED_OUT) as LoggedOutFeature
    /**
     * A nullable cast, so a missing GET_EQUIPMENT feature leaves this null instead of throwing.
     */
    val equipmentState: EquipmentFeature? = getFeatureStore().get(Feature.GET_EQUIPMENT) as EquipmentFeature?

    enum class AirSenseSelection { AIRSENSE_10_SELECTED, AIRSENSE_11_SELECTED }
    val selectionLiveData = MutableLiveData<AirSenseSelection>()
    val deviceWallState: DeviceWallState by lazy { DeviceWallState(appComponent) }

    companion object {
        /**
         * Always builds with defaults: the RMONApplication app component and the Main dispatcher.
         */
        val CONFIG: ViewModelProvider.Factory = viewModelFactory {
            initializer { SelectDeviceViewModel() }
        }
    }

    /**
     * Read from bluetoothFeature on every access, never cached.
     */
    override fun isBluetoothEnabled(): Boolean = bluetoothFeature.isBluetoothEnabled
}
