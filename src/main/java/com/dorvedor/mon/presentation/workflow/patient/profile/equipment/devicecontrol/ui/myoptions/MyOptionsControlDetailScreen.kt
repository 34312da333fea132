/*
 * Draws the detail page for one device control and reports every change outward instead of holding
 * the control's value itself. The top area scrolls and shows the control's editor, picked by its
 * type: a single picker, a two-wheel decimal picker, a two-option picker, or nothing for a toggle.
 * Below the editor come the description, a two-column grid of subcontrol cards and an optional
 * recommendation. A fixed apply button sits underneath. The caller passes in the loading and
 * modified flags that gate the button, and receives the button's height so it can offset a
 * snackbar. The preview functions at the end build sample `Control` models for several control
 * kinds.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import theme.PrimaryButton
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.UiModel.Section.ControlGroup
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import logging.debug
import theme.MarkdownText
import theme.PickerStyle
import theme.rememberPickerState
import resources.stringResource
import theme.DualPickerComponent
import theme.DualPickerItems
import theme.DualPickerSide
import theme.PickerItem
import theme.SinglePickerComponent
import theme.AppTextStyle
import theme.ApplyVariant
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalAppTheme
import theme.body
import theme.bodyTypography
import theme.ThemeLocals
import theme.textStyleFor
import theme.textStyleOf
import theme.EquipmentA

const val MY_OPTIONS_DETAIL_SCREEN_KEY = "MyOptionsDetailScreen"
/**
 * Column count of the subcontrol grid; the list is split into rows of this size, so 5 subcontrols
 * become rows of 2, 2 and 1.
 */
private const val NUM_ITEMS_PER_ROW = 2

/**
 * Every edit goes out through `onControlUpdate` together with the control it belongs to, so the
 * caller must pass back an updated `selectedControl` for the editor to show the new value.
 */
