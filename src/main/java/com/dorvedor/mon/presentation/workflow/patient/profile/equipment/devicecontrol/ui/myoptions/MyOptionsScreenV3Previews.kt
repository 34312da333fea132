/*
 * Supplies Android Studio previews of MyOptionsScreenV3 for each equipment variant that
 * EquipmentVariantsProvider yields, built from fixed sample data rather than a live view model.
 * Every preview takes the same two sample sections from myOptionsSections and the same one-control
 * PTCS recommendation from ptcsRecommendation, and passes a Dismissed bottom sheet. Only
 * isModified differs between them. Every callback is an empty lambda, so taps, Apply, Discard, the
 * PTCS switch and the snackbar offset do nothing here. The sample data follows the shape of
 * MyOptionsViewModel.UiModel: sections hold control groups, and each control has an id, a key, a
 * current value, and a Toggle or a Picker of options.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import buttons.Button
import buttons.ButtonColors
import buttons.ButtonVariant
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.EquipmentVariantsProvider
import variants.EmptyPainter

@Preview(showBackground = true)
@Composable
private fun MyOptionsScreenV3WithModificationsPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?,
) {
    // Section titles, descriptions and footers here are plain strings in key form, not resolved
    // text.
    val sections = myOptionsSections()
    // A null variant falls back to EmptyPainter.Default, so the previews render without a chosen
    // equipment theme.
    AppTheme(variant ?: EmptyPainter.Default) {
        // isModified = true with isLoading = false makes showBottomButtons true, so this preview
        // shows Apply and Discard enabled.
        MyOptionsScreenV3(
            sections = sections.toImmutableList(),
            isLoading = false,
            isModified = true,
            ptcsState = MyOptionsViewModel.PtcsState(
                isFeatureEnabled = true,
                isPtcsEnabled = true,
                recommendation = ptcsRecommendation()
            ),
            bottomSheetState = MyOptionsViewModel.BottomSheetState.Dismissed,
            onClick = {},
            onApplyButtonClick = {},
            onDiscardButtonClick = {},
            onNavigateBack = {},
            onAnalyticsEvent = {},
            onPtcsEnabledChanged = {},
            onPtcsBottomSheetAction = {},
            onUpdateSnackbarOffset = {}
        )
    }
}

/**
 * Takes the same sections, PTCS state and sheet state as the modified preview, but passes
 * isModified = false. Comparing the two isolates what the modified flag alone changes on screen.
 */
@Preview(showBackground = true)
@Composable
private fun MyOptionsScreenV3WithOutModificationsPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?,
) {
    // Rebuilt on every call; the preview keeps no state of its own and nothing is remembered
    // across recompositions.
    val sections = myOptionsSections()
    AppTheme(variant ?: EmptyPainter.Default) {
        // isModified = false makes showBottomButtons false, so the bottom column is composed but
        // both buttons are passed visible = false and enabled = false.
        MyOptionsScreenV3(
            sections = sections.toImmutableList(),
            isLoading = false,
            isModified = false,
            ptcsState = MyOptionsViewModel.PtcsState(
                isFeatureEnabled = true,
                isPtcsEnabled = true,
                recommendation = ptcsRecommendation()
            ),
            bottomSheetState = MyOptionsViewModel.BottomSheetState.Dismissed,
            onClick = {},
            onApplyButtonClick = {},
            onDiscardButtonClick = {},
            onNavigateBack = {},
            onAnalyticsEvent = {},
            onPtcsEnabledChanged = {},
            onPtcsBottomSheetAction = {},
            onUpdateSnackbarOffset = {}
        )
    }
}

/**
 * Its arguments are identical to MyOptionsScreenV3WithOutModificationsPreview: isModified = false,
 * PTCS feature and PTCS both on, the one-control recommendation and a Dismissed sheet. It
 * therefore renders the same screen under its own preview name.
 */
@Preview(showBackground = true)
@Composable
private fun MyOptionsScreenV3WithPtcsPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?,
) {
    // Converted with toImmutableList at the call, since myOptionsSections returns a plain List.
    val sections = myOptionsSections()
    AppTheme(variant ?: EmptyPainter.Default) {
        // No preview in this file passes a bottomSheetState other than Dismissed, and every one
        // passes isLoading = false.
        MyOptionsScreenV3(
            sections = sections.toImmutableList(),
            isLoading = false,
            isModified = false,
            ptcsState = MyOptionsViewModel.PtcsState(
                isFeatureEnabled = true,
                isPtcsEnabled = true,
                recommendation = ptcsRecommendation()
            ),
            bottomSheetState = MyOptionsViewModel.BottomSheetState.Dismissed,
            onClick = {},
            onApplyButtonClick = {},
            onDiscardButtonClick = {},
            onNavigateBack = {},
            onAnalyticsEvent = {},
            onPtcsEnabledChanged = {},
            onPtcsBottomSheetAction = {},
            onUpdateSnackbarOffset = {}
        )
    }
}

