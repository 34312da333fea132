/*
 * Draws the detail screen for one machine from an InternalMachine.UiModel and sends every user
 * interaction back through a single onAction callback as an InternalMachine.Action. MachineScreen
 * keeps no state of its own apart from its remembered scroll position, so what is shown changes
 * only when the caller passes a new model. Inside the Scaffold sit a toolbar, a scrolling body
 * (machine image and text, optional message cards, one row per component, a reset button) and,
 * outside the scroll, a date picker chosen by datePickerState. A picked date or a dismissal also
 * comes back as an action, so the picker closes only when the caller sets datePickerState to
 * Hidden. The previews wrap MachineScreenPreviewImpl in AppTheme; it builds a sample model with
 * one component of each kind.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dorvedor.mon.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import button.Button
import button.ButtonParams
import button.ButtonVariant
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentDivider
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentOverview
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ReorderedDatePicker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ComponentReplacedDatePicker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ResetCountdownButton
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.EquipmentIntroMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.EquipmentIntroSecondaryMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.ReorderMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.ReplaceMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.EquipmentStatusHeader
import image.AsyncImage
import imagedata.ImageSource
import imagedata.ImageUrl
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.Theme
import theme.toTextStyle
import toolbar.Toolbar
import toolbar.ToolbarItem
import variant.EmptyPainter

/**
 * Tag on the scrolling Surface, so UI tests can find the body and scroll it to rows further down.
 */
const val MachineScrollTestTag = "MachineScrollTestTag"

