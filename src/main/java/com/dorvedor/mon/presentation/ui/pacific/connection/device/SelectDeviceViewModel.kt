/*
 * Holds the state shared by the device selection activity and fragment: the selection LiveData,
 * repositories looked up by SharedId, and a lazily built DeviceWallState. The base class receives
 * the default shared ids plus BLUETOOTH_FG. The fields below read their repositories from
 * repositoryMap, so construction depends on those entries being present.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SelectDeviceViewModel(appComponent: AppComponent = RMONApplication.appComponent(),
                            val logger: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<BaseRepository>(
    BaseRepository::class.java, appComponent, *(defaultSharedIds() + SharedId.BLUETOOTH_FG)
), BluetoothAdapterCheck {

    /**
     * Non-null cast, so construction throws if repositoryMap has no BLUETOOTH_FG entry of this
     * type.
     */
    val bluetoothFeature: RadBluetoothSharedRepository =
        repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
    val loggedOutState: SessionRepository = repositoryMap[SharedId.LOGGED_OUT] as SessionRepository
    /**
     * Nullable cast, so a missing GET_EQUIPMENT entry gives null rather than an exception.
     */
    val equipmentState: GetEquipmentSharedRepository? = repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository?

    enum class AirSenseSelection { AIRSENSE_10_SELECTED, AIRSENSE_11_SELECTED }
    val selectionLiveData = MutableLiveData<AirSenseSelection>()
    /**
     * Built on first access from the same appComponent that was passed to the base class.
     */
    val deviceWallState: DeviceWallState by lazy { DeviceWallState(appComponent) }

    companion object {
        /**
         * Builds the view model with its default appComponent and dispatcher; the activity and the
         * fragment both use this factory.
         */
        val CONFIG: ViewModelProvider.Factory = viewModelFactory {
            initializer { SelectDeviceViewModel() }
        }
    }

    override fun isBluetoothEnabled(): Boolean = bluetoothFeature.isBluetoothEnabled()
}