@Composable
internal fun MyOptionsControlDetailScreen(
    selectedControl: ControlGroup.Control,
    subcontrols: ImmutableList<ControlGroup.Control>,
    isLoading: Boolean,
    isModified: Boolean,
    modifier: Modifier = Modifier,
    onControlUpdate: (control: ControlGroup.Control, updatedValue: Any?) -> Unit,
    onSubcontrolClick: (control: ControlGroup.Control) -> Unit,
    onApplyButtonClick: () -> Unit,
    onAnalyticsEvent: (AnalyticsEvent) -> Unit,
    onUpdateSnackbarOffset: (offset: Dp) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Captured here because `onGloballyPositioned` reports the button height in pixels, and the
    // caller takes it in Dp.
    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    // Intercepts system back so the caller decides what leaving the screen means, rather than the
    // default back behaviour running.
    BackHandler { onNavigateBack() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .semantics {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight gives this scrolling column all height left after the button, so long content
        // scrolls while the apply button stays pinned at the bottom.
        val selectedControlModifier = Modifier
            .weight(1f)
            .verticalScroll(scrollState)
        Column(
            selectedControlModifier,
        ) {
            // Each editor lambda pairs the new value with `selectedControl`, so the caller always
            // knows which control changed.
            when (selectedControl.type) {
                is ControlGroup.Control.Type.Picker -> Picker(selectedControl.type) { selectedValue ->
                    onControlUpdate(selectedControl, selectedValue)
                }

                is ControlGroup.Control.Type.DecimalPicker -> DecimalPicker(selectedControl.type) { selectedValue ->
                    onControlUpdate(selectedControl, selectedValue)
                }

                is ControlGroup.Control.Type.DualPicker -> DualPicker(selectedControl.type) {
                    // Unlike the other editors, this value can be null, because it comes straight
                    // from the chosen item's `value`.
                    onControlUpdate(selectedControl, it)
                }

                // `Toggle` is matched by identity, not with `is`, so it is a single instance
                // rather than a class with fields.
                ControlGroup.Control.Type.Toggle -> {
                    // Toggle controls have no detail UI
                }
            }

            // A null description renders nothing and leaves no gap.
            selectedControl.description?.let {
                EducationContent(
                    educationContent = it,
                )
            }

            // With no subcontrols, a fixed spacer takes the grid's place so the recommendation
            // below does not butt against the editor.
            if (subcontrols.isNotEmpty()) {
                Column(Modifier.fillMaxWidth()) {
                    // `chunked` keeps list order, so cards fill left to right and then top to
                    // bottom.
                    subcontrols.chunked(NUM_ITEMS_PER_ROW).forEach { subcontrolsRow ->
                        Row(
                            Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Only the left card of a full row gets end padding of half
                            // `spacingMedium`, which opens the gap between the two cards; a lone
                            // card in a short row gets none.
                            subcontrolsRow.forEach { subcontrol ->
                                val cardModifier = Modifier
                                    .weight(1f, fill = true)
                                    .padding(
                                        end = if (subcontrolsRow.size == NUM_ITEMS_PER_ROW &&
                                            subcontrolsRow.first() == subcontrol
                                        ) {
                                            Dimens.spacingMedium / 2
                                        } else {
                                            Dimens.spacingNone
                                        },
                                    )

                                // Each card's Box carries the equal weight, so both columns get
                                // the same width whatever the cards' content.
                                Box(cardModifier, contentAlignment = Alignment.TopStart) {
                                    ControlCard(
                                        control = subcontrol,
                                        onControlClick = { onSubcontrolClick(subcontrol) },
                                    )
                                }
                            }

                            // fill empty cells while preserving arrangement
                            if (subcontrolsRow.size < NUM_ITEMS_PER_ROW) {
                                // The spacer takes the same weight as a card, so the last card of
                                // an odd-sized list, e.g. the third of 3, keeps half the width
                                // instead of stretching across the row.
                                Spacer(Modifier.weight(1f, fill = true))
                            }
                        }
                    }
                }
            } else {
                Spacer(Modifier.height(Dimens.spacingMedium))
            }

            // The divider and recommendation show only when at least one key holds text, so an
            // empty recommendation does not leave a lone divider.
            selectedControl.recommendation
                ?.takeIf { !it.markdownStringKey.isNullOrBlank() || !it.mediaStringKey.isNullOrBlank() }
                ?.let { recommendation ->
                    HorizontalDivider(
                        Modifier.padding(horizontal = Dimens.spacingMedium),
                    )
                    EducationContent(
                        educationContent = recommendation,
                    )
                }
        }

        // The button is off while a request is in flight or when nothing has changed, e.g.
        // loading=false and modified=true is the only case that enables it.
        val isButtonAllowed = !isLoading && isModified

        // `onGloballyPositioned` fires again whenever the button's layout changes, so the reported
        // offset follows the button's measured size.
        val applyButtonModifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .onGloballyPositioned { coordinates ->
                coordinates.size.height.let { height ->
                    with(density) {
                        // Converts pixels with the screen density, e.g. 144 px at density 3.0
                        // becomes 48.dp.
                        onUpdateSnackbarOffset(height.toDp())
                    }
                }
            }

        // Looked up by an Int resource id, unlike the String keys the pickers and education
        // content resolve.
        val applyButtonStringResource = stringResource(R.string.device_control_apply_button)
        // The click sends the analytics event first and then asks the caller to apply; the same
        // flag drives both `enabled` and `clickable`.
        PrimaryButton(
            text = applyButtonStringResource,
            modifier = applyButtonModifier,
            onClick = {
                onAnalyticsEvent(AnalyticsEvent.MY_OPTIONS_APPLY_ACTION)
                onApplyButtonClick()
            },
            enabled = isButtonAllowed,
            clickable = isButtonAllowed,
        )
    }
}

/**
 * Turns each item's label key into localized text. The wheel's index is mapped back to that item's
 * `value`, so the caller gets the value and never the position. An index outside the list, or an
 * item whose value is null, makes no callback.
 */
@Composable
private fun Picker(
    picker: ControlGroup.Control.Type.Picker,
    onItemSelected: (Any) -> Unit
) = SinglePickerComponent(
    values = picker.items.map { PickerItem(text = stringResource(it.labelStringKey), it.value) }
        .toImmutableList(),
    selectedIndex = picker.selectedIndex,
    onItemSelected = { index ->
        picker.items.getOrNull(index)?.value?.let(onItemSelected)
    }
)

/**
 * Two wheels make up a number with one fractional digit: the left wheel gives the whole part and
 * the right wheel gives tenths. Each wheel's text is parsed back to an Int, and the pair is joined
 * into a `BigDecimal` that goes to the caller.
 */
@Composable
private fun DecimalPicker(
    decimalPicker: ControlGroup.Control.Type.DecimalPicker,
    onPickerValueChanged: (BigDecimal) -> Unit
) {
    val pickerStateUnits = rememberPickerState()
    val pickerStateDecimals = rememberPickerState()

    // Read once for the lifetime of this composable, so the separator follows the locale at first
    // composition and does not change while the screen stays shown.
    val decimalSeparator = remember {
        DecimalFormatSymbols(Locale.getDefault()).decimalSeparator
    }

    // Keyed on both wheel values, so it reruns when either wheel moves and also runs once on first
    // composition, which sends a value before any user input.
    LaunchedEffect(pickerStateUnits.value, pickerStateDecimals.value) {
        // Empty or non-numeric wheel text counts as 0 instead of failing.
        val units = pickerStateUnits.value.toIntOrNull() ?: 0
        val decimals = pickerStateDecimals.value.toIntOrNull() ?: 0
        // `valueOf(decimals, 1)` treats the right wheel as tenths, e.g. units 5 and decimals 4
        // give 5 + 0.4 = 5.4. The sum's scale is already 1, so the `setScale` below drops no
        // digits.
        val newValue = BigDecimal.valueOf(units.toLong()).add(BigDecimal.valueOf(decimals.toLong(), 1))
        // The sum is built in BigDecimal, so it stays exact with one fractional digit and never
        // picks up a binary expansion. setScale(1) has no rounding mode.
        val number = newValue.setScale(1)
        // The same value can be sent again, e.g. on re-entry into composition, so the caller sees
        // repeats.
        onPickerValueChanged(number)
    }

    Card(
        modifier = Modifier.padding(
            start = Dimens.spacingMedium,
            top = Dimens.spacingMedium,
            end = Dimens.spacingMedium
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weighted spacer here and another after the second wheel centre the wheels and the
            // separator inside the card.
            Spacer(Modifier.weight(1f, fill = true))
            // Qualified with `theme.` because the unqualified name would resolve to this file's
            // private `Picker`.
            theme.Picker(
                items = decimalPicker.valuesUnits.map { it.toString() }.toPersistentList(),
                selectedIndex = decimalPicker.selectedIndexUnits,
                style = PickerItemStyle,
                modifier = Modifier.width(Dimens.pickerWidth),
                pickerState = pickerStateUnits
            )
            Spacer(Modifier.width(Dimens.spacingSmall))
            // Shows the locale's decimal separator between the two wheels; it is display only and
            // plays no part in building the number.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = Dimens.spacingSmall),
                text = decimalSeparator.toString(),
                style = textStyleOf(ThemeLocals.LocalAppTheme.current.body)
            )
            Spacer(Modifier.width(Dimens.spacingSmall))
            theme.Picker(
                items = decimalPicker.valuesDecimals.map { it.toString() }.toPersistentList(),
                selectedIndex = decimalPicker.selectedIndexDecimal,
                style = PickerItemStyle,
                modifier = Modifier.width(Dimens.pickerWidth),
                pickerState = pickerStateDecimals
            )
            Spacer(Modifier.weight(1f, fill = true))
        }
    }
}

