/*
 * Draws a reorder-reminder screen as a stateless Compose view: everything it shows comes from
 * UiModel, and every user intent leaves through the single onAction callback. The sealed
 * UiModel.state picks the layout, a read-only summary with an edit icon in Display, or a
 * recurrence field, recommendation hint, reset button and save button in Edit. Both the edit icon
 * and the save button send the same Action.EditSave, so the action handler must decide from the
 * current state whether that means entering edit mode or saving. Two previews render each state
 * under a theme variant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import appearance.colors
import appearance.typography
import button.Button
import button.ButtonVariant
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.ScheduleItemTextField
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder.InternalReorder.Action
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder.InternalReorder.UiModel
import icons.IconPainters
import modifiers.enabledAppearance
import text.StyledText
import theme.AppShapes
import theme.AppTheme
import theme.Dimens
import theme.TextColor
import theme.ThemeVariant
import theme.textStyle
import themepreview.DefaultThemeVariant
import topbar.TopBar
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

@Composable
fun ReorderScreen(uiModel: UiModel, onAction: (Action) -> Unit) {
    // The system back gesture is sent to onAction instead of popping navigation directly, and the
    // top bar's back icon sends the same Action.Back, so both exits behave the same way.
    BackHandler { onAction(Action.Back) }
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.replenishment_topbar),
                isLoading = uiModel.isLoading,
                painter = IconPainters.back(),
                onBack = { onAction(Action.Back) },
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onSurface
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                color = MaterialTheme.colorScheme.background
            ) {
                // The Scaffold padding is applied first so the content clears the top bar, and the
                // fixed Dimens.large inset is added inside it.
                Column(Modifier.padding(padding).padding(Dimens.large)) {
                    // Estimated date
                    StyledText(
                        text = stringResource(R.string.replenishment_my_estimated_date),
                        modifier = Modifier.fillMaxWidth(),
                        style = textStyle(typography().label)
                    )

                    // Edit Replacement
                    Spacer(modifier = Modifier.height(Dimens.large))
                    // The title style is read once and used twice: for the heading text and as the
                    // tint of the info icon in the Edit layout, so both share one color.
                    val titleStyle = textStyle(typography().title)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight makes the heading take all leftover width, which pushes the
                        // edit icon or save button to the end of the row.
                        Text(
                            text = stringResource(R.string.replenishment_edit_replacement),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                            style = titleStyle
                        )
                        // Display shows a pencil icon and Edit shows a Save text button, yet both
                        // send Action.EditSave. The save button is disabled when isSaveEnabled is
                        // false, and enabledAppearance applies the same flag to its label.
                        when(val state = uiModel.state) {
                            is UiModel.State.Display -> {
                                IconButton(
                                    onClick = { onAction(Action.EditSave) },
                                    modifier = Modifier.padding(start = Dimens.medium),
                                    content = { Icon(painterResource(R.drawable.ic_edit), null) }
                                )
                            }
                            is UiModel.State.Edit -> {
                                TextButton(
                                    onClick = { onAction(Action.EditSave) },
                                    enabled = state.isSaveEnabled,
                                    content = {
                                        Text(
                                            text = stringResource(R.string.replenishment_save_button),
                                            modifier = Modifier.enabledAppearance(state.isSaveEnabled),
                                            color = MaterialTheme.colorScheme.primary,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = textStyle(typography().body)
                                        )
                                    }
                                )
                            }
                        }
                    }

                    // This switches again on the same state to choose the body below the heading
                    // row, so this body and the heading row always match.
                    when(val state = uiModel.state) {
                        is UiModel.State.Display -> {
                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                                // A null recurrenceDays means the reminder is off and uses the off
                                // string. For example, 90 is passed as the format argument of
                                // reorder_reminder.
                                val text = state.recurrenceDays?.let { stringResource(R.string.reorder_reminder, it) } ?: stringResource(R.string.reorder_reminder_off)
                                Text(text = text, style = textStyle(typography().body))
                                // The extra label appears only when isCustom is true, and it uses
                                // the DISABLED text color.
                                if(state.isCustom) {
                                    val customRecText = stringResource(R.string.replenishment_your_recommendation)
                                    Text(text = customRecText, modifier = Modifier.padding(start = Dimens.small), style = textStyle(typography().label, TextColor.DISABLED))
                                }
                            }
                        }
                        is UiModel.State.Edit -> {
                            // Arguments are positional: null first, then the current, recommended,
                            // minimum and maximum day counts, then the enabled flag from uiModel
                            // rather than from the state, then validity. The screen keeps no local
                            // text state, so each change goes out as UpdateRecurrenceDays and the
                            // new value returns only through a fresh uiModel.
                            ScheduleItemTextField(
                                null,
                                state.recurrenceDays,
                                state.recommendedRecurrenceDays,
                                state.minRecurrenceDays,
                                state.maxRecurrenceDays,
                                uiModel.isEnabled,
                                state.isValid,
                            ) { onAction(Action.UpdateRecurrenceDays(it)) }

                            // Modifier order matters here. The outer vertical padding spaces the
                            // box from its neighbours, the background is painted next, and the
                            // inner padding then insets the icon and text inside the colored box.
                            Row(
                                Modifier
                                    .padding(vertical = Dimens.extraLarge)
                                    .background(colors().infoBackground, AppShapes.box)
                                    .padding(horizontal = Dimens.medium, vertical = Dimens.small)
                            ) {
                                Icon(painterResource(R.drawable.ic_info_solid), null, tint = titleStyle.color)
                                // The recommended day count fills the hint text; with the preview
                                // values, 90 is shown.
                                Text(
                                    text = stringResource(R.string.replenishment_a_reminder_recommendation, state.recommendedRecurrenceDays),
                                    modifier = Modifier.padding(start = Dimens.small),
                                    style = textStyle(typography().caption)
                                )
                            }

                            // Enabled and clickable both follow uiModel.isEnabled, and isLoading
                            // is fixed at false, so this button never shows a spinner. Reset stays
                            // available even when the entered value is invalid.
                            Button(
                                stringResource(R.string.replenishment_reset_button),
                                onClick = { onAction(Action.Reset) },
                                variant = ButtonVariant.BASE,
                                enabled = uiModel.isEnabled,
                                clickable = uiModel.isEnabled,
                                isLoading = false
                            )
                        }
                    }

                }
            }
        }
    )
}

/**
 * A preview of the Display state, with a 90-day reminder that is not marked custom. A null theme
 * variant falls back to DefaultThemeVariant.
 */
@Preview
@Composable
private fun PreviewReplacementScreenViewState(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeVariant?) {
    AppTheme(variant ?: DefaultThemeVariant) {
        ReorderScreen(
            uiModel = UiModel(
                isLoading = false,
                isEnabled = true,
                state = UiModel.State.Display(recurrenceDays = 90, isCustom = false)
            ),
            onAction = {}
        )
    }
}

/**
 * A preview of the Edit state with a valid value of 90 inside the range 1 to 365, so Save renders
 * enabled.
 */
@Preview
@Composable
private fun PreviewReplacementScreenEditState(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeVariant?) {
    AppTheme(variant ?: DefaultThemeVariant) {
        ReorderScreen(
            uiModel = UiModel(
                isLoading = false,
                isEnabled = true,
                state = UiModel.State.Edit(
                    recurrenceDays = 90,
                    recommendedRecurrenceDays = 90,
                    minRecurrenceDays = 1,
                    maxRecurrenceDays = 365,
                    isValid = true,
                    isSaveEnabled = true
                )
            ),
            onAction = {}
        )
    }
}
