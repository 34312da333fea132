/*
 * Renders a scrollable list of device-setting sections, each with a header and its controls drawn
 * as picker, toggle or decimal-picker rows, with an apply button below the list. The screen holds
 * no state of its own. Every edit goes up through onControlUpdate with the control and its new
 * value, and the caller owns sections and passes them back in. The apply button logs an analytics
 * event before calling onButtonClick, is disabled while isLoading, and reports its measured height
 * in Dp so a snackbar can sit above it. A preview builds one sample section with a picker and a
 * toggle.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.UiModel.Section
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import theme.Child
import theme.Dimens
import theme.GlobalContext
import theme.PrimaryButton

const val MY_OPTIONS_SCREEN_KEY = "MyOptionsScreen"

/**
 * Set on the LazyColumn so UI tests can find and scroll the settings list.
 */
const val MyOptionsSettingsTestTag = "MyOptionsSettingsTestTag"

/**
 * Stateless screen: sections and isLoading come from the caller, and the five callbacks carry
 * back-navigation, control edits, the apply click, analytics and the button's height out to it.
 */
@Composable
fun MyOptionsScreenV1(
    sections: ImmutableList<Section>,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onControlUpdate: (Section.ControlGroup.Control, Any?) -> Unit,
    onButtonClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onAnalyticsEvent: (type: AnalyticsEvent) -> Unit,
    onUpdateSnackbarOffset: (Dp) -> Unit,
) {
    // While this screen is in composition, the system back gesture calls onNavigateBack instead of
    // the default back behaviour.
    BackHandler(onBack = onNavigateBack)

    // isTraversalGroup is set to false, so accessibility services do not treat this column as a
    // single traversal group.
    Column(modifier = modifier.fillMaxSize().semantics { isTraversalGroup = false }) {
        // Read here in composable scope because the onGloballyPositioned callback below is not
        // composable and cannot read LocalDensity; it is used there to turn the button's pixel
        // height into Dp.
        val density = LocalDensity.current

        // weight(1f) gives the list all the height the button does not take, so the button stays
        // at the bottom and only the list scrolls.
        LazyColumn(
            modifier =
                Modifier
                    .weight(1f)
                    .testTag(MyOptionsSettingsTestTag),
        ) {
            // sectionId is the position in sections, not an id from the model. No keys are given,
            // so items are matched by position; three sections give indices 0, 1 and 2.
            items(count = sections.size) { sectionId ->
                val sectionItem = sections[sectionId]

                // Header row for the section, with its title looked up from the section's string
                // key.
                Child(
                    text = getString(sectionItem.titleStringKey),
                    modifier =
                        Modifier
                            .background(AppColors.sectionBackground),
                )

                // Holds every control row of one section; the bottom padding separates it from the
                // next section's header.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(bottom = Dimens.contentSpacing),
                ) {
                    // Control groups are flattened, so group boundaries are not drawn. Groups
                    // holding 2 and 1 controls give 3 rows in their list order, each optionally
                    // followed by its description. A picker passes the chosen index, not the
                    // item's value, to onControlUpdate. A toggle passes the new Boolean, and a
                    // decimal picker passes whatever DecimalPickerRow reports.
                    sectionItem.controlGroups
                        .flatMap { it.controls }
                        .forEach { control ->
                            when (val controlType = control.type) {
                                is Section.ControlGroup.Control.Type.Picker ->
                                    PickerRow(
                                        rowLabelStringKey = control.labelStringKey,
                                        items = controlType.items.toImmutableList(),
                                        selectedIndex = controlType.selectedIndex,
                                        onControlUpdated = { index -> onControlUpdate(control, index) },
                                    )

                                // Toggle is matched by equality, not by type. Its checked state
                                // comes from lastSyncedValue, and a null or non-Boolean value
                                // shows as unchecked.
                                Section.ControlGroup.Control.Type.Toggle ->
                                    ToggleRow(
                                        rowLabelStringKey = control.labelStringKey,
                                        isChecked = control.lastSyncedValue as? Boolean ?: false,
                                        onCheckedChange = { isChecked -> onControlUpdate(control, isChecked) },
                                    )

                                is Section.ControlGroup.Control.Type.DecimalPicker ->
                                    DecimalPickerRow(
                                        rowLabelStringKey = control.labelStringKey,
                                        valuesUnits = controlType.valuesUnits,
                                        valuesDecimals = controlType.valuesDecimals,
                                        selectedIndexUnits = controlType.selectedIndexUnits,
                                        selectedIndexDecimal = controlType.selectedIndexDecimal,
                                        onPickerValueChanged = { newValue -> onControlUpdate(control, newValue) },
                                    )

                                // Dual pickers and any other control types show no row here.
                                is Section.ControlGroup.Control.Type.DualPicker -> {}

                                else -> {}
                            }

                            // Adds the control's description below it, when one is set.
                            if (control.descriptionStringKey != null) {
                                // The description is looked up by key at each recomposition; a
                                // control with no key gets no text and no padding.
                                val description = getString(control.descriptionStringKey)

                                // Uses body2 with the weight forced to normal. The start padding
                                // matches the content spacing so the text lines up with the rows.
                                Text(
                                    text = description,
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                bottom = Dimens.descriptionBottomPadding,
                                                start = Dimens.contentSpacing,
                                                end = Dimens.descriptionEndPadding,
                                            ),
                                    style =
                                        AppTheme.typography.body2.copy(
                                            fontWeight = FontWeight.Normal,
                                        ),
                                )
                            }
                        }
                }
            }
        }
        // With an empty sections list no button is drawn, the list fills the whole column, and
        // onUpdateSnackbarOffset is never called.
        if (sections.isNotEmpty()) {
            // On click, the analytics event is sent before onButtonClick runs.
            // onGloballyPositioned follows the top padding in the chain, so the height it reports
            // leaves that padding out. For example, 144 px at a density of 3 is reported as 48.dp.
            // It fires again after layouts where the button's position or size changes, so the
            // caller may get the same value more than once.
            PrimaryButton(
                text = stringResource(R.string.device_control_ramp_time_apply),
                onClick = {
                    onAnalyticsEvent(AnalyticsEvent.MY_OPTIONS_APPLY_ACTION)
                    onButtonClick()
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.contentSpacing)
                        .then(
                            Modifier.onGloballyPositioned { coordinates ->
                                onUpdateSnackbarOffset(with(density) { coordinates.size.height.toDp() })
                            },
                        ),
                enabled = !isLoading,
            )
        }
    }
}

