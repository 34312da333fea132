/*
 * Combines equipment data and Bluetooth pairing state for the equipment screen, using two shared
 * repositories that the base class looks up by SharedId. bluetoothStateFlow merges the device
 * status stream with a local pairing flag, and that flag changes only when requestEquipment runs.
 * Callers must therefore request equipment before the pairing half of the state reflects the
 * connected device. The other calls pass straight through to the equipment repository or the user
 * data source, and the resupply update is mapped to status data.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.data.repository.base.CachePolicy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import responsemapping.ResponseMapper
import userdata.UserDataEntity as UserInfo
import java.time.LocalDate

class EquipmentRepository(
    appComponent: AppComponent = RMONApplication.appComponent()
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT, SharedId.BLUETOOTH_FG) {
    /**
     * The cast throws if the map entry under this id is not a GetEquipmentSharedRepository.
     */
    private val getEquipmentSharedRepository by lazy {
        repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository
    }

    /**
     * Although this is lazy, it is resolved during construction because bluetoothStateFlow reads
     * it in its property initializer.
     */
    private val radBluetoothSharedRepository by lazy {
        repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
    }

    /**
     * Starts as false, so the combined state reports the device as not paired until
     * requestEquipment first completes.
     */
    private val hasDevicePairedFlow = MutableStateFlow(false)
    /**
     * Emits once deviceStatus has emitted, since the pairing flag already holds a value. The ready
     * value is true only when the status and its connection status are both non-null and isReady
     * returns true.
     */
    val bluetoothStateFlow = radBluetoothSharedRepository.deviceStatus.combine(hasDevicePairedFlow) {
            status,
            hasDevicePaired ->
        Equipment.BluetoothState(
            status?.deviceConnectionStatus?.isReady() == true,
            hasDevicePaired
        )
    }

    val equipmentDataFlow = getEquipmentSharedRepository.equipmentStatusFlow

    /**
     * Paired while the app has a machine it talks to over Bluetooth.
     */
    private fun hasDevicePaired() = radBluetoothSharedRepository.connectedDevice != null

    suspend fun requestEquipment(cachePolicy: CachePolicy) {
        getEquipmentSharedRepository.requestEquipment(cachePolicy)
        // Connection is checked again only after the equipment request returns. An unchanged value
        // does not re-emit, because a StateFlow skips equal values.
        hasDevicePairedFlow.update {
            hasDevicePaired()
        }
    }

    suspend fun updateResupplyInfoResupplyDate(resupplyDate: LocalDate) =
        ResponseMapper.toStatusData(getEquipmentSharedRepository.updateResupplyInfoResupplyDate(resupplyDate))

    suspend fun disconnectAndForgetDevice() =
        getEquipmentSharedRepository.disconnectAndForgetDevice()

    suspend fun getUserInfo(): UserInfo? =
        userDataSource.fetchUser(false)

    /**
     * Nothing is cleared here, so hasDevicePairedFlow keeps its last value.
     */
    override fun reset() {}
}
