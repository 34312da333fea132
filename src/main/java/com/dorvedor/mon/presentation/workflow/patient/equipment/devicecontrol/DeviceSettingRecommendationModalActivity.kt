/*
 * Shows the device-setting recommendation modal and turns the view model's events into navigation
 * and feedback. The composable collects uiState and shows a spinner until a Success with data
 * arrives. It then draws the texts, one row per control with the machine's value, and the accept,
 * decline and details buttons, all wired to the view model. eventFlow is collected in a
 * LaunchedEffect. Finish sets the activity's result and closes it, ShowSnackbar and ShowDialog
 * show feedback, and the details event opens TherapyControlActivity.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.getString
import com.dorvedor.presentation.UiState
import theme.AppTheme
import theme.AuraDialog
import theme.Dimens
import theme.PrimaryButton

/**
 * The modal of a device-setting recommendation (the dashboard's launch-screen action): the
 * recommendation's texts and the settings it changes with the machine's values; accept applies it,
 * decline closes it. Its result (DeviceSettingRecommendationModalResult.EXTRA_RESULT) is set on finish.
 */
class DeviceSettingRecommendationModalActivity : BaseActivity() {
    /**
     * The view model is created by its factory and kept across configuration changes.
     */
    internal val viewModel: DeviceSettingRecommendationModalViewModel by viewModels { DeviceSettingRecommendationModalViewModel.VIEW_MODEL_FACTORY }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { RecommendationModal(viewModel) } }
    }

    @Composable
    private fun RecommendationModal(viewModel: DeviceSettingRecommendationModalViewModel) {
        val state by viewModel.uiState.collectAsState()
        val snackbar = remember { SnackbarHostState() }
        // This holds the dialog event waiting to be shown. A ShowDialog event sets it and the
        // dialog's confirm clears it.
        val dialog = remember { mutableStateOf<DeviceSettingRecommendationModalViewModel.UiEvent.ShowDialog?>(null) }
        // Keyed on Unit, the collection starts once when the composable enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            // Events are handled one at a time. The snackbar runs in its own coroutine because
            // showSnackbar suspends until the snackbar is dismissed, which would otherwise hold
            // back the events behind it.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is DeviceSettingRecommendationModalViewModel.UiEvent.Finish -> {
                        // The result code is always RESULT_OK, and the outcome travels in the
                        // EXTRA_RESULT extra.
                        setResult(RESULT_OK, Intent().putExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT, event.result))
                        finish()
                    }
                    is DeviceSettingRecommendationModalViewModel.UiEvent.ShowSnackbar -> launch { snackbar.showSnackbar(getString(event.messageRes)) }
                    is DeviceSettingRecommendationModalViewModel.UiEvent.ShowDialog -> dialog.value = event
                    // The details screen opens on the PTCS_LEARN_MORE route, and this modal stays
                    // open underneath it.
                    DeviceSettingRecommendationModalViewModel.UiEvent.NavigateToPtcsRecommendationDetails -> startActivity(
                        Intent(this@DeviceSettingRecommendationModalActivity, TherapyControlActivity::class.java)
                            .putExtras(TherapyControlActivity.routeExtras(NavigationRoute.PTCS_LEARN_MORE, null))
                    )
                }
            }
        }
        Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
            val model = (state as? UiState.Success)?.data
            // Loading, Error and a Success with null data all show only the spinner.
            if (model == null) {
                CircularProgressIndicator(Modifier.padding(padding).padding(Dimens.contentPadding))
            } else {
                Column(Modifier.padding(padding).padding(Dimens.contentPadding).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)) {
                    Text(model.content.headerText.text())
                    Text(model.content.bodyText1.text())
                    // Each row's labelKey is a string key, resolved through the imported
                    // getString, and a null value shows as empty text.
                    model.controlRows.forEach { row ->
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(getString(row.labelKey))
                            Text(row.value?.toString().orEmpty())
                        }
                    }
                    Text(model.content.bodyText2.text())
                    // The details button appears only when detailsActionTextRes is set.
                    model.detailsActionTextRes?.let { TextButton(onClick = viewModel::onDetailsClick) { Text(stringResource(it)) } }
                    // The spinner shows beside the content while an action runs, and
                    // areActionsEnabled decides whether both buttons take taps.
                    if (model.isLoading) CircularProgressIndicator()
                    PrimaryButton(model.content.acceptButtonText.text(), viewModel::onAccept, Modifier.fillMaxWidth(), model.areActionsEnabled)
                    TextButton(onClick = viewModel::onDecline, enabled = model.areActionsEnabled, modifier = Modifier.fillMaxWidth()) {
                        Text(model.content.declineButtonText.text())
                    }
                }
            }
        }
        // On confirm the dialog is cleared before its onConfirmAction runs.
        dialog.value?.let { event ->
            AuraDialog(stringResource(event.messageRes), stringResource(android.R.string.ok), null, { dialog.value = null; event.onConfirmAction() }, null)
        }
    }

    /**
     * A Raw text with a null value becomes an empty string. The function is composable because
     * stringResource needs composition.
     */
    @Composable
    private fun DeviceSettingRecommendationModalViewModel.TextValue.text(): String = when (this) {
        is DeviceSettingRecommendationModalViewModel.TextValue.Raw -> value.orEmpty()
        is DeviceSettingRecommendationModalViewModel.TextValue.Res -> stringResource(id)
    }
}
