/*
 * Serves the recommendation modal and the PTCS turn-off: AppSync calls for recommendations and
 * notifications, machine writes through MyOptionsRepository, and the PTCS info kept in
 * preferences. The helpers below form the path for a machine change. DeviceSettingsUpdater loads
 * the options and reads the machine's FGState through DeviceStateFetcher, SettingsApplier writes a
 * recommendation's values into a copy at the nodeMetadata key paths, and sendSettings sends the
 * result tagged with a SourceTag. asControlRows and BluetoothStatus feed the modal's display and
 * its connection check.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import com.dorvedor.appsync.schema.ClearNotificationsMutation
import com.dorvedor.appsync.schema.GetDeviceSettingsRecommendationsQuery
import com.dorvedor.appsync.schema.UpdateDeviceSettingsRecommendationMutation
import com.dorvedor.appsync.schema.type.ClearNotificationInput
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettings
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendation
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationStatus
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.data.model.devicecontrol.toDeviceSettings
import com.dorvedor.mon.data.model.devicecontrol.toMap
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsRepository
import com.dorvedor.remote.StatusData
import com.dorvedor.serializable.GsonUtil
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext
import util.KeyPathUtil
import util.deepCopy

/**
 * The recommendation modal's back end (the recommendations, their state, the notification) and its
 * machine (the comfort settings read and written through [MyOptionsRepository]).
 */
class DeviceSettingRecommendationModalRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * This is the repository's own MyOptionsRepository instance, used by sendSettings.
     */
    val myOptionsRepository = MyOptionsRepository(appComponent)

    /** The back end's recommendation of [type], null when it has none. */
    suspend fun fetchRecommendation(type: DeviceSettingsRecommendationType): Result<DeviceSettingsRecommendation?> = withContext(appComponent.ioDispatcher) {
        // The query returns every recommendation, and the one for type is picked out on the
        // client.
        val response = appComponent.appSyncClient().execute<GetDeviceSettingsRecommendationsQuery.Data>(GetDeviceSettingsRecommendationsQuery())
        // A failed call becomes a failed Result rather than a thrown exception, and its message
        // may be null.
        if (!response.isSuccessful) return@withContext Result.failure(java.io.IOException(response.errorMessage))
        // The first item whose recommendationType matches is used, and any later duplicates are
        // ignored.
        val found = response.content?.getDeviceSettingsRecommendations?.firstOrNull { it.recommendationType == type.rawValue() }
        // An unknown status string gives a null status, but the recommendation is still returned.
        Result.success(found?.let { item ->
            DeviceSettingsRecommendation(type, DeviceSettingsRecommendationStatus.entries.firstOrNull { it.rawValue() == item.status }, item.recommendation.toDeviceSettings())
        })
    }

    /**
     * API errors don't throw. They come back as a StatusData whose status is false and carries the
     * code and message, and on success the data may still be null.
     */
    suspend fun updateRecommendation(state: DeviceSettingsRecommendationStatus, type: DeviceSettingsRecommendationType): StatusData<Boolean> = withContext(appComponent.ioDispatcher) {
        val response = appComponent.appSyncClient()
            .execute<UpdateDeviceSettingsRecommendationMutation.Data>(UpdateDeviceSettingsRecommendationMutation(type.rawValue(), state.rawValue()))
        if (response.isSuccessful) StatusData(data = response.content?.updateDeviceSettingsRecommendation)
        else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
    }

    /** The modal has dealt with the notification [id], so it is cleared on the back end. */
    suspend fun updateNotification(id: String, action: NotificationAction, isShown: Boolean) = withContext(appComponent.ioDispatcher) {
        // Only id goes into the mutation, and the raw response is returned without being checked.
        appComponent.appSyncClient().execute<ClearNotificationsMutation.ClearNotificationsData>(ClearNotificationsMutation(ClearNotificationInput(id)))
    }

    /** Writes [params] to the machine without the nodes that [myOptions] leaves out on a set, tagged with [sourceTag]. */
    suspend fun sendSettings(myOptions: MyOptions, params: Map<String, Any?>, sourceTag: SourceTag) {
        // Each path in excludeNodesOnSet is removed from the map before sending.
        var state = params
        myOptions.validation.excludeNodesOnSet.forEach { state = KeyPathUtil.removeKeyPath(it, state) }
        state = deepCopy(state)
        // Source and TransactionIdentifier are written after the exclusions, so an excluded path
        // can't remove them.
        KeyPathUtil.set(state, "SettingProfiles.Attributes.Source", sourceTag.source)
        KeyPathUtil.set(state, "SettingProfiles.Attributes.TransactionIdentifier", sourceTag.transactionId)
        // getOrThrow rethrows a failed write to the caller.
        myOptionsRepository.updateAccessorySettings(state).getOrThrow()
    }

    /**
     * Keeps the PTCS state that My Options and the turn-off modal read: PTCS offered, whether the
     * patient has it on, the recommendation and the settings before it.
     */
    fun savePtcsInfo(hasUserOptedIn: Boolean, recommendation: DeviceSettings, revertSettings: DeviceSettings?) = preferences.putString(
        PTCS_INFO_KEY,
        GsonUtil.gson.toJson(mapOf("isEnabled" to true, "hasUserOptedIn" to hasUserOptedIn, "recommendation" to recommendation.toMap(), "revertSettings" to revertSettings?.toMap())),
    )

    /**
     * PTCS_INFO_KEY is the preference key read back by PtcsTurnOffModalViewModel.
     */
    companion object {
        const val PTCS_INFO_KEY = "com.dorvedor.mon.app.preferences.ptcs_device_control_settings"
        // The name is lowercased, then every "_s" is replaced with "S". MASK_SETTING becomes
        // "mask_setting" and then "maskSetting", and PTCS becomes "ptcs". An underscore before any
        // other letter stays as it is.
        private fun Enum<*>.rawValue() = name.lowercase().replace("_s", "S")
    }
}

