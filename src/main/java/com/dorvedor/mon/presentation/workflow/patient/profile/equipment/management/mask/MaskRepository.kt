/*
 * Repository for the mask equipment screen that reads equipment data from the shared equipment
 * repository and sends mask component and resupply date updates to it, mapping each response
 * through ResponseMapper.toStatusData.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask

import responsemapping.ResponseMapper
import repository.BaseRepository
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import di.AppComponent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import java.time.LocalDate

class MaskRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT) {

    /**
     * Resolved from the base class map on first use; the cast fails if that entry is not a
     * GetEquipmentSharedRepository.
     */
    private val getEquipmentSharedRepository by lazy {
        repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository
    }

    fun getEquipmentData() = getEquipmentSharedRepository.equipment
    /**
     * Returns the shared repository's state, unlike the machine screen, which uses
     * equipmentStatusFlow.
     */
    fun getEquipmentDataFlow() = getEquipmentSharedRepository.state

    override fun reset() = Unit

    /**
     * Passes null for the device part of the update and a list holding a single component change
     * for the mask.
     */
    suspend fun updateMaskComponentReplacementDate(
        maskManufacturerName: String,
        maskCode: String,
        componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
        replacedDate: LocalDate
    ) = ResponseMapper.toStatusData(getEquipmentSharedRepository.updateEquipment(
        null,
        GetEquipmentSharedRepository.MaskUpdate(
            maskManufacturerName,
            maskCode,
            listOf(GetEquipmentSharedRepository.MaskUpdate.ComponentUpdate(componentType, replacedDate))
        )
    ))

    /**
     * Same shared call as the machine repository, so both screens update one resupply date.
     */
    suspend fun updateResupplyInfoResupplyDate(resupplyDate: LocalDate) =
        ResponseMapper.toStatusData(getEquipmentSharedRepository.updateResupplyInfoResupplyDate(resupplyDate))
}
