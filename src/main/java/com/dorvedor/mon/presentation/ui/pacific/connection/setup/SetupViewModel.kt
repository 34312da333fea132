/*
 * Backs the setup screens with the default shared repositories plus the Bluetooth one, so the
 * Bluetooth check reads that shared repository rather than any state of its own.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.data.repository.shared.MissingEquipment
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** The setup flow's state: Bluetooth for the permission chain, and whether the account lacks its machine. */
class SetupViewModel(appComponent: AppComponent = RMONApplication.appComponent()) :
    BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent, *(defaultSharedIds() + SharedId.BLUETOOTH_FG)),
    BluetoothAdapterCheck {

    /**
     * Read afresh on each access from the shared equipment repository; true while FG is in its
     * missing set.
     */
    val missingEquipment: Boolean
        get() = MissingEquipment.FG in appComponent.getEquipmentSharedRepository().missingEquipment

    /**
     * The BLUETOOTH_FG entry is present because the constructor adds its id to the defaults; the
     * cast assumes that entry is the Bluetooth shared repository.
     */
    override fun isBluetoothEnabled(): Boolean = (repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository).isBluetoothEnabled()

    companion object {
        val Factory = viewModelFactory { initializer { SetupViewModel() } }
    }
}
