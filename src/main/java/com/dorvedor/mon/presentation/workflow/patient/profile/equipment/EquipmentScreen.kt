/*
 * Draws the equipment screen entirely from an Equipment.UiModel and reports every tap, dismissal
 * or picked date back to the caller as an Equipment.Action through the one onAction callback. A
 * Scaffold holds a toolbar whose add-menu and chat icons are optional, and a scrolling column
 * below it. The column shows an optional reorder card, an optional device-control card, and then
 * one of two detail layouts chosen by the type of equipmentDetails. After that content, a chat
 * modal and a reorder date picker are composed as overlays when the model asks for them. The
 * screen keeps no state of its own apart from scroll position, so a menu, modal or picker opens or
 * closes only when the caller passes in a new model. Two private previews build sample models, one
 * for each detail layout.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import com.dorvedor.mon.R
import theme.ToolbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.MachineOverview
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.MaskOverview
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ReorderedDatePicker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ResetCountdownButton
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.EquipmentMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.ReorderMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.ReplaceMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.EquipmentStatusHeader
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.MyMachine
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.MyMask
import com.dorvedor.mon.presentation.ui.dawn.DawnChatModal
import com.dorvedor.mon.presentation.ui.dawn.DawnChatModalState
import com.dorvedor.appsync.schema.type.DeviceFamily
import com.dorvedor.appsync.schema.type.DeviceSeries
import com.dorvedor.appsync.schema.type.DeviceSubtype as TherapyType
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import theme.clickableItem
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.Toolbar
import theme.ToolbarItem
import theme.ToolbarMenu
import theme.ToolbarMenuItem
import theme.DefaultEquipmentVariant

/**
 * Top-level public constants so that UI tests can find the scrolling surface, the device-control
 * card and the unlock card by the same strings the screen attaches with Modifier.testTag.
 */