@Composable
internal fun MachineScreen(
    uiModel: InternalMachine.UiModel,
    onAction: (InternalMachine.Action) -> Unit,
    onBackPress: () -> Unit,
) {
    // System back and the toolbar arrow both call onBackPress, so both ways of leaving the screen
    // behave the same.
    BackHandler(onBack = onBackPress)
    // The Scaffold content lambda draws the scrolling Surface first and the date picker after it,
    // so a shown picker is composed on top of the body.
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.equipment_details_header),
                isLoading = uiModel.isLoading,
                navigationIcon = icons.backArrowIcon(),
                onBack = onBackPress,
                action = ToolbarItem.ToolbarAction(
                    icon = ImageVector.vectorResource(id = R.drawable.equipment_ico_schedule),
                    onClick = { onAction(InternalMachine.Action.Schedule) },
                ),
                type = ToolbarType.SECONDARY,
            )
        },
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .testTag(MachineScrollTestTag)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The Scaffold's innerPadding is applied inside the scrolled Surface, not on it. The
            // gap under the toolbar is therefore part of the scrolled content and moves up with
            // it.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(
                        horizontal = Dimens.horizontalPadding,
                        vertical = Dimens.verticalPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Header block, centred horizontally, with imageSpacing between children. The
                // explicit Spacers add textSpacing on top of that spacing.
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(Dimens.imageSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The Box is 70% of the width and stacks the machine image with the optional
                    // Bluetooth badge drawn over it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(.7f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The URL and the placeholder resource are passed together in one
                        // ImageUrl. The first ImageSource argument is null here and in the badge
                        // below.
                        AsyncImage(
                            source = ImageSource(null, ImageUrl(uiModel.imageUrl, uiModel.placeholderImageRes)),
                            modifier = Modifier.padding(top = Dimens.imageSpacing),
                        )
                        // The badge sits at the box's top-end corner and is 13% of the box width,
                        // so it scales with the machine image.
                        if (uiModel.showBluetoothConnected) {
                            AsyncImage(
                                source = ImageSource(null, drawableRes = R.drawable.bluetooth),
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .fillMaxWidth(0.13f),
                            )
                        }
                    }
                    // Depends only on showPairBluetoothButton, not on showBluetoothConnected, so
                    // the pair button and the connected badge can show at once, as they do in the
                    // preview model.
                    if (uiModel.showPairBluetoothButton) {
                        Button(
                            text = stringResource(R.string.bluetooth_pair_button),
                            onClick = { onAction(InternalMachine.Action.PairBluetooth) },
                            variant = ButtonVariant.OUTLINE,
                            icon = ButtonParams.Icon(
                                icon = ImageVector.vectorResource(id = R.drawable.equipment_ico_bluetooth),
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(Dimens.textSpacing))
                    Text(
                        text = uiModel.name,
                        textAlign = TextAlign.Center,
                        style = Theme.typography.headline.toTextStyle(),
                    )
                    // Serial number and last-synced time are format arguments of string resources;
                    // lastSynced arrives as a ready-made string and is not formatted here.
                    Text(
                        text = stringResource(R.string.equipment_serial_number, uiModel.serialNumber),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.body.toTextStyle(),
                    )
                    Text(
                        text = stringResource(R.string.equipment_last_synced, uiModel.lastSynced),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.body.toTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(Dimens.textSpacing))
                }
                // Lower block, left-aligned, with columnSpacing between each card, header, row and
                // button.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(Dimens.columnSpacing),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Primary shows a card with the body text from cardState.resId plus
                    // acknowledge and review-schedule buttons; review sends the same Schedule
                    // action as the toolbar icon. Secondary has only an acknowledge button. Both
                    // acknowledge buttons send AcknowledgeIntroMessage. Every other state, such as
                    // the preview's None, draws nothing.
                    when (val cardState = uiModel.introMessageCardState) {
                        is InternalMachine.UiModel.IntroMessageCardState.Primary -> {
                            EquipmentIntroMessageCard(
                                body = cardState.resId,
                                onAcknowledgedClick = { onAction(InternalMachine.Action.AcknowledgeIntroMessage) },
                                onReviewScheduleClick = { onAction(InternalMachine.Action.Schedule) },
                                modifier = Modifier
                                    .padding(top = Dimens.textSpacing)
                                    .fillMaxWidth(1f),
                            )
                        }
                        is InternalMachine.UiModel.IntroMessageCardState.Secondary -> {
                            EquipmentIntroSecondaryMessageCard(
                                onAcknowledgedClick = { onAction(InternalMachine.Action.AcknowledgeIntroMessage) },
                                modifier = Modifier
                                    .padding(top = Dimens.textSpacing)
                                    .fillMaxWidth(1f),
                            )
                        }
                        else -> {}
                    }
                    // The reorder card is placed above the status header and the replace card
                    // below it. Each depends only on its own boolean, so both can appear at once.
                    if (uiModel.showReorderMessageCard) {
                        ReorderMessageCard(
                            onResetClick = { onAction(InternalMachine.Action.ReorderReset) },
                            onLearnMoreClick = { onAction(InternalMachine.Action.ReorderLearnMore) },
                            modifier = Modifier.fillMaxWidth(1f),
                        )
                    }
                    // Drawn in every state; its info icon sends StatusInfo.
                    EquipmentStatusHeader(
                        text = stringResource(id = R.string.equipment_status),
                        onIconClick = { onAction(InternalMachine.Action.StatusInfo) },
                        modifier = Modifier.fillMaxWidth(1f),
                    )
                    if (uiModel.showReplaceMessageCard) {
                        ReplaceMessageCard(
                            onResetClick = { onAction(InternalMachine.Action.ReplaceReset) },
                            onViewInstructionsClick = { onAction(InternalMachine.Action.ReplaceViewInstructions) },
                            modifier = Modifier.fillMaxWidth(1f),
                        )
                    }

                    // Each component model is mapped to an EquipmentComponentState and drawn as
                    // one row followed by a divider, including after the last row. An empty list
                    // leaves nothing between the status header and the bottom spacer. Every row,
                    // whatever its kind, also sends Component(componentType) when clicked.
                    uiModel.components.forEach { component ->
                        val componentState = when(component) {
                            is InternalMachine.UiModel.MachineComponentModel.Data -> {
                                // Only the Data kind carries a lifespan for the row to show.
                                EquipmentComponentState.Data(component.imageUrl, component.placeholderImageRes, component.name, component.lifespan)
                            }
                            is InternalMachine.UiModel.MachineComponentModel.Loading -> {
                                // Loading has the same image, placeholder and name as Data but no
                                // lifespan.
                                EquipmentComponentState.Loading(component.imageUrl, component.placeholderImageRes, component.name)
                            }
                            is InternalMachine.UiModel.MachineComponentModel.Unknown -> {
                                // Only Unknown rows get the last-replaced and never-replaced
                                // handlers. Each handler captures component.componentType, so the
                                // action names the row that was tapped.
                                EquipmentComponentState.Unknown(
                                    component.imageUrl,
                                    component.placeholderImageRes,
                                    component.name,
                                    onLastReplacedClick = {
                                        onAction(InternalMachine.Action.ComponentLastReplaced(component.componentType))
                                    },
                                    onNeverReplacedClick = {
                                        onAction(InternalMachine.Action.ComponentNeverReplaced(component.componentType))
                                    },
                                )
                            }
                        }
                        EquipmentComponentOverview(
                            state = componentState,
                            onClick = {
                                onAction(InternalMachine.Action.Component(component.componentType))
                            },
                        )
                        EquipmentComponentDivider()
                    }
                    Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
                    // Drawn after the component list in every state; a click sends ResetCountdown.
                    ResetCountdownButton(
                        true,
                        onClick = { onAction(InternalMachine.Action.ResetCountdown) },
                    )
                }
            }
        }
        // Exactly one branch runs for the current datePickerState; Hidden draws nothing.
        when (val dateModel = uiModel.datePickerState) {
            InternalMachine.UiModel.DatePickerState.Hidden -> {}
            is InternalMachine.UiModel.DatePickerState.ComponentReplacedDate -> {
                // The componentType is read from the picker state, not from a row. The chosen date
                // is therefore tied to the component that opened the picker. Dismissing sends
                // DateCancel, as the reorder picker does.
                ComponentReplacedDatePicker(
                    initialDate = dateModel.initialDate,
                    onDateSelected = { date ->
                        onAction(InternalMachine.Action.ComponentLastReplacedDate(dateModel.componentType, date))
                    },
                    onDismiss = { onAction(InternalMachine.Action.DateCancel) }
                )
            }
            is InternalMachine.UiModel.DatePickerState.ReorderDate -> {
                // The reorder picker sends only the date, because the reorder reset is not tied to
                // a component.
                ReorderedDatePicker(
                    initialDate = dateModel.initialDate,
                    onDateSelected = { date ->
                        onAction(InternalMachine.Action.ReorderResetDate(date))
                    },
                    onDismiss = { onAction(InternalMachine.Action.DateCancel) }
                )
            }
        }
    }
}

