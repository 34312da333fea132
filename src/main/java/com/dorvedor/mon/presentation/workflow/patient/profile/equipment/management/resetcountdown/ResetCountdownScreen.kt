/*
 * Draws the screen where the user marks which mask and machine parts were replaced and when, so
 * their countdowns can be reset. Nothing here changes state itself: every tap, back press, save or
 * date pick becomes an InternalResetCountdown.Action sent to onAction. Whoever owns the UiModel
 * answers by sending a new one. The loading flag disables the toolbar spinner's companions: part
 * rows and the select-all link. The UiModel's datePickerState decides which date dialog, if any,
 * is open, and each dialog reports the chosen LocalDate back through an action.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.presentation.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.toEquipmentComponentType
import datepicker.DatePickerTitlePadding
import icons.backArrowIcon
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import theme.AppTheme
import theme.EquipmentVariantsProvider as EquipmentVariantPreviewParameter
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import theme.Dimens
import theme.EquipmentVariant
import theme.toTextStyle
import toolbar.AppToolbar
import toolbar.ToolbarItem
import variants.DefaultEquipmentVariant

/**
 * Put on the scrolling Surface so UI tests can find the scroll container and scroll it to parts
 * further down the list.
 */
internal const val ResetCountdownScrollTestTag = "ResetCountdownScrollTestTag"

/**
 * Shared date dialog for both the whole-mask date and single-part dates. Dates travel in and out
 * of the Material picker as UTC-midnight epoch millis, so one calendar day maps to one millis
 * value in both directions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReplacedDatePicker(
    initialDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    title: String? = null
) {
    // Read in the device's default zone and then encoded at UTC midnight, so the selectable-date
    // check compares like with like against the picker's UTC-midnight values.
    val today = LocalDate.now()
    val todayEpochMilli = today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    // Remembered on first composition, so the initial selection and year range come from the first
    // initialDate and today. If today's year is Y, only years Y-1 and Y can be shown.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        yearRange = IntRange(today.year - 1, today.year),
        selectableDates = object : SelectableDates {
            // Dates after today cannot be chosen
            override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= todayEpochMilli

            // Year limits come only from yearRange, so no year inside that range is filtered
            // further.
            override fun isSelectableYear(year: Int): Boolean = true
        }
    )
    // Confirm and dismiss only call back. The dialog stays on screen until the caller stops
    // composing it, which here happens when the UiModel's datePickerState changes.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                // Falls back to today when nothing is selected
                val selectedDate = datePickerState.selectedDateMillis?.let {
                    // Decoded in UTC to undo the UTC-midnight encoding, so the returned day is the
                    // one shown as selected whatever the device zone is.
                    Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                } ?: today
                onDateSelected(selectedDate)
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        }
    ) {
        // With no title, the title argument is left out, so DatePicker shows its own default
        // title. Otherwise the given text is drawn with the app's title style and picker padding.
        if (title == null) {
            DatePicker(state = datePickerState, showModeToggle = false)
        } else {
            DatePicker(
                state = datePickerState,
                title = {
                    Text(
                        text = title,
                        modifier = Modifier.padding(DatePickerTitlePadding),
                        style = AppTheme.typography.title.toTextStyle()
                    )
                },
                showModeToggle = false
            )
        }
    }
}

/**
 * Stateless screen. It only renders uiModel and forwards user intent, so the caller must feed back
 * a new UiModel for any visible change, including closing a date dialog.
 */