const val EquipmentSurfaceTestTag = "EquipmentSurfaceTestTag"
const val TherapyControlCardTestTag = "TherapyControlCardTestTag"
const val UnlockEquipmentCardTestTag = "UnlockEquipmentCardTestTag"

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API. The
 * with(uiModel) block lets the body read model fields without qualifying them.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EquipmentScreen(
    uiModel: Equipment.UiModel,
    onAction: (Equipment.Action) -> Unit,
) = with(uiModel) {

    Scaffold(
        modifier = Modifier
            .semantics {
                // With this set to false, the test tags below are not exposed as view resource ids
                // to tools outside Compose. Compose test rules can still match them.
                testTagsAsResourceId = false
            },
        topBar = {
            Toolbar(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.equipment,
                menu = if (addEquipmentMenuState is Equipment.AddEquipmentMenuState.Visible) {
                    ToolbarItem.ToolbarAction(
                        icon = painterResource(id = R.drawable.ic_add),
                        action = { onAction(Equipment.Action.Menu) },
                        menu = with(addEquipmentMenuState) {
                            ToolbarMenu(
                                expanded = expanded,
                                onDismissRequest = { onAction(Equipment.Action.Menu) },
                                menuItems = this.menuItems
                                    .map {
                                        // Each model item becomes one toolbar entry, with its
                                        // label resolved from textResId during composition. The
                                        // entry sends that item's own action, not Menu. An empty
                                        // menuItems list gives a menu with no entries.
                                        ToolbarMenuItem(
                                            type = stringResource(id = it.textResId),
                                            action = {
                                                onAction(it.action)
                                            },
                                        )
                                    }
                                    .toPersistentList(),
                            )
                        },
                    )
                } else null,
                dawnChat = if (uiModel.isDawnChatEnabled) {
                    ToolbarItem.ToolbarAction(
                        icon = painterResource(id = R.drawable.ic_dawn),
                        action = { onAction(Equipment.Action.DawnLaunch) },
                        accessibilityLabel = stringResource(id = R.string.dawn_chat),
                    )
                } else null,
                type = ToolbarType.PRIMARY,
            )
        },
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .testTag(EquipmentSurfaceTestTag),
        ) {
            // The padding calls apply from the outside in. The scaffold's top, start and end
            // insets come first, then the screen's own Dimens padding inside them. Start and end
            // are resolved with the current layout direction, so they swap sides in right-to-left
            // layouts.
            Column(
                // The scaffold's bottom inset is deliberately not applied here
                modifier = Modifier
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                        end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                    )
                    .padding(Dimens.horizontalPadding, Dimens.verticalPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            ) {
                // This check sits outside the detail when further down, so the reorder card
                // appears above the device-control section even though its flag belongs to
                // StatusData. InformationData never shows it.
                if (equipmentDetails is Equipment.UiModel.EquipmentDetails.StatusData) {
                    // The card's reset and learn-more buttons send separate actions, ReorderReset
                    // and ReorderLearnMore.
                    if (equipmentDetails.showReorderMessageCard) {
                        ReorderMessageCard(
                            onResetClick = {
                                onAction(
                                    Equipment.Action.ReorderReset
                                )
                            },
                            onLearnMoreClick = {
                                onAction(
                                    Equipment.Action.ReorderLearnMore
                                )
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                // The device-control title and card appear for either detail layout whenever the
                // flag is true, between the reorder card and the detail section.
                if (deviceControlData.isDeviceControlEnabled) {
                    Text(
                        text = stringResource(id = R.string.device_control),
                        style = AppTheme.typography.title,
                    )
                    // The whole card is one clickable target that sends DeviceControl. Neither the
                    // icons nor the text inside it has a handler of its own.
                    Card(
                        modifier = Modifier
                            .wrapContentHeight()
                            .testTag(TherapyControlCardTestTag)
                            .clickableItem { onAction(Equipment.Action.DeviceControl) },
                        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation),
                        shape = MaterialTheme.shapes.medium,
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        ),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The leading icon is given the same device_control string as its
                            // description.
                            ItemAccessory(
                                icon = R.drawable.ic_device_control,
                                color = Dimens.pink,
                                contentDescription = stringResource(
                                    id = R.string.device_control,
                                ),
                            )
                            // weight(1f) gives the text column all the width the two icons leave
                            // over. Long text therefore wraps inside it, and the chevron stays at
                            // the end edge.
                            Column(
                                modifier = Modifier
                                    .weight(1f),
                            ) {
                                Text(
                                    text = stringResource(id = R.string.physician_prescribed_device_setting),
                                    style = AppTheme.typography.body,
                                    fontWeight = FontWeight.Bold,
                                )
                                Text(
                                    text = stringResource(id = R.string.physician_prescribed_device_setting_description),
                                    style = AppTheme.typography.body,
                                )
                            }
                            // The chevron only signals that the card navigates; tapping anywhere
                            // on the card sends the same action.
                            ItemAccessory(
                                icon = R.drawable.ic_chevron_right,
                                color = Dimens.lime,
                                contentDescription = stringResource(id = R.string.go_to_therapy_settings),
                            )
                        }
                    }
                }
                // The two branches draw different layouts. StatusData shows cards, overviews and a
                // reset button; InformationData shows the machine and mask sections.
                when (equipmentDetails) {
                    is Equipment.UiModel.EquipmentDetails.StatusData -> {
                        // The header's icon sends StatusInfo; the header text itself is not
                        // clickable here.
                        EquipmentStatusHeader(
                            text = stringResource(id = R.string.equipment_status),
                            onIconClick = { onAction(Equipment.Action.StatusInfo) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Scoping to equipmentDetails lets the flags and data below be read
                        // without qualifying them.
                        with(equipmentDetails) {
                            // In this branch the order is fixed: unlock card, replace card, mask
                            // overview, machine overview, then the reset button. Each item is
                            // skipped on its own when its flag is false or its data is null.
                            if (showUnlockEquipmentMessageCard) {
                                // This card is informational only. No callbacks are passed to it,
                                // so it sends no actions.
                                EquipmentMessageCard(
                                    type = EquipmentMessageCard.Type.Info,
                                    headerText = stringResource(id = R.string.unlock_title),
                                    bodyText = stringResource(id = R.string.unlock_body),
                                    modifier = Modifier
                                        .testTag(UnlockEquipmentCardTestTag)
                                        .fillMaxWidth(),
                                    headerIcon = EquipmentMessageCard.HeaderIcon(
                                        resId = R.drawable.ic_info,
                                        tint = MaterialTheme.colorScheme.onSurface,
                                    ),
                                )
                            }
                            if (showReplaceMessageCard) {
                                // Reset and view-instructions send two different actions,
                                // ReplaceReset and ReplaceViewInstructions.
                                ReplaceMessageCard(
                                    onResetClick = { onAction(Equipment.Action.ReplaceReset) },
                                    onViewInstructionsClick = {
                                        onAction(
                                            Equipment.Action.ReplaceViewInstructions,
                                        )
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                            // A null maskData removes the mask overview altogether. Mask and
                            // machine use the same StatusDetailData shape and differ only in the
                            // action sent on click, Mask or Machine.
                            maskData?.let {
                                MaskOverview(
                                    imageUrl = it.imageUrl,
                                    placeholderImageRes = it.placeholderImageRes,
                                    name = it.name,
                                    componentData = it.componentData,
                                    onClick = { onAction(Equipment.Action.Mask) },
                                )
                            }
                            // A null machineData likewise removes the machine overview, and the
                            // reset button below then follows the mask overview directly.
                            machineData?.let {
                                MachineOverview(
                                    imageUrl = it.imageUrl,
                                    placeholderImageRes = it.placeholderImageRes,
                                    name = it.name,
                                    componentData = it.componentData,
                                    onClick = { onAction(Equipment.Action.Machine) },
                                )
                            }

                            // The button is always composed. Whether it responds is passed in through
                            // isEnabled rather than decided by an if here.
                            ResetCountdownButton(
                                isEnabled = equipmentDetails.isResetCountdownEnabled,
                                onClick = { onAction(Equipment.Action.ResetCountdown) },
                            )
                        }
                    }
                    is Equipment.UiModel.EquipmentDetails.InformationData -> {
                        // In the information layout the section title is drawn before the machine
                        // section.
                        Text(
                            text = stringResource(id = R.string.my_machine),
                            style = AppTheme.typography.title,
                        )
                        // The update callback sends the updateMachineAction carried by the model,
                        // not a fixed action. The caller therefore chooses its payload; the
                        // preview below, for example, builds UpdateMachine with unPairDevice =
                        // false.
                        with(equipmentDetails.machineData) {
                            // isEnabled is fixed at true here, whatever the model holds. The pair
                            // button's visibility comes from showPairBluetoothButton.
                            MyMachine(
                                device = fgDevice,
                                isBluetoothConnected = isBluetoothConnected,
                                showPairBluetoothButton = showPairBluetoothButton,
                                onPairBluetooth = { onAction(Equipment.Action.PairBluetooth) },
                                isEnabled = true,
                                onUpdateMachine = { onAction(updateMachineAction) },
                            )
                        }
                        // The mask section always follows the machine section in this branch, and
                        // it is always shown enabled.
                        MyMask(
                            mask = equipmentDetails.mask,
                            onUpdateMask = { onAction(Equipment.Action.UpdateMask) },
                            isEnabled = true,
                        )
                    }
                }
            }
        }

        // The overlays are composed after the Surface inside the same scaffold content, so they
        // are drawn above the scrolling column. While the modal is Open, both of its outcomes, no
        // browser found or dismissed, are only reported; the modal goes away only when the model
        // moves to another state.
        when (dawnChatModalState) {
            is DawnChatModalState.Open -> {
                DawnChatModal(
                    onNoBrowserFound = { onAction(Equipment.Action.DawnNoBrowserFound) },
                    onDismiss = { onAction(Equipment.Action.DawnDismissed) },
                )
            }
            is DawnChatModalState.NoConnection -> {
                // Because the key is Unit, DawnNoInternet is sent once each time the state enters
                // NoConnection. It is not sent again while the state stays NoConnection, but it is
                // sent again if the state leaves NoConnection and comes back.
                LaunchedEffect(Unit) {
                    onAction(Equipment.Action.DawnNoInternet)
                }
            }
            // Hidden composes nothing, so no modal is shown and no effect runs.
            DawnChatModalState.Hidden -> {}
        }

        // The picker exists only while the state is ReorderDate, and it starts from that state's
        // initialDate. A selected date is wrapped in ReorderResetDate; dismissing sends
        // DateCancel.
        when (datePickerState) {
            is Equipment.UiModel.DatePickerState.ReorderDate -> {
                ReorderedDatePicker(
                    initialDate = datePickerState.initialDate,
                    onDateSelected = { selectedDate -> onAction(Equipment.Action.ReorderResetDate(selectedDate)) },
                    onDismiss = { onAction(Equipment.Action.DateCancel) },
                )
            }
            // Hidden composes no picker.
            Equipment.UiModel.DatePickerState.Hidden -> {}
        }
    }
}

/**
 * Preview of the status layout with every optional element turned on. A null variant falls back to
 * DefaultEquipmentVariant at the AppTheme call.
 */
@Composable
private fun EquipmentScreenPreview(
    variant: EquipmentVariant?,
) {
    // This remembered flag stands in for the caller's state. The model is rebuilt from it on each
    // recomposition, so flipping it opens or closes the add menu.
    var menuExpanded: Boolean by remember {
        mutableStateOf(false)
    }
    // The modal stays Hidden, so tapping the chat icon in this preview sends DawnLaunch and
    // nothing opens.
    val dawnChatModalState = DawnChatModalState.Hidden
    // All three card flags are true and both overview slots are filled, so every element of the
    // status layout is drawn. Each component gives a lifespan as total and remaining, for example
    // 9 remaining of 14, or gives null for no lifespan.
    val uiModel = Equipment.UiModel(
        addEquipmentMenuState = Equipment.AddEquipmentMenuState.Visible(
            expanded = menuExpanded,
            menuItems = persistentListOf(
                Equipment.AddEquipmentMenuItem.AddMask,
                Equipment.AddEquipmentMenuItem.AddMachine(false),
            ),
        ),
        deviceControlData = Equipment.UiModel.DeviceControlData(true),
        equipmentDetails = Equipment.UiModel.EquipmentDetails.StatusData(
            showReplaceMessageCard = true,
            showReorderMessageCard = true,
            showUnlockEquipmentMessageCard = true,
            maskData = Equipment.UiModel.EquipmentDetails.StatusData.StatusDetailData(
                imageUrl = "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i.png",
                placeholderImageRes = R.drawable.airfit_n30i,
                name = "AirFit N30i",
                componentData = persistentListOf(
                    EquipmentComponentData(
                        label = "Cushion",
                        lifespan = Lifespan(
                            total = 14,
                            remaining = 9,
                        ),
                    ),
                    EquipmentComponentData(
                        label = "Frame",
                        lifespan = Lifespan(
                            total = 180,
                            remaining = 60,
                        ),
                    ),
                    EquipmentComponentData(label = "Headgear", lifespan = null),
                ),
            ),
            machineData = Equipment.UiModel.EquipmentDetails.StatusData.StatusDetailData(
                imageUrl = "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_cpap.png",
                placeholderImageRes = R.drawable.airsense_11,
                name = "AirSense 11",
                componentData = persistentListOf(
                    EquipmentComponentData(
                        label = "Humidifier tub",
                        lifespan = Lifespan(
                            total = 365,
                            remaining = 30,
                        ),
                    ),
                    EquipmentComponentData(
                        label = "Filter",
                        lifespan = Lifespan(
                            total = 30,
                            remaining = 26,
                        ),
                    ),
                    EquipmentComponentData(label = "Tube", lifespan = null),
                ),
            ),
            isResetCountdownEnabled = true,
        ),
        dawnChatModalState = dawnChatModalState,
        isDawnChatEnabled = true,
        datePickerState = Equipment.UiModel.DatePickerState.Hidden,
    )
    // A null variant means the default theme variant is used.
    AppTheme(variant ?: DefaultEquipmentVariant) {
        EquipmentScreen(
            uiModel = uiModel,
            onAction = {
                if (it == Equipment.Action.Menu || it is Equipment.Action.MenuAddMachine || it == Equipment.Action.MenuAddMask) {
                    // Menu, MenuAddMask (compared by equality) and any MenuAddMachine (matched by
                    // type) all flip the flag. Traced: the flag starts false, tapping the icon
                    // sends Menu and sets it true, and picking "add mask" sends MenuAddMask and
                    // sets it false, which closes the menu.
                    menuExpanded = !menuExpanded
                }
            },
        )
    }
}

/**
 * Preview of the information layout. The add menu is Hidden, so the toolbar shows no add icon, but
 * the device-control card and the chat icon still appear.
 */
@Composable
private fun EquipmentScreenInformationPreview(
    variant: EquipmentVariant?,
) {
    val dawnChatModalState = DawnChatModalState.Hidden
    // The sample device's last report date is Date(), the current time whenever this model is
    // built. Both component lists are empty.
    val uiModel = Equipment.UiModel(
        addEquipmentMenuState = Equipment.AddEquipmentMenuState.Hidden,
        deviceControlData = Equipment.UiModel.DeviceControlData(true),
        equipmentDetails = Equipment.UiModel.EquipmentDetails.InformationData(
            mask = MyEquipmentData.Mask(
                manufacturer = MyEquipmentData.Mask.Manufacturer.DORVEDOR,
                manufacturerName = "Acme Medical",
                code = "N30i",
                localizedName = "AirFit n30i",
                imageUrl = "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i.png",
                cushionType = MyEquipmentData.Mask.CushionType.NASAL,
                maskComponents = emptyList(),
            ),
            machineData = Equipment.UiModel.EquipmentDetails.InformationData.MachineData(
                fgDevice = MyEquipmentData.FgDevice(
                    serial = "123456789",
                    deviceSeries = DeviceSeries.air11,
                    deviceFamily = DeviceFamily.airSense,
                    localizedName = "AirSense 11",
                    fgSubtype = TherapyType.PAP,
                    imageUrl = "file:///android_asset/v1/flowgens/airsense_11_cpap/airsense_11_cpap.png",
                    lastSleepDataReportDate = Date(),
                    fgDeviceComponents = emptyList(),
                ),
                isBluetoothConnected = true,
                showPairBluetoothButton = true,
                updateMachineAction = Equipment.Action.UpdateMachine(
                    unPairDevice = false,
                ),
            ),
        ),
        dawnChatModalState = dawnChatModalState,
        isDawnChatEnabled = true,
        datePickerState = Equipment.UiModel.DatePickerState.Hidden,
    )
    AppTheme(variant ?: DefaultEquipmentVariant) {
        // onAction does nothing, so taps in this preview change nothing on screen.
        EquipmentScreen(
            uiModel = uiModel,
            onAction = {},
        )
    }
}