/**
 * Maps the chosen side back to the matching item's value, so the caller receives the value and not
 * `LEFT` or `RIGHT`.
 */
@Composable
private fun DualPicker(
    dualPicker: ControlGroup.Control.Type.DualPicker,
    onSelected: (Any?) -> Unit,
) = DualPickerComponent(
    items = DualPickerItems(
        leftItemText = stringResource(dualPicker.leftItem.labelStringKey),
        rightItemText = stringResource(dualPicker.rightItem.labelStringKey),
    ),
    dualPickerSelection = dualPicker.dualPickerSelection,
    onPickerSelected = { selected ->
        val newSelection = when (selected) {
            DualPickerSide.LEFT -> dualPicker.leftItem.value
            DualPickerSide.RIGHT -> dualPicker.rightItem.value
        }
        onSelected(newSelection)
    }
)

/**
 * Renders the markdown text when its key is present. A media key is never shown, only logged. The
 * two keys are handled independently, so either one, both or neither may have an effect.
 */
@Composable
private fun EducationContent(educationContent: ControlGroup.Control.EducationContent) {
    val markdownStringKey = educationContent.markdownStringKey
    val mediaStringKey = educationContent.mediaStringKey

    // Only a null key skips the text; a blank key is still passed to `stringResource`.
    markdownStringKey?.let {
        MarkdownText(
            content = stringResource(it),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.spacingMedium,
                    top = Dimens.spacingMedium,
                    end = Dimens.spacingMedium
                ),
            textStyle = textStyleFor(
                typography = ThemeLocals.LocalAppTheme.current.bodyTypography,
                style = AppTextStyle.BODY
            ),
        )
    }

    mediaStringKey?.let {
        // Media content is not rendered; only its key is logged
        SideEffect {
            // `SideEffect` runs after every successful recomposition, so this line can be logged
            // many times while the screen is shown.
            debug("mediaStringKey=$mediaStringKey")
        }
    }
}

