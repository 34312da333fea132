package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import baserepository.BaseRepository
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import di.AppComponent
import fetcher.FetcherType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import sharedrepository.RadBluetoothSharedRepository
import userdata.UserInfo
import java.time.LocalDate

class EquipmentRepository(
    appComponent: AppComponent = RMONApplication.getAppComponent()
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT, SharedId.BLUETOOTH) {
    /**
     * The cast assumes BaseRepository registered this id with a GetEquipmentSharedRepository; any
     * other type throws ClassCastException.
     */
    private val getEquipmentSharedRepository by lazy {
        repositoryMap.getRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository
    }

    private val radBluetoothSharedRepository by lazy {
        repositoryMap.getRepository(SharedId.BLUETOOTH) as RadBluetoothSharedRepository
    }

    /**
     * Starts false, so bluetoothStateFlow reports no paired device until requestEquipment
     * finishes.
     */
    private val hasDevicePairedFlow = MutableStateFlow(false)
    /**
     * This initializer forces the lazy Bluetooth repository at construction. A null status counts
     * as not ready.
     */
    val bluetoothStateFlow = radBluetoothSharedRepository.deviceStatusFlow.combine(hasDevicePairedFlow) {
            status,
            hasDevicePaired ->
        Equipment.BluetoothState(
            status?.deviceConnectionStatus?.isReady == true,
            hasDevicePaired
        )
    }

    val equipmentDataFlow = getEquipmentSharedRepository.equipmentDataFlow

    /**
     * Null user info or a null device list counts as not paired.
     */
    private suspend fun hasDevicePaired() =
        (getUserDataSource().fetchUserInfo(false)?.devices?.any { it.deviceId != null }) == true

    /**
     * If the equipment request throws, the paired flag is not refreshed.
     */
    suspend fun requestEquipment(fetcherType: FetcherType) {
        getEquipmentSharedRepository.requestEquipment(fetcherType)
        hasDevicePairedFlow.update {
            hasDevicePaired()
        }
    }

    suspend fun updateResupplyInfoResupplyDate(resupplyDate: LocalDate) =
        getEquipmentSharedRepository.updateResupplyInfoResupplyDate(resupplyDate)

    suspend fun disconnectAndForgetDevice() =
        getEquipmentSharedRepository.disconnectAndForgetDevice()

    fun getUserInfo(): UserInfo? =
        getUserDataSource().getUserInfo()

    override fun resetAdditionalFields() {}
}
