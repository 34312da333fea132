/*
 * Repository for the machine equipment screen that exposes equipment data from a shared equipment
 * repository and Bluetooth state from a shared Bluetooth repository. Both are taken from the base
 * class's repositoryMap under the SharedId keys given to its constructor. requestEquipment must
 * run before the paired flag in bluetoothStateFlow can turn true. Replacement date updates go to
 * the shared equipment repository, and each response is mapped through
 * ResponseMapper.toStatusData.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

import repository.BaseRepository
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import di.AppComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import java.time.LocalDate
import responsemapping.ResponseMapper

class MachineRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT, SharedId.BLUETOOTH_FG) {

    /**
     * The cast assumes the base class stored this SharedId entry with this type; a different type
     * there throws ClassCastException on first access.
     */
    private val getEquipmentSharedRepository by lazy {
        repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository
    }

    /**
     * Constructing the class reads this value at once, because the bluetoothStateFlow initializer
     * below uses it.
     */
    private val radBluetoothSharedRepository by lazy {
        repositoryMap[SharedId.BLUETOOTH_FG] as RadBluetoothSharedRepository
    }

    /**
     * Stays false until requestEquipment has run at least once.
     */
    private val hasDevicePairedFlow = MutableStateFlow(false)

    /**
     * Ready is true only when the device status and its connection status are non-null and
     * isReady() returns true, so a null status gives false.
     */
    val bluetoothStateFlow: Flow<Equipment.BluetoothState> = combine(
        radBluetoothSharedRepository.deviceStatus,
        hasDevicePairedFlow
    ) { state, hasDevicePaired -> Equipment.BluetoothState(state?.deviceConnectionStatus?.isReady() == true, hasDevicePaired) }

    /**
     * The getter reads the shared value on each access, while equipmentDataFlow below is captured
     * once at construction.
     */
    val equipmentData get() = getEquipmentSharedRepository.equipment
    val equipmentDataFlow = getEquipmentSharedRepository.equipmentStatusFlow

    suspend fun requestEquipment() {
        getEquipmentSharedRepository.requestEquipment(CachePolicy.NetworkFirst)
        // Re-checks pairing only after the network-first fetch has finished.
        hasDevicePairedFlow.update { hasDevicePaired() }
    }

    override fun reset() = Unit

    /**
     * Sends one component change for one device and passes null for the mask part of the update.
     */
    suspend fun updateFgDeviceComponentReplacementDate(
        serialNumber: String,
        componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
        replacedDate: LocalDate
    ) = ResponseMapper.toStatusData(getEquipmentSharedRepository.updateEquipment(
        GetEquipmentSharedRepository.FgDeviceUpdate(
            serialNumber,
            listOf(GetEquipmentSharedRepository.FgDeviceUpdate.ComponentUpdate(componentType, replacedDate))
        ),
        null
    ))

    suspend fun updateResupplyInfoResupplyDate(resupplyDate: LocalDate) =
        ResponseMapper.toStatusData(getEquipmentSharedRepository.updateResupplyInfoResupplyDate(resupplyDate))


    /**
     * Paired while the app has a machine it talks to over Bluetooth, as on the equipment tab.
     */
    private suspend fun hasDevicePaired(): Boolean =
        radBluetoothSharedRepository.connectedDevice != null


}