@Composable
internal fun ResetCountdownScreen(
    uiModel: InternalResetCountdown.UiModel,
    onAction: (InternalResetCountdown.Action) -> Unit
) {
    // Keyed on onAction so the same lambda survives recompositions and is rebuilt only when a new
    // onAction is passed.
    val onBackAction = remember(onAction) { { onAction(InternalResetCountdown.Action.Cancel) } }
    // System back sends the same Cancel action as the toolbar's navigation arrow, so both exits go
    // through one path.
    BackHandler(onBack = onBackAction)
    // The toolbar's Save item is enabled only by uiModel.isSaveEnabled and sends Save. The toolbar
    // also shows the loading indicator from uiModel.isLoading.
    Scaffold(
        topBar = {
            AppToolbar(
                title = stringResource(R.string.equipment_reset_countdown_title),
                isLoading = uiModel.isLoading,
                navigationIcon = backArrowIcon(),
                onNavigationClick = remember(onAction) { { onAction(InternalResetCountdown.Action.Cancel) } },
                rightAction = ToolbarItem.TextAction(enabled = uiModel.isSaveEnabled, title = stringResource(R.string.common_save)) { onAction(
                    InternalResetCountdown.Action.Save
                ) },
                type = ToolbarType.SECONDARY
            )
        }
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // The scroll modifier sits on the Surface, while the Scaffold's innerPadding is applied
        // inside the Column. As a result the padding scrolls with the content instead of staying
        // fixed around it.
        Surface(
            modifier = Modifier
                .testTag(ResetCountdownScrollTestTag)
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(Dimens.spacingMedium)
            ) {
                Text(
                    text = stringResource(R.string.equipment_reset_countdown_instructions_title),
                    style = AppTheme.typography.subtitle.toTextStyle(),
                )
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                // The description takes weight 1f, so it fills what is left of the row after the
                // select-all link is measured and wraps onto more lines if needed.
                Row {
                    Text(
                        text = stringResource(R.string.equipment_reset_countdown_instructions_description),
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.body.toTextStyle()
                    )
                    // A plain clickable text rather than a button. It is disabled while loading
                    // and only sends SelectEntireMask; what gets selected, and whether a date
                    // dialog opens, is up to the state owner.
                    Text(
                        text = stringResource(R.string.equipment_reset_countdown_select_all_options),
                        modifier = Modifier.clickable(
                            enabled = !uiModel.isLoading,
                            onClick = { onAction(InternalResetCountdown.Action.SelectEntireMask) }
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        style = AppTheme.typography.subtitle.toTextStyle()
                    )
                }
                Spacer(modifier = Modifier.height(height = Dimens.spacingMedium))

                // One row per mask part, in list order. The row gets the part type mapped for
                // display, while both callbacks send the raw mask ComponentType. A row tap sends
                // MaskComponent, and a tap on its replaced date sends MaskComponentReplaced. An
                // empty list draws no rows.
                uiModel.maskComponents.forEach { component ->
                    EquipmentComponentReplacement(
                        state = EquipmentComponentReplacementState(
                            isEnabled = !uiModel.isLoading,
                            isSelected = component.isSelected,
                            componentType = component.componentType.toEquipmentComponentType(),
                            imageUrl = component.imageUrl,
                            placeHolderImageRes = component.placeholderImageRes,
                            name = component.name,
                            remainingDays = component.remainingDays,
                            replacedDate = component.replacedDate
                        ),
                        onClick = { onAction(InternalResetCountdown.Action.MaskComponent(component.componentType)) },
                        onReplacedDateClick = { onAction(InternalResetCountdown.Action.MaskComponentReplaced(component.componentType)) }
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                }
                // Extra gap separates the mask section from the machine section heading.
                Spacer(modifier = Modifier.height(height = Dimens.spacingLarge))
                Text(
                    text = stringResource(R.string.equipment_reset_countdown_machine_components),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body.toTextStyle()
                )
                Spacer(modifier = Modifier.height(height = Dimens.spacingMedium))
                // Same row layout as the mask parts, but the actions are the Machine variants
                // carrying the machine ComponentType. That lets the state owner tell the two lists
                // apart even though the rows look the same.
                uiModel.machineComponents.forEach { component ->
                    EquipmentComponentReplacement(
                        state = EquipmentComponentReplacementState(
                            isEnabled = !uiModel.isLoading,
                            isSelected = component.isSelected,
                            componentType = component.componentType.toEquipmentComponentType(),
                            imageUrl = component.imageUrl,
                            placeHolderImageRes = component.placeholderImageRes,
                            name = component.name,
                            remainingDays = component.remainingDays,
                            replacedDate = component.replacedDate
                        ),
                        onClick = { onAction(InternalResetCountdown.Action.MachineComponent(component.componentType)) },
                        onReplacedDateClick = { onAction(InternalResetCountdown.Action.MachineComponentReplaced(component.componentType)) }
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                }
                // At most one dialog is composed at a time, chosen by the current datePickerState.
                // Cancelling any of them sends DateCancel.
                when (val datePickerState = uiModel.datePickerState) {
                    is InternalResetCountdown.UiModel.DatePickerState.SelectEntireMaskDate -> {
                        // The whole-mask picker is the only one given a custom title. The picked
                        // date is sent as SelectEntireMaskDate.
                        ReplacedDatePicker(
                            initialDate = datePickerState.initialDate,
                            onDateSelected = { onAction(InternalResetCountdown.Action.SelectEntireMaskDate(it)) },
                            onDismiss = { onAction(InternalResetCountdown.Action.DateCancel) },
                            title = stringResource(R.string.equipment_reset_countdown_select_date_title),
                        )
                    }
                    is InternalResetCountdown.UiModel.DatePickerState.MaskComponentReplacedDate -> {
                        // The component type is taken from the picker state captured in this
                        // branch, not from a row, so the date goes to the part whose dialog was
                        // opened.
                        ReplacedDatePicker(
                            initialDate = datePickerState.initialDate,
                            onDateSelected = {
                                onAction(InternalResetCountdown.Action.MaskComponentReplacedDate(datePickerState.componentType, it))
                            },
                            onDismiss = { onAction(InternalResetCountdown.Action.DateCancel) }
                        )
                    }
                    is InternalResetCountdown.UiModel.DatePickerState.MachineComponentReplacedDate -> {
                        ReplacedDatePicker(
                            initialDate = datePickerState.initialDate,
                            onDateSelected = {
                                onAction(InternalResetCountdown.Action.MachineComponentReplacedDate(datePickerState.componentType, it))
                            },
                            onDismiss = { onAction(InternalResetCountdown.Action.DateCancel) }
                        )
                    }
                    // Hidden composes no dialog.
                    InternalResetCountdown.UiModel.DatePickerState.Hidden -> Unit
                }
            }
        }
    }
}

/**
 * Renders the screen once for each EquipmentVariant the provider supplies. It uses one unselected
 * mask part and one selected machine part, with no dialog open, and ignores all actions.
 */
@Preview
@Composable
private fun ResetCountdownScreenPreview(
    @PreviewParameter(EquipmentVariantPreviewParameter::class)
    variant: EquipmentVariant?
) {
    // A null variant falls back to DefaultEquipmentVariant, so the theme always receives a
    // concrete variant.
    AppTheme(variant ?: DefaultEquipmentVariant) {
            ResetCountdownScreen(
                uiModel = InternalResetCountdown.UiModel(
                    isLoading = false,
                    maskComponents = listOf(
                        InternalResetCountdown.UiModel.EquipmentComponent.MaskComponent(
                            componentType = MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION,
                            isSelected = false,
                            name = "Cushion",
                            imageUrl = "",
                            placeholderImageRes = com.dorvedor.mon.presentation.R.drawable.ic_equipment_maskcushion_placeholder,
                            remainingDays = 100,
                            replacedDate = LocalDate.now()
                        )
                    ),
                    machineComponents = listOf(
                        InternalResetCountdown.UiModel.EquipmentComponent.MachineComponent(
                            componentType = MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER,
                            isSelected = true,
                            name = "Filters",
                            imageUrl = "",
                            placeholderImageRes = com.dorvedor.mon.presentation.R.drawable.ic_equipment_machinefilters_placeholder,
                            remainingDays = 60,
                            replacedDate = LocalDate.now()
                        )
                    ),
                    datePickerState = InternalResetCountdown.UiModel.DatePickerState.Hidden
                ),
                onAction = { }
            )
    }
}
