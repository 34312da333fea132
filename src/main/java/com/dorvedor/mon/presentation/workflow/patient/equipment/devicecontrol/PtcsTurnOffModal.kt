/*
 * Turns PTCS off through a small state machine that the modal draws: IDLE, then WORKING, then DONE
 * or FAILED. onTurnOff reads the PTCS info saved in preferences and sends the saved revertSettings
 * back to the machine, when there are any. It then sets the back end's PTCS recommendation to
 * DISABLED and saves the info as opted out. The steps run in that order, and the first failure
 * skips the rest and ends in FAILED. The composable enables its buttons only in IDLE, shows an
 * error dialog in FAILED and finishes the activity once the state is DONE.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettings
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationStatus
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import com.dorvedor.mon.data.model.devicecontrol.toDeviceSettings
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import com.dorvedor.serializable.GsonUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import theme.AuraDialog
import theme.Dimens
import theme.PrimaryButton

/**
 * Turning PTCS off: the machine gets back the settings it had before the recommendation (the kept
 * PTCS info's revertSettings, through SET_FG_SETTINGS), the back end's PTCS recommendation becomes
 * DISABLED and PTCS is kept off.
 */
class PtcsTurnOffModalViewModel : BaseViewModel<DeviceSettingRecommendationModalRepository>(
    DeviceSettingRecommendationModalRepository::class.java, RMONApplication.appComponent()
) {
    /** Working, failed (the error dialog) or done (the modal closes). */
    enum class State { IDLE, WORKING, FAILED, DONE }

    /**
     * The flow is public and mutable, and the composable only reads it.
     */
    val state = MutableStateFlow(State.IDLE)

    /**
     * WORKING is set before the coroutine starts, so both buttons are disabled at once and a
     * second tap can't start a second run.
     */
    fun onTurnOff() {
        state.value = State.WORKING
        viewModelScope.launch {
            val result = runCatching {
                // With no saved revertSettings the machine is left alone, and the back end and
                // preference steps still run.
                revertSettings()?.let { revert(it) }
                val update = repository.updateRecommendation(DeviceSettingsRecommendationStatus.DISABLED, DeviceSettingsRecommendationType.PTCS)
                // A status that isn't successful throws IllegalStateException with the status
                // message, which leads to FAILED. If the machine was already reverted at that
                // point, the preferences keep the old info.
                check(update.status.isSuccess) { update.status.message.orEmpty() }
                // The saved info keeps the recommendation, or an empty DeviceSettings, and drops
                // revertSettings, so a later turn-off finds nothing to revert.
                repository.savePtcsInfo(false, recommendation() ?: DeviceSettings(), null)
            }
            result.exceptionOrNull()?.let { recordException(it) }
            state.value = if (result.isSuccess) State.DONE else State.FAILED
        }
    }

    /**
     * DONE closes the modal without changes. The error dialog's OK also calls this method.
     */
    fun onKeep() {
        state.value = State.DONE
    }

    /**
     * The saved JSON is parsed into a Map on every call, so revertSettings and recommendation each
     * read and parse the preference separately. A missing key gives null.
     */
    private fun ptcsInfo(): Map<*, *>? = preferences()?.let { GsonUtil.gson.fromJson(it, Map::class.java) }

    private fun preferences() = repository.preferences.getString(DeviceSettingRecommendationModalRepository.PTCS_INFO_KEY, null)

    /**
     * A value that isn't a map, or is missing, gives null. The cast checks only for a Map, not its
     * key and value types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun revertSettings() = (ptcsInfo()?.get("revertSettings") as? Map<String, Any?>)?.toDeviceSettings()

    @Suppress("UNCHECKED_CAST")
    private fun recommendation() = (ptcsInfo()?.get("recommendation") as? Map<String, Any?>)?.toDeviceSettings()

    /** The machine's settings with [settings] written where the options' nodeMetadata places them, tagged as PTCS. */
    private suspend fun revert(settings: DeviceSettings) {
        val myOptions = DeviceSettingsUpdater(appComponent).fetchCurrentDeviceSettings() ?: error("The machine's settings cannot be read")
        val applied = SettingsApplier().applySettings(myOptions, settings) ?: error("No nodeMetadata")
        // The cast is unchecked, so a missing FGState throws here and also ends in FAILED.
        @Suppress("UNCHECKED_CAST")
        repository.sendSettings(myOptions, applied.myOptions.state["FGState"] as Map<String, Any?>, SourceTag.PTCS)
    }

    companion object {
        val Factory = viewModelFactory { initializer { PtcsTurnOffModalViewModel() } }
    }
}

/** The turn-off modal: what turning PTCS off does, Turn off and Keep PTCS on. */
@Composable
internal fun PtcsTurnOffModalContent(activity: PtcsTurnOffModalActivity) {
    val viewModel = activity.viewModel
    val state by viewModel.state.collectAsState()
    // The effect reruns on every state change and finishes the activity once the state reaches
    // DONE.
    LaunchedEffect(state) { if (state == PtcsTurnOffModalViewModel.State.DONE) activity.finish() }
    Scaffold { padding ->
        Column(Modifier.padding(padding).padding(Dimens.contentPadding), verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)) {
            Text(stringResource(R.string.ptcs_turn_off_title))
            Text(stringResource(R.string.ptcs_turn_off_body))
            if (state == PtcsTurnOffModalViewModel.State.WORKING) CircularProgressIndicator()
            // The buttons are disabled in WORKING, FAILED and DONE.
            val enabled = state == PtcsTurnOffModalViewModel.State.IDLE
            PrimaryButton(stringResource(R.string.ptcs_turn_off_confirm), viewModel::onTurnOff, Modifier.fillMaxWidth(), enabled)
            TextButton(onClick = viewModel::onKeep, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ptcs_turn_off_cancel)) }
        }
    }
    // The dialog's OK calls onKeep, so a failure closes the modal through DONE and offers no
    // retry.
    if (state == PtcsTurnOffModalViewModel.State.FAILED) {
        AuraDialog(stringResource(R.string.global_error_message), stringResource(android.R.string.ok), null, { viewModel.onKeep() }, null)
    }
}