/** Whether a machine is connected. */
class BluetoothStatus(private val repository: MyOptionsRepository) {
    /**
     * Both a connected device and isDeviceReady are required, and the readiness check runs only
     * when a device is present.
     */
    fun isConnected() = repository.radBluetoothSharedRepository.connectedDevice != null && repository.isDeviceReady()

    companion object {
        // Each call builds a new MyOptionsRepository.
        fun getBluetoothStatus() = BluetoothStatus(MyOptionsRepository(RMONApplication.appComponent()))
    }
}

/** A machine value by key path in the device state. */
object FgStateMapper {
    fun toFgState(keyPath: String, deviceState: Map<String, Any?>): Any? = KeyPathUtil.get(keyPath, deviceState)
}

/** The recommendation's settings written into a copy of the options' state where nodeMetadata places them. */
class SettingsApplier {
    data class Applied(val myOptions: MyOptions)

    /**
     * Null nodeMetadata gives null. Each setting goes to the fgStateKeyPath of the first node with
     * the same cloudId: a setting with cloudId x and value 5, where that node's path is FGState.Y,
     * sets FGState.Y to 5. Settings with no matching node are skipped.
     */
    fun applySettings(myOptions: MyOptions, settings: DeviceSettings): Applied? {
        val nodeMetadata = myOptions.nodeMetadata ?: return null
        val state = deepCopy(myOptions.state)
        settings.toMap().forEach { (cloudId, value) ->
            nodeMetadata.firstOrNull { it.cloudId == cloudId }?.let { KeyPathUtil.set(state, it.fgStateKeyPath, value) }
        }
        return Applied(myOptions.copy(state = state))
    }
}

/** The options' state with the machine's settings (GET_FG_SETTINGS of the options' FGState names) as "FGState". */
class DeviceStateFetcher(appComponent: AppComponent) {
    private val repository = MyOptionsRepository(appComponent)

    suspend fun fetchState(device: DorvedorDevice<*>, myOptions: MyOptions): Result<Map<String, Any?>> {
        // The machine is asked for the keys of the options' FGState map, or for an empty set when
        // FGState is missing or isn't a map.
        val features = (myOptions.state["FGState"] as? Map<*, *>)?.keys?.map { it.toString() }?.toSet() ?: emptySet()
        // Map plus replaces the FGState entry of the copied state with the machine's values, and a
        // failed read stays a failed Result.
        return repository.getAccessorySettings(features).map { fgState -> deepCopy(myOptions.state) + ("FGState" to fgState) }
    }
}

/** The options of the metadata's version with the machine's current settings, null when either cannot be read. */
class DeviceSettingsUpdater(appComponent: AppComponent) {
    private val repository = MyOptionsRepository(appComponent)
    private val fetcher = DeviceStateFetcher(appComponent)

    /**
     * Null results from any of three causes: the options JSON fails to load, no device is
     * connected, or the machine's state can't be read. The reason isn't kept.
     */
    suspend fun fetchCurrentDeviceSettings(): MyOptions? {
        val myOptions = repository.loadMyOptionsFromJson().getOrNull() ?: return null
        val device = repository.radBluetoothSharedRepository.connectedDevice ?: return null
        return fetcher.fetchState(device, myOptions).getOrNull()?.let { myOptions.copy(state = it) }
    }
}

object SourceTagMapper {
    /**
     * The when is an expression over the enum, so a new recommendation type won't compile until it
     * is mapped here.
     */
    fun toSourceTag(type: DeviceSettingsRecommendationType) = when (type) {
        DeviceSettingsRecommendationType.PTCS -> SourceTag.PTCS
        DeviceSettingsRecommendationType.MASK_SETTING -> SourceTag.MYAIR
    }
}

/** A setting the recommendation changes: its label's string key and the machine's value. */
data class ControlRow(val labelKey: String, val value: Any?)

/** The controls the recommendations name (nodeMetadata), each once, with the machine's values. */
fun MyOptions.asControlRows(): ImmutableList<ControlRow> {
    /**
     * The controls are gathered from every control group of every section.
     */
    val controls = sections.flatMap { it.controlGroups }.flatMap { it.controls }
    /**
     * Rows follow the order of nodeMetadata, with one row per controlId from its first node. Nodes
     * whose controlId matches no control are dropped, and each value is read from state at the
     * node's fgStateKeyPath.
     */
    return nodeMetadata.orEmpty().distinctBy { it.controlId }.mapNotNull { node ->
        controls.firstOrNull { it.id == node.controlId }?.let { ControlRow(it.label, KeyPathUtil.get(node.fgStateKeyPath, state)) }
    }.toImmutableList()
}