/*
 * PREVIEWS
 */

@Composable
@Preview(name = "Light Mode", showBackground = true, widthDp = 425)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, widthDp = 425)
@Preview(name = "Dark Mode DrJournies", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL, widthDp = 425)
private fun MachineScreenPreview(@PreviewParameter(PreviewEquipmentVariantProvider::class) variant: EquipmentVariant?) = AppTheme(variant ?: EmptyPainter) {
    // A null variant from PreviewEquipmentVariantProvider falls back to EmptyPainter. This preview
    // keeps every default: no intro card and no message cards.
    MachineScreenPreviewImpl()
}

/**
 * Every parameter defaults to the empty case (None, false, false), so each preview function
 * overrides only the one part it shows.
 */
@Composable
internal fun MachineScreenPreviewImpl(
    introMessageCardState: InternalMachine.UiModel.IntroMessageCardState = InternalMachine.UiModel.IntroMessageCardState.None,
    showReorderMessageCard: Boolean = false,
    showReplaceMessageCard: Boolean = false,
) {
    // One sample component of each MachineComponentModel kind, listed in the order Loading,
    // Unknown, Data, so each row mapping in MachineScreen is drawn.
    val prototypeLoading =
        InternalMachine.UiModel.MachineComponentModel.Loading(
            componentType = MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB,
            imageUrl = "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_humidifierTub.png",
            placeholderImageRes = R.drawable.airsense_11_cpap_dashboard_humidifier_tub,
            name = "Humidifier tub",
        )
    val prototypeUnknown =
        InternalMachine.UiModel.MachineComponentModel.Unknown(
            componentType = MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER,
            imageUrl = "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_filter.png",
            placeholderImageRes = R.drawable.airsense_11_cpap_dashboard_filter,
            name = "Filter",
        )
    // Only the Data sample passes a Lifespan, built from the two numbers 180 and 90.
    val prototypeData =
        InternalMachine.UiModel.MachineComponentModel.Data(
            componentType = MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE,
            imageUrl = "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_tube.png",
            placeholderImageRes = R.drawable.airsense_11_cpap_dashboard_tube,
            name = "Tube",
            lifespan = Lifespan(180, 90),
        )
    // The callbacks do nothing, so taps in a preview change nothing. datePickerState is Hidden, so
    // no picker covers the body. showPairBluetoothButton and showBluetoothConnected are both true,
    // so the pair button and the badge appear together.
    MachineScreen(
        uiModel = InternalMachine.UiModel(
            isLoading = false,
            components = persistentListOf(
                prototypeLoading,
                prototypeUnknown,
                prototypeData,
            ),
            showPairBluetoothButton = true,
            showReorderMessageCard = showReorderMessageCard,
            showReplaceMessageCard = showReplaceMessageCard,
            introMessageCardState = introMessageCardState,
            datePickerState = InternalMachine.UiModel.DatePickerState.Hidden,
            imageUrl = "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_cpap.png",
            placeholderImageRes = R.drawable.airsense_11_cpap_main_background_dark,
            name = "AirSense 11",
            serialNumber = "1234567890",
            lastSynced = "today",
            showBluetoothConnected = true,
        ),
        onAction = {},
        onBackPress = {},
    )
}

