/*
 * Renders a device-options screen as a scrolling list of titled sections, each laying out its
 * controls as a two-column grid, with Apply and Discard buttons below the list. The composable
 * holds no state of its own: sections and the loading flag come in as parameters, and each user
 * action (control tap, apply, discard, back) leaves through a callback. Each section title is
 * found by reflecting on the generated string resource class with a key name carried in the
 * section. The button area reports its measured height so the caller can move a snackbar clear of
 * it, and a preview builds one single-control section.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import theme.AppButton
import theme.AppButtonStyle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel
import theme.SectionHeader
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import logging.Logger
import theme.AppColors
import theme.Dimens

const val MY_OPTIONS_GRID_OVERVIEW_SCREEN_KEY = "MyOptionsGridOverviewScreen"

@Composable
fun MyOptionsScreenV2(
    sections: ImmutableList<MyOptionsViewModel.UiModel.Section>,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onControlClick: (MyOptionsViewModel.UiModel.Section.ControlGroup.Control) -> Unit,
    onApplyButtonClick: () -> Unit,
    onDiscardButtonClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onAnalyticsEvent: (AnalyticsEvent) -> Unit,
    onUpdateSnackbarOffset: (Dp) -> Unit,
) {
    // The density is read here during composition because the onGloballyPositioned callback below
    // runs after layout, where CompositionLocal values cannot be read.
    val density = LocalDensity.current
    // While this screen is in composition, the system back gesture goes to onNavigateBack instead
    // of the default back handling.
    BackHandler { onNavigateBack() }
    Column(
        modifier = modifier
            .fillMaxSize()
            .semantics { }
    ) {
        // The weight makes the list take whatever height is left after the button column is
        // measured, so the buttons stay at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
        ) {
            items(sections) { section ->
                // Resolves the section title's string resource from its key name.
                val titleResId = try {
                    // This looks up the static int field on R.string whose name equals
                    // titleStringKey; getInt ignores its argument for a static field. Only
                    // NoSuchFieldException is caught, so any other reflection failure propagates.
                    val declaredField = R.string::class.java.getDeclaredField(section.titleStringKey)
                    declaredField.getInt(declaredField)
                } catch (e: NoSuchFieldException) {
                    // An unknown key is logged and the title falls back to the common module's
                    // empty_string resource instead of failing composition.
                    Logger.log("Resource not found: ", section.titleStringKey, "com.dorvedor.mon.ui", null)
                    com.dorvedor.mon.common.R.string.empty_string
                }

                SectionHeader(
                    text = stringResource(titleResId),
                    modifier = Modifier
                        .background(AppColors.headerBackground, RectangleShape),
                    selectable = false,
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.sectionSpacing),
                ) {
                    // Controls from all groups are merged before pairing, so group boundaries do
                    // not start new rows. For example, groups of 2 and 3 controls become [c1,c2],
                    // [c3,c4], [c5].
                    val tableContent = section.controlGroups
                        .map { it.controls }
                        .flatten()
                        .chunked(size = 2)

                    tableContent
                        .forEach { row ->

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                            ) {
                                // Each card gets weight 1 with fill, so two cards in a row split
                                // the width equally.
                                row.forEach { control ->
                                    ControlCard(
                                        control = control,
                                        modifier = Modifier
                                            .weight(1f, true),
                                        onControlClick = onControlClick,
                                    )

                                    // Fills the empty cell of an incomplete row.
                                    if (row.size < 2) {
                                        // The spacer is added inside the per-control loop. With
                                        // chunks of 2, a short row holds exactly one control, so
                                        // it gets one spacer and the lone card keeps half the
                                        // width instead of stretching.
                                        Spacer(
                                            modifier = Modifier
                                                .weight(1f, true),
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }

        // The buttons appear only when there is at least one section, so an empty list shows
        // neither button.
        if (sections.isNotEmpty()) {
            // The height is reported after each layout in which the column's placement changes,
            // and is converted from pixels to dp. For example, 240 px at density 2.0 gives 120 dp.
            Column(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        onUpdateSnackbarOffset(
                            with(density) {
                                coordinates.size.height.toDp()
                            }
                        )
                    }
            ) {
                // Apply sends its analytics event before calling onApplyButtonClick, and it is
                // disabled while isLoading is true.
                AppButton(
                    text = stringResource(2131954367),
                    onClick = {
                        onAnalyticsEvent(AnalyticsEvent.MY_OPTIONS_APPLY_ACTION)
                        onApplyButtonClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.sectionSpacing),
                    enabled = !isLoading,
                )
                // Discard follows the same pattern with the BASE style and buttonSpacing as its
                // top padding, and it is also disabled while loading.
                AppButton(
                    text = stringResource(2131954366),
                    onClick = {
                        onAnalyticsEvent(AnalyticsEvent.MY_OPTIONS_DISCARD_ACTION)
                        onDiscardButtonClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.buttonSpacing),
                    style = AppButtonStyle.BASE,
                    enabled = !isLoading,
                )
            }
        }
    }
}

@Composable
@Preview
private fun MyOptionsGridScreenPreview() {
    // A single control makes a one-element row, so the preview exercises the spacer path. The
    // title key has to match an R.string field name, or the fallback title is shown.
    val dummySection1 = MyOptionsViewModel.UiModel.Section(
        titleStringKey = "device_control_comfort_header",
        controlGroups = persistentListOf(
            MyOptionsViewModel.UiModel.Section.ControlGroup(
                controls = persistentListOf(
                    MyOptionsViewModel.UiModel.Section.ControlGroup.Control(
                        "",
                        true,
                        "device_control_ramp_time_label",
                        null,
                        null,
                        null,
                        MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker(
                            persistentListOf(
                                MyOptionsViewModel.UiModel.Section.ControlGroup.Control.Type.Picker.Item(
                                    "device_control_ramp_time_value_auto",
                                    -1,
                                )
                            ),
                            0,
                        ),
                        null,
                        null,
                        "UIState.RampLevel.value",
                        -1,
                    )
                ),
                null,
            )
        )
    )
    // The screen is wrapped in AppTheme so the preview renders under the app theme.
    AppTheme {
        MyOptionsScreenV2(
            sections = persistentListOf(dummySection1),
            isLoading = false,
            onControlClick = {},
            onApplyButtonClick = {},
            onDiscardButtonClick = {},
            onNavigateBack = {},
            onAnalyticsEvent = {},
            onUpdateSnackbarOffset = {}
        )
    }
}