/**
 * Design-time preview of one comfort section with a ramp-time picker and a pressure-relief toggle.
 */
@Composable
@Preview(name = "Ramp Time Off, Pressure Relief visible")
private fun MyOptionsScreenPreview() {
    GlobalContext {
        // The picker lists Auto (value -1) and Off (value 0), then eight minute entries, 5, 10 and
        // so on up to 40, from 5..40 step 5, for ten items in all. selectedIndex 0 selects Auto.
        // The toggle's lastSyncedValue is null, so it renders unchecked. All callbacks do nothing,
        // and isLoading is false, so the apply button shows enabled.
        MyOptionsScreenV1(
            sections =
                listOf(
                    Section(
                        titleStringKey = "device_control_comfort_header",
                        controlGroups =
                            persistentListOf(
                                Section.ControlGroup(
                                    controls =
                                        persistentListOf(
                                            Section.ControlGroup.Control(
                                                id = "ramp_time",
                                                isEnabled = true,
                                                labelStringKey = "device_control_ramp_time_label",
                                                descriptionStringKey =
                                                    "device_control_ramp_time_description_combined",
                                                lastSyncedValue = null,
                                                type =
                                                    Section.ControlGroup.Control.Type.Picker(
                                                        items =
                                                            (
                                                                listOf(
                                                                    Section.ControlGroup.Control.Type.Picker
                                                                        .Item(labelStringKey = "Auto", value = -1),
                                                                    Section.ControlGroup.Control.Type.Picker
                                                                        .Item(labelStringKey = "Off", value = 0),
                                                                ) +
                                                                    (5..40 step 5).map { minute ->
                                                                        Section.ControlGroup.Control.Type.Picker
                                                                            .Item(
                                                                                labelStringKey =
                                                                                    minute.toString() +
                                                                                        "min.",
                                                                                value = minute,
                                                                            )
                                                                    }
                                                            ).toImmutableList(),
                                                        selectedIndex = 0,
                                                    ),
                                                description = null,
                                                recommendation = null,
                                                iconImagePath = null,
                                                subcontrols = null,
                                                valueKeyPath = "UIState.RampLevel.value",
                                            ),
                                            Section.ControlGroup.Control(
                                                id = "ramp_time",
                                                isEnabled = true,
                                                labelStringKey = "device_control_pressure_relief_label",
                                                descriptionStringKey =
                                                    "device_control_pressure_relief_description_canada_beta",
                                                lastSyncedValue = null,
                                                type =
                                                    Section.ControlGroup.Control.Type
                                                        .Toggle,
                                                description = null,
                                                recommendation = null,
                                                iconImagePath = null,
                                                subcontrols = null,
                                                valueKeyPath = "UIState.EprEnable.value",
                                            ),
                                        ),
                                    null,
                                ),
                            ),
                    ),
                ).toImmutableList(),
            isLoading = false,
            onControlUpdate = { _, _ -> },
            onButtonClick = {},
            onNavigateBack = {},
            onAnalyticsEvent = {},
            onUpdateSnackbarOffset = {},
        )
    }
}