@Composable
@Preview(name = "Light Mode 2", showBackground = true, widthDp = 425)
@Preview(name = "Dark Mode 2", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, widthDp = 425)
@Preview(name = "Dark Mode DrJournies", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL, widthDp = 425)
private fun MachineScreenPreview_IntroMessageCard(@PreviewParameter(PreviewEquipmentVariantProvider::class) variant: EquipmentVariant?) = AppTheme(variant ?: EmptyPainter) {
    // Shows the Primary.NewUser intro card with the same sample machine, and nothing else changes.
    MachineScreenPreviewImpl(
        introMessageCardState = InternalMachine.UiModel.IntroMessageCardState.Primary.NewUser,
    )
}

@Composable
@Preview(name = "Light Mode 3", showBackground = true, widthDp = 425)
@Preview(name = "Dark Mode 3", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, widthDp = 425)
@Preview(name = "Dark Mode DrJournies", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL, widthDp = 425)
private fun MachineScreenPreview_ReorderMessageCard(@PreviewParameter(PreviewEquipmentVariantProvider::class) variant: EquipmentVariant?) = AppTheme(variant ?: EmptyPainter) {
    // Turns on only the reorder card, which is drawn above the status header.
    MachineScreenPreviewImpl(
        showReorderMessageCard = true
    )
}

@Composable
@Preview(name = "Light Mode 4", showBackground = true, widthDp = 425)
@Preview(name = "Dark Mode 4", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, widthDp = 425)
@Preview(name = "Dark Mode DrJournies", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL, widthDp = 425)
private fun MachineScreenPreview_ReplaceMessageCard(@PreviewParameter(PreviewEquipmentVariantProvider::class) variant: EquipmentVariant?) = AppTheme(variant ?: EmptyPainter) {
    // Turns on only the replace card, which is drawn between the status header and the component
    // rows.
    MachineScreenPreviewImpl(
        showReplaceMessageCard = true,
    )
}