/**
 * Shared by both decimal wheels so they look the same.
 */
private val PickerItemStyle = PickerStyle.PILL

/**
 * The model sets `subcontrols`, but the screen's `subcontrols` argument is an empty list, so the
 * preview shows no grid. The picker has no items and `selectedIndex` of -1, so nothing can be
 * selected.
 */
@Preview
@Composable
private fun ClimateControlPreview(
    @PreviewParameter(EquipmentThemePreviewParameters::class) variant: EquipmentVariant?
) {
    val previewUiModel = ControlGroup.Control(
        id = "climate_control",
        isEnabled = true,
        labelStringKey = "device_control_climate_control_label",
        iconImagePath = null,
        description = ControlGroup.Control.EducationContent(
            markdownStringKey = "device_control_climate_control_description_manual_markdown",
            mediaStringKey = null
        ),
        recommendation = ControlGroup.Control.EducationContent(
            markdownStringKey = "device_control_humidity_level_recommendation_markdown",
            mediaStringKey = null
        ),
        type = ControlGroup.Control.Type.Picker(items = persistentListOf(), selectedIndex = -1),
        descriptionStringKey = null,
        subcontrols = persistentListOf(
            ControlGroup.Control(
                id = "humidity_level",
                isEnabled = true,
                labelStringKey = "device_control_humidity_level_label",
                iconImagePath = null,
                description = ControlGroup.Control.EducationContent(
                    markdownStringKey = "device_control_humidity_level_description_markdown",
                    mediaStringKey = null
                ),
                recommendation = ControlGroup.Control.EducationContent(
                    markdownStringKey = "device_control_humidity_level_recommendation_markdown",
                    mediaStringKey = null
                ),
                type = ControlGroup.Control.Type.Picker(
                    persistentListOf(),
                    selectedIndex = -1
                ),
                descriptionStringKey = null,
                subcontrols = null,
                valueKeyPath = "UIState.HumidityLevel.value",
                lastSyncedValue = 0
            )
        ),
        valueKeyPath = "UIState.ClimateControl.value",
        lastSyncedValue = "5"
    )

    // With no variant from the preview parameter, the theme falls back to `EquipmentA`.
    ApplyVariant(variant = variant ?: EquipmentA) {
        MyOptionsControlDetailScreen(
            selectedControl = previewUiModel,
            subcontrols = persistentListOf(),
            isLoading = false,
            isModified = false,
            onControlUpdate = { _, _ -> },
            onApplyButtonClick = {},
            onAnalyticsEvent = {},
            onUpdateSnackbarOffset = {},
            onSubcontrolClick = {},
            onNavigateBack = {},
        )
    }
}

/**
 * Two picker items with values 0 and 1, starting at index 0, which is the item with value 0.
 */
@Preview
@Composable
private fun AutoSetResponsePreview(
    @PreviewParameter(EquipmentThemePreviewParameters::class) variant: EquipmentVariant?
) {
    val previewUiModel = ControlGroup.Control(
        id = "autoset_response",
        isEnabled = true,
        labelStringKey = "device_control_autoset_response_label",
        iconImagePath = null,
        description = ControlGroup.Control.EducationContent(
            markdownStringKey = "device_control_autoset_response_description_markdown",
            mediaStringKey = null
        ),
        recommendation = null,
        type = ControlGroup.Control.Type.Picker(
            items = listOf(
                ControlGroup.Control.Type.Picker.Item(
                    labelStringKey = "device_control_autoset_response_value_standard",
                    value = 0
                ),
                ControlGroup.Control.Type.Picker.Item(
                    labelStringKey = "device_control_autoset_response_value_soft",
                    value = 1
                )
            ).toImmutableList(),
            selectedIndex = 0,
        ),
        descriptionStringKey = null,
        subcontrols = null,
        valueKeyPath = "UIState.AutoSetResponse.value",
        lastSyncedValue = "0"
    )

    ApplyVariant(variant = variant ?: EquipmentA) {
        MyOptionsControlDetailScreen(
            selectedControl = previewUiModel,
            subcontrols = persistentListOf(),
            isLoading = false,
            isModified = false,
            onControlUpdate = { _, _ -> },
            onApplyButtonClick = {},
            onAnalyticsEvent = {},
            onUpdateSnackbarOffset = {},
            onSubcontrolClick = {},
            onNavigateBack = {},
        )
    }
}

