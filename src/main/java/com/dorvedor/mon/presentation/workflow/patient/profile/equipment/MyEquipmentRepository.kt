package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import repository.BaseRepository

import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import shared.RadBluetoothSharedRepository

import fetcher.FetcherType

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import di.AppComponent

class MyEquipmentRepository(
    appComponent: AppComponent = RMONApplication.AppComponentProvider.get()
) : BaseRepository(
    appComponent,
    SharedId.GET_EQUIPMENT,
    SharedId.BLUETOOTH,
) {
    /**
     * Both casts are deferred until first use and throw ClassCastException if the map holds
     * another type under that id.
     */
    private val getEquipmentSharedRepository by lazy { repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository }
    private val radBluetoothSharedRepository by lazy { repositoryMap[SharedId.BLUETOOTH] as RadBluetoothSharedRepository }

    /**
     * This initializer reads radBluetoothSharedRepository, so that delegate must stay declared
     * above this line. A null status counts as not ready.
     */
    private val _isDeviceReady = MutableStateFlow(radBluetoothSharedRepository.deviceStatus.value?.deviceConnectionStatus?.isReady == true)
    val isDeviceReady = _isDeviceReady.asStateFlow()

    /**
     * Stays false until refreshDevicePairingStatus runs or deviceStatus emits.
     */
    private val _hasDevicePaired = MutableStateFlow(false)
    val hasDevicePaired = _hasDevicePaired.asStateFlow()

    // A device counts as paired when the current user has a device entry with pairing data.
    private fun hasDevicePaired(): Boolean {
        return userDataSource.getCurrentUser()?.devices?.firstOrNull { it.pairing != null } != null
    }

    val myEquipment: MyEquipmentData
        get() = getEquipmentSharedRepository.equipment

    suspend fun requestEquipment(fetcherType: FetcherType) = getEquipmentSharedRepository.requestEquipment(fetcherType)

    suspend fun disconnectAndForgetDevice() = getEquipmentSharedRepository.disconnectAndForgetDevice()

    override fun resetAdditionalFields() {
        setLoading(false)
    }

    fun refreshDevicePairingStatus() {
        _hasDevicePaired.update { hasDevicePaired() }
    }

    /**
     * Suspends for as long as deviceStatus keeps emitting. Each emission updates both readiness
     * and pairing.
     */
    suspend fun subscribeToEvents() {
        radBluetoothSharedRepository.deviceStatus.collect {
            with(it?.deviceConnectionStatus?.isReady == true) {
                _isDeviceReady.update { this }
            }
            _hasDevicePaired.update { hasDevicePaired() }
        }
    }
}
