/*
 * Holds the patient's equipment in a state flow and keeps it in line with the server.
 * requestEquipment runs the GetEquipment query on the IO dispatcher and maps the patient wrapper
 * into MyEquipmentData. From the same response it also takes the assistant link, the schedule
 * metadata and the device control settings. Each update method sends its mutations in order and
 * stops at the first failure; on success it calls requestEquipment, so the flows hold the server's
 * copy. Private helpers map between the app's enums and the schema's enums by name, with
 * underscores removed.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.appsync.schema.GetEquipmentQuery
import com.dorvedor.appsync.schema.UpdateFgComponentsMutation
import com.dorvedor.appsync.schema.UpdateMaskComponentsMutation
import com.dorvedor.appsync.schema.UpdateResupplyInfoMutation
import com.dorvedor.appsync.schema.type.ComponentReplacementInput
import com.dorvedor.appsync.schema.type.FgComponentType
import com.dorvedor.appsync.schema.type.MaskComponentType
import com.dorvedor.appsync.schema.type.UpdateFlowGeneratorInput
import com.dorvedor.appsync.schema.type.UpdateMaskInput
import com.dorvedor.appsync.schema.type.UpdateResupplyInfoInput
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.EquipmentManagementMetadata
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resource.ResourceState
import responsemapping.ResponseMapper
import java.time.Instant
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The patient's equipment (GetEquipment: flow generators, masks, resupply, notifications), shared by
 * the equipment screens. Its updates go through the GraphQL mutations and then read the equipment
 * again, so [equipmentDataFlow] shows what the server keeps.
 */
class GetEquipmentSharedRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Starts as an empty MyEquipmentData and is replaced only by a successful requestEquipment, so
     * a failed request leaves the last good data in place.
     */
    private val _equipmentDataFlow = MutableStateFlow(MyEquipmentData())
    val equipmentDataFlow: StateFlow<MyEquipmentData> = _equipmentDataFlow.asStateFlow()

    /**
     * A snapshot of the flow's current value; myEquipmentData and equipmentData return the same
     * thing.
     */
    val equipment: MyEquipmentData get() = equipmentDataFlow.value

    /** The last request's state: under way, or its answer (the equipment, or the error). */
    private val _equipmentStatusFlow = MutableStateFlow<RemoteStatus<MyEquipmentData>>(RemoteStatus.Unknown)
    /**
     * Every finished request publishes Success here, errors included, as converted by
     * ResponseMapper; Loading marks a request under way.
     */
    val equipmentStatusFlow: StateFlow<RemoteStatus<MyEquipmentData>> = _equipmentStatusFlow.asStateFlow()

    /** The schedules' recommended and allowed days, as the last equipment request gave them. */
    var equipmentManagementMetadata = EquipmentManagementMetadata()
        /**
         * Replaced only when a response carries equipment management data; otherwise the earlier
         * value, or the default, stays.
         */
        private set

    val myEquipmentData: MyEquipmentData get() = equipment
    val equipmentData: MyEquipmentData get() = equipment

    /** The last request's state as the schedule screens read it. */
    val state: Flow<ResourceState>
        get() = equipmentStatusFlow.map {
            // The when is exhaustive over RemoteStatus's three cases, so any new case must be
            // mapped here before this compiles.
            when (it) {
                RemoteStatus.Loading -> ResourceState.LoadingState
                RemoteStatus.Unknown -> ResourceState.IdleState
                is RemoteStatus.Success -> ResourceState.SuccessState(it.statusData)
            }
        }

    /** The assistant's chat page, as the last equipment request gave it. */
    var dawnUrl: String? = null
        /**
         * Assigned on every successful request, so a response without the link sets it back to
         * null.
         */
        private set

    /**
     * Null when getLastDevice finds no device or that device has no subtype.
     */
    val fgSubtype get() = equipment.getLastDevice()?.fgSubtype

    /** What the account misses, by the equipment read last: no machine (FG), no mask (MASK). */
    val missingEquipment: Set<MissingEquipment>
        get() = setOfNotNull(MissingEquipment.FG.takeIf { equipment.fgDevices.isEmpty() }, MissingEquipment.MASK.takeIf { equipment.masks.isEmpty() })

    /**
     * Everything runs on the IO dispatcher, the flow updates included; the result is both returned
     * and published to equipmentStatusFlow.
     */
    suspend fun requestEquipment(cachePolicy: CachePolicy = CachePolicy.NetworkFirst): RMONResponse<MyEquipmentData> =
        withContext(appComponent.ioDispatcher) {
            // The loading flag and the status flow are set together, and the flag is cleared as
            // soon as the query returns, before any mapping.
            isLoading.value = true
            _equipmentStatusFlow.value = RemoteStatus.Loading
            val response = appComponent.appSyncClient().execute<GetEquipmentQuery.Data>(GetEquipmentQuery())
            isLoading.value = false
            // A successful response without a patient wrapper counts as an error, carrying the
            // response's code and message.
            val wrapper = response.content?.getPatientWrapper
            if (!response.isSuccessful || wrapper == null) {
                // The error carries no data, and the equipment flow keeps its previous value.
                RMONResponse.errorResponse<MyEquipmentData>(response.errorCode, response.stringErrorCode, response.errorMessage, null)
            } else {
                _equipmentDataFlow.value = wrapper.toEquipmentData()
                dawnUrl = response.content?.getFeatureMetadata?.dawn?.url
                // Kept only when the block is present, unlike dawnUrl, which is overwritten even
                // with null.
                response.content?.getFeatureMetadata?.equipmentManagement?.let { equipmentManagementMetadata = it.toMetadata() }
                // device control: the equipment tab and My Options read it from the preferences
                response.content?.getFeatureMetadata?.deviceControl?.let {
                    // When the block is absent, the value already stored in the preferences stays
                    // as it was.
                    preferences.deviceControlMetadata = DeviceControlMetadata(it.enabled, DeviceControlMetadata.versionFrom(it.version))
                }
                // Returns the newly stored equipment read back through the flow, so the caller and
                // the observers see the same object.
                RMONResponse.successResponse(equipment)
            }.also { _equipmentStatusFlow.value = RemoteStatus.Success(ResponseMapper.toStatusData(it)) }
        }

    /** Disconnects the machine that the app talks to over Bluetooth, for good: it doesn't reconnect. */
    suspend fun disconnectAndForgetDevice() {
        // The cast assumes that the BLUETOOTH_FG shared repository is a
        // RadBluetoothSharedRepository; any other type throws ClassCastException.
        val bluetooth = appComponent.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
        // Nothing happens when no device is connected; removeReconnection is what stops the
        // accessory manager from reconnecting.
        bluetooth.connectedDevice?.let { appComponent.accessoryManager.disconnect(it.deviceId, removeReconnection = true) }
    }

    /** Sets the next resupply date; answers with the equipment read again. */
    suspend fun updateResupplyInfoResupplyDate(resupplyDate: LocalDate): RMONResponse<MyEquipmentData> =
        thenRequest(appComponent.appSyncClient().execute<UpdateResupplyInfoMutation.Data>(
            UpdateResupplyInfoMutation(UpdateResupplyInfoInput(resupplyDate.toString()))
        ))

    /** Records the replaced components of a device and of a mask (either may be null). */
    suspend fun updateEquipment(fgDeviceUpdate: FgDeviceUpdate?, maskUpdate: MaskUpdate?): RMONResponse<MyEquipmentData> {
        // The order is fixed, device first and then mask; a failed device mutation returns before
        // the mask mutation is sent.
        val client = appComponent.appSyncClient()
        fgDeviceUpdate?.let { update ->
            val components = update.components.map {
                // Schema names have no underscores, so HUMIDIFIER_TUB is matched to humidifierTub,
                // and first throws when the schema has no match; dates are sent as ISO yyyy-MM-dd
                // text.
                ComponentReplacementInput(rawValueOf<FgComponentType>(it.componentType.name), it.replacedDate.toString())
            }
            val response = client.execute<UpdateFgComponentsMutation.Data>(
                UpdateFgComponentsMutation(UpdateFlowGeneratorInput(update.serialNumber, components))
            )
            // On failure, thenRequest turns the response into an error carrying the equipment
            // currently held, without reading it again.
            if (!response.isSuccessful) return thenRequest(response)
        }
        maskUpdate?.let { update ->
            val components = update.components.map {
                ComponentReplacementInput(rawValueOf<MaskComponentType>(it.componentType.name), it.replacedDate.toString())
            }
            val response = client.execute<UpdateMaskComponentsMutation.UpdateMaskComponentsData>(
                UpdateMaskComponentsMutation(UpdateMaskInput(update.manufacturer, update.maskCode, components))
            )
            if (!response.isSuccessful) return thenRequest(response)
        }
        // Also reached when both updates are null, so a call with nothing to update still reads
        // the equipment again.
        return requestEquipment()
    }

    /** Records the replaced components of a device and of a mask (either may be null), as the reset countdown gives them. */
    suspend fun saveReplacements(maybeFgDeviceReplacement: FgDeviceReplacement?, maybeMaskReplacement: MaskReplacement?): StatusData<MyEquipmentData> =
        ResponseMapper.toStatusData(updateEquipment(
            maybeFgDeviceReplacement?.let { r -> FgDeviceUpdate(r.serialNumber, r.components.map { FgDeviceUpdate.ComponentUpdate(it.componentType, it.replacedDate) }) },
            maybeMaskReplacement?.let { r -> MaskUpdate(r.manufacturer, r.maskCode, r.components.map { MaskUpdate.ComponentUpdate(it.componentType, it.replacedDate) }) }
        ))

    /** Sets the days between resupplies; answers with the equipment read again. */
    suspend fun updateRecurrenceDays(recurrenceDays: Int): StatusData<MyEquipmentData> =
        ResponseMapper.toStatusData(thenRequest(appComponent.appSyncClient().execute<UpdateResupplyInfoMutation.Data>(
            UpdateResupplyInfoMutation(UpdateResupplyInfoInput(recurrenceDays))
        )))

    /** Sets the days between replacements of a device's and of a mask's components (either may be null). */
    suspend fun updateReplacementSchedule(flowGeneratorUpdate: FlowGeneratorUpdate?, maskUpdate: MaskUpdate?): StatusData<MyEquipmentData> {
        // Same order and early exit as updateEquipment, but it sends the days between replacements
        // instead of dates.
        val client = appComponent.appSyncClient()
        flowGeneratorUpdate?.let { update ->
            val components = update.components.map {
                // Device components always carry days here, because FlowGeneratorUpdate's
                // components require them.
                ComponentReplacementInput(rawValueOf<FgComponentType>(it.componentType.name), it.recurrenceDays)
            }
            val response = client.execute<UpdateFgComponentsMutation.Data>(
                UpdateFgComponentsMutation(UpdateFlowGeneratorInput(update.serialNumber, components))
            )
            if (!response.isSuccessful) return ResponseMapper.toStatusData(thenRequest(response))
        }
        maskUpdate?.let { update ->
            val components = update.components.map {
                // A mask component without days sends 0.
                ComponentReplacementInput(rawValueOf<MaskComponentType>(it.componentType.name), it.recurrenceDays ?: 0)
            }
            val response = client.execute<UpdateMaskComponentsMutation.UpdateMaskComponentsData>(
                UpdateMaskComponentsMutation(UpdateMaskInput(update.manufacturer, update.maskCode, components))
            )
            if (!response.isSuccessful) return ResponseMapper.toStatusData(thenRequest(response))
        }
        return ResponseMapper.toStatusData(requestEquipment())
    }

    /**
     * Chains a mutation's answer into the equipment read: on success it reads the equipment again;
     * on failure it keeps the mutation's code and message and attaches the last known equipment.
     */
    private suspend fun thenRequest(response: RMONResponse<*>): RMONResponse<MyEquipmentData> =
        if (response.isSuccessful) requestEquipment()
        else RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, equipment)

    /**
     * Dated component replacements for one flow generator, identified by its serial number.
     */
    data class FgDeviceUpdate(val serialNumber: String, val components: List<ComponentUpdate>) {
        data class ComponentUpdate(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
            val replacedDate: LocalDate
        )
    }

    /**
     * Identifies a mask by manufacturer and code; its components carry either a date, as
     * updateEquipment sends them, or days, as updateReplacementSchedule sends them.
     */
    data class MaskUpdate(val manufacturer: String, val maskCode: String, val components: List<ComponentUpdate>) {
        /** A component replaced on [replacedDate], or its new days between replacements. */
        data class ComponentUpdate(
            val componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
            val replacedDate: LocalDate?,
            val recurrenceDays: Int? = null
        ) {
            /**
             * Builds a days-only component update and leaves the date null.
             */
            constructor(componentType: MyEquipmentData.Mask.MaskComponent.ComponentType, recurrenceDays: Int) :
                this(componentType, null, recurrenceDays)
        }
    }

    /**
     * Input of saveReplacements, mapped one to one into FgDeviceUpdate.
     */
    data class FgDeviceReplacement(val serialNumber: String, val components: List<FgComponentReplacement>) {
        data class FgComponentReplacement(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
            val replacedDate: LocalDate
        )
    }

    /**
     * Input of saveReplacements for a mask, mapped one to one into MaskUpdate.
     */
    data class MaskReplacement(val manufacturer: String, val maskCode: String, val components: List<MaskComponentReplacement>) {
        data class MaskComponentReplacement(
            val componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
            val replacedDate: LocalDate
        )
    }

    /**
     * Days between replacements for each component of one flow generator, used by
     * updateReplacementSchedule.
     */
    data class FlowGeneratorUpdate(val serialNumber: String, val components: List<ComponentUpdate>) {
        data class ComponentUpdate(
            val componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType,
            val recurrenceDays: Int
        )
    }

    /**
     * Both enum helpers compare names case-insensitively with underscores dropped: rawValueOf
     * throws when nothing matches, while appEnum falls back to the given unknown value, also when
     * the value is null.
     */
    private companion object {
        /** The schema enum's raw value for an app enum name (HUMIDIFIER_TUB is humidifierTub). */
        inline fun <reified E : Enum<E>> rawValueOf(name: String): String =
            enumValues<E>().first { it.name.equals(name.replace("_", ""), ignoreCase = true) }.name

        /** The app enum for a schema value, UNKNOWN when it has none. */
        inline fun <reified E : Enum<E>> appEnum(value: Enum<*>?, unknown: E): E =
            enumValues<E>().firstOrNull { it.name.replace("_", "").equals(value?.name, ignoreCase = true) } ?: unknown

        /**
         * Keeps the first ten characters, the yyyy-MM-dd part of a timestamp, so any time suffix
         * is ignored; null stays null, and text that is not a date throws.
         */
        fun date(text: String?): LocalDate? = text?.let { LocalDate.parse(it.take(10)) }

        /**
         * Each schedule item is tried as a resupply item, then as a device component item, then as
         * a mask component item; an item of none of these types is dropped by mapNotNull.
         */
        fun GetEquipmentQuery.EquipmentManagement.toMetadata() = EquipmentManagementMetadata(
            enabled = enabled,
            scheduleConfig = scheduleConfig.orEmpty().mapNotNull { item ->
                item.asResupplyScheduleConfigItem?.let {
                    EquipmentManagementMetadata.ScheduleConfigItem.ResupplyScheduleConfigItem(it.recommendedRecurrenceDays, it.minRecurrenceDays, it.maxRecurrenceDays)
                } ?: item.asFgEquipmentReplacementScheduleConfigItem?.let {
                    // A component type unknown to the app becomes UNKNOWN instead of dropping the
                    // item.
                    EquipmentManagementMetadata.ScheduleConfigItem.FgEquipmentReplacementScheduleConfigItem(
                        appEnum(it.componentType, MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN),
                        it.recommendedRecurrenceDays, it.minRecurrenceDays, it.maxRecurrenceDays
                    )
                } ?: item.asMaskEquipmentReplacementScheduleConfigItem?.let {
                    // A missing cushion type stays null, while an unmatched one becomes UNKNOWN.
                    EquipmentManagementMetadata.ScheduleConfigItem.MaskEquipmentReplacementScheduleConfigItem(
                        appEnum(it.componentType, MyEquipmentData.Mask.MaskComponent.ComponentType.UNKNOWN),
                        it.cushionType?.let { cushion -> appEnum(cushion, MyEquipmentData.Mask.CushionType.UNKNOWN) },
                        it.recommendedRecurrenceDays, it.minRecurrenceDays, it.maxRecurrenceDays
                    )
                }
            }
        )

        /**
         * Null strings become empty and null lists become empty lists; the last report time is
         * parsed as an ISO instant and throws on any other text. The airLiquideHealthcare
         * manufacturer is matched by hand, because dropping underscores alone can't map it to
         * AIR_LIQUIDE.
         */
        fun GetEquipmentQuery.GetPatientWrapper.toEquipmentData() = MyEquipmentData(
            fgDevices = fgDevices.map { device ->
                MyEquipmentData.FgDevice(
                    serial = device.serialNumber,
                    deviceSeries = device.deviceSeries,
                    deviceFamily = device.deviceFamily,
                    localizedName = device.localizedName.orEmpty(),
                    fgSubtype = device.deviceSubtype,
                    imageUrl = device.imageUrl.orEmpty(),
                    lastSleepDataReportDate = device.lastSleepDataReportTime?.let { Date.from(Instant.parse(it)) },
                    fgDeviceComponents = device.fgComponents.orEmpty().map { c ->
                        MyEquipmentData.FgDevice.FgDeviceComponent(
                            appEnum(c.componentType, MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN),
                            c.imageUrl.orEmpty(),
                            c.localizedName.orEmpty(),
                            c.replacementInfo?.let { MyEquipmentData.ReplacementInfo(date(it.dueDate), it.totalDays, it.remainingDays) }
                        )
                    }
                )
            },
            masks = masks.map { mask ->
                MyEquipmentData.Mask(
                    manufacturer = if (mask.manufacturer?.name == "airLiquideHealthcare") MyEquipmentData.Mask.Manufacturer.AIR_LIQUIDE
                    else appEnum(mask.manufacturer, MyEquipmentData.Mask.Manufacturer.UNKNOWN),
                    manufacturerName = mask.maskManufacturerName.orEmpty(),
                    code = mask.maskCode,
                    localizedName = mask.localizedName.orEmpty(),
                    imageUrl = mask.imageUrl.orEmpty(),
                    cushionType = appEnum(mask.cushionType, MyEquipmentData.Mask.CushionType.UNKNOWN),
                    maskComponents = mask.maskComponents.orEmpty().map { c ->
                        MyEquipmentData.Mask.MaskComponent(
                            appEnum(c.componentType, MyEquipmentData.Mask.MaskComponent.ComponentType.UNKNOWN),
                            c.imageUrl.orEmpty(),
                            c.localizedName.orEmpty(),
                            c.maskComponentReplacementInfo?.let { MyEquipmentData.ReplacementInfo(date(it.dueDate), it.totalDays, it.remainingDays) }
                        )
                    }
                )
            },
            notifications = notifications.orEmpty().map {
                // Notification actions use the same name match, giving UNKNOWN for a null or
                // unmatched action.
                Notification(it.id, appEnum(it.action, NotificationAction.UNKNOWN), it.title, it.description,
                    it.positiveButtonTitle, it.negativeButtonTitle, it.url, it.imageUrl)
            },
            resupplyInfo = resupplyInfo?.let { MyEquipmentData.ResupplyInfo(date(it.dueDate), it.totalDays) }
        )
    }
}