@Preview
@Composable
private fun RampTimePreview(
    @PreviewParameter(EquipmentThemePreviewParameters::class) variant: EquipmentVariant?
) {
    // Two fixed items with values 0 and -1, followed by nine items for 5, 10, …, 45 minutes,
    // making 11 in total. With `selectedIndex` of -1, none of them is selected at the start.
    val rampTimeItems = listOf(
        "device_control_ramp_time_value_off" to 0,
        "device_control_ramp_time_value_auto" to -1,
    ) + (5..45 step 5).map { minutes -> "device_control_ramp_time_value_${minutes}_min" to minutes }

    val previewUiModel = ControlGroup.Control(
        id = "ramp_time",
        isEnabled = true,
        labelStringKey = "device_control_ramp_time_label",
        iconImagePath = null,
        description = ControlGroup.Control.EducationContent(
            markdownStringKey = "device_control_ramp_time_description_off_markdown",
            mediaStringKey = null
        ),
        recommendation = null,
        type = ControlGroup.Control.Type.Picker(
            items = rampTimeItems.map { (labelStringKey, value) ->
                ControlGroup.Control.Type.Picker.Item(
                    labelStringKey = labelStringKey,
                    value = value
                )
            }.toImmutableList(),
            selectedIndex = -1,
        ),
        descriptionStringKey = null,
        subcontrols = null,
        valueKeyPath = "UIState.RampLevel.value",
        lastSyncedValue = "5"
    )

    ApplyVariant(variant = variant ?: EquipmentA) {
        MyOptionsControlDetailScreen(
            selectedControl = previewUiModel,
            subcontrols = persistentListOf(),
            isLoading = false,
            isModified = false,
            onControlUpdate = { _, _ -> },
            onSubcontrolClick = {},
            onApplyButtonClick = {},
            onAnalyticsEvent = {},
            onUpdateSnackbarOffset = {},
            onNavigateBack = {},
        )
    }
}

@Preview
@Composable
private fun StartPressurePreview(
    @PreviewParameter(EquipmentThemePreviewParameters::class) variant: EquipmentVariant?
) {
    // The units wheel holds 4 to 12 and the decimals wheel holds 0, 2, 4, 6 and 8. Index 1 and
    // index 2 point at 5 and 4 in those lists.
    val previewUiModel = ControlGroup.Control(
        id = "start_pressure",
        isEnabled = true,
        labelStringKey = "device_control_start_pressure_label",
        iconImagePath = null,
        description = ControlGroup.Control.EducationContent(
            markdownStringKey = "device_control_start_pressure_description_markdown",
            mediaStringKey = null
        ),
        recommendation = ControlGroup.Control.EducationContent(
            markdownStringKey = "device_control_start_pressure_recommendation_markdown",
            mediaStringKey = null
        ),
        type = ControlGroup.Control.Type.DecimalPicker(
            valuesUnits = (4..12).toPersistentList(),
            valuesDecimals = (0..8 step 2).toPersistentList(),
            selectedIndexUnits = 1,
            selectedIndexDecimal = 2,
        ),
        descriptionStringKey = null,
        subcontrols = null,
        valueKeyPath = "UIState.RampLevel.value",
        lastSyncedValue = "5"
    )

    ApplyVariant(variant = variant ?: EquipmentA) {
        MyOptionsControlDetailScreen(
            selectedControl = previewUiModel,
            subcontrols = persistentListOf(),
            isLoading = false,
            isModified = false,
            onControlUpdate = { _, _ -> },
            onSubcontrolClick = {},
            onApplyButtonClick = {},
            onAnalyticsEvent = {},
            onUpdateSnackbarOffset = {},
            onNavigateBack = {},
        )
    }
}