/**
 * Builds two sample sections. The starting therapy section has a group with the smartstart picker,
 * whose value 1 is among items 1 On and 0 Off, and a group with ramp_time and start_pressure. The
 * on therapy section has pressure_relief as a Toggle holding true and pressure_relief_level as a
 * one-item picker. Each picker control's value matches one of its items: ramp_time 5,
 * start_pressure 4.0, level 1. start_pressure is the only control with enabled = false and
 * description = null. Values mix Int, Double and Boolean, so Control.value takes more than one
 * type. ramp_time alone builds its items by concatenation and toImmutableList, while the others
 * use persistentListOf.
 */
private fun myOptionsSections() = listOf(
    MyOptionsViewModel.UiModel.Section(
        title = "device_control_starting_therapy_header",
        groups = persistentListOf(
            MyOptionsViewModel.UiModel.Section.ControlGroup(
                controls = persistentListOf(
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
                        id = "smartstart",
                        title = "device_control_smartstart_label",
                        value = 1,
                        description = "device_control_smartstart_description_markdown",
                        valuesOptions = MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                            items = persistentListOf(
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = 1,
                                    label = "On"
                                ),
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = 0,
                                    label = "Off"
                                )
                            )
                        ),
                        enabled = true,
                        key = "UIState.SmartStart.value"
                    )
                ),
                footer = "device_control_smart_start_footer"
            ),
            MyOptionsViewModel.UiModel.Section.ControlGroup(
                controls = persistentListOf(
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
                        id = "ramp_time",
                        title = "device_control_ramp_time_label",
                        value = 5,
                        description = "device_control_ramp_time_description_combined",
                        valuesOptions = MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                            items = (listOf(
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = -1,
                                    label = "Auto",
                                ),
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = 0,
                                    label = "Off",
                                ),
                            ) + (5.rangeTo(40).step(1).map {
                                // 5..40 in steps of 1 gives 36 minute entries ("5min." to
                                // "40min."). Adding Auto (-1) and Off (0) makes 38 picker items.
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = it,
                                    label = "${it.toString()}min.",
                                )
                            })
                                    ).toImmutableList(),
                        ),
                        enabled = true,
                        key = "UIState.RampLevel.value"
                    ),
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
                        id = "start_pressure",
                        title = "device_control_start_pressure_label",
                        value = 4.0,
                        description = null,
                        valuesOptions = MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                            items = persistentListOf(
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = 4.0,

                                    label = "4.0"
                                )
                            )
                        ),
                        enabled = false,
                        key = "UIState.StartPressure.value"
                    ),
                ),
                footer = "device_control_ramp_footer"
            )
        )
    ), MyOptionsViewModel.UiModel.Section(
        title = "device_control_on_therapy_header",
        groups = persistentListOf(
            MyOptionsViewModel.UiModel.Section.ControlGroup(
                controls = persistentListOf(
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
                        id = "pressure_relief",
                        title = "device_control_pressure_relief_label",
                        value = true,
                        description = "device_control_pressure_relief_description_canada_beta",
                        valuesOptions = MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Toggle,
                        enabled = true,
                        key = "UIState.EprEnable.value"
                    ), MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
                        id = "pressure_relief_level",
                        title = "device_control_pressure_relief_level_label",
                        value = 1,
                        description =
                            "device_control_pressure_relief_level_description_canada_beta",
                        valuesOptions = MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                            items = persistentListOf(
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    value = 1,
                                    label = "1"
                                ),
                            )
                        ),
                        enabled = true,
                        key = "UIState.EprLevel.value"
                    ),
                ),
                footer = "device_control_pressure_relief_footer"
            )
        )
    )
)

/**
 * Returns one control whose id and key match the ramp_time control in the preview sections. That
 * lets previews show a recommendation tied to a control that is on screen.
 */
private fun ptcsRecommendation(): PersistentList<MyOptionsViewModel.UiModel.Section.ControlGroup.Control> {
    // Held in a local and passed below as valuesOptions. Its items are passed positionally, while
    // the section builder names the items argument. The returned control's value 5 is the first
    // minute entry, so the selection matches a real item.
    val valuesOptions = MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
        (listOf(
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                value = -1,
                label = "Auto",
            ),
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                value = 0,
                label = "Off",
            ),
        ) + (5.rangeTo(40).step(1).map {
            // Builds the same 38-item picker as the ramp_time control in myOptionsSections, so the
            // recommended control offers the same choices as the one it would replace.
            MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                value = it,
                label = "${it.toString()}min.",
            )
        })).toImmutableList()
    )
    // A single-item list is enough to pass the isNullOrEmpty check, so the PTCS header is shown in
    // every preview.
    return persistentListOf(
        MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
            id = "ramp_time",
            title = "device_control_ramp_time_label",
            value = 5,
            description = "device_control_ramp_time_description_combined",
            valuesOptions = valuesOptions,
            enabled = true,
            key = "UIState.RampLevel.value"
        ),
    )
}
