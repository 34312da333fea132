/*
 * Renders the mask equipment management screen in Jetpack Compose from an InternalMask.UiModel. It
 * sends the user's taps back as InternalMask.Action values through one onAction callback, while
 * back navigation goes to onBackPress. MaskScreen builds the scaffold: a toolbar, a scrolling body
 * and at most one date picker chosen by the model's datePickerState. MaskContent lays out, in a
 * fixed order, the product header with reorder status, the optional message cards, the component
 * list and the reset button. The screen keeps no state of its own besides the remembered scroll
 * state, so what is shown changes only when the caller passes a new model. The previews feed fixed
 * sample models through one shared helper.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import button.Button2
import button.ButtonIcon
import button.ButtonVariant
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ComponentReplacedDatePicker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentDivider
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentOverview
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentState
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.LastOrderDatePicker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Lifespan
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ReorderedDatePicker
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.ResetCountdownButton
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.EquipmentIntroMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.EquipmentIntroSecondaryMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.ReorderMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.ReplaceMessageCard
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.EquipmentStatusHeader
import defaults.EmptyPainter
import image.AsyncImage
import imagemodel.ImageModel
import imagemodel.ImageSource
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalTextStyles
import theme.progressIndicatorColor
import theme.toTextStyle
import toolbar.Toolbar
import toolbar.ToolbarAction
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Set on the scrolling Surface so UI tests can find the scroll container and scroll it to reach
 * components lower in the list.
 */
const val MaskScrollTestTag = "MaskScrollTestTag"

/**
 * Entry composable for the screen. The system back gesture and the toolbar arrow both go to
 * onBackPress, and every other control becomes an InternalMask.Action. Opening or closing a date
 * picker happens only when the caller supplies a model with a different datePickerState.
 */
@Composable
fun MaskScreen(
    uiModel: InternalMask.UiModel,
    onAction: (InternalMask.Action) -> Unit,
    onBackPress: () -> Unit,
) {
    // Intercepts system back while this composable is in composition, so the caller's onBackPress
    // runs instead of the default back dispatch.
    BackHandler(onBack = onBackPress)
    // The toolbar's calendar action emits Schedule. The Primary intro card's review-schedule
    // button emits the same action, so both lead to the same handling.
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.ee_mask_title),
                isLoading = uiModel.isLoading,
                navigationIcon = icons.backArrowIcon(),
                onBack = onBackPress,
                action = ToolbarAction.Icon(
                    icon = ImageVector.vectorResource(R.drawable.r006_header_icon_calendar_data),
                    onClick = { onAction(InternalMask.Action.Schedule) }
                ),
                type = ToolbarType.SECONDARY
            )
        },
        content = { innerPadding ->
            val scrollState = rememberScrollState()
            Surface(modifier = Modifier.testTag(MaskScrollTestTag).fillMaxSize().verticalScroll(scrollState)) {
                // innerPadding is applied inside the scrolling column rather than on the Surface.
                // The scroll area therefore spans the whole scaffold body while the first content
                // still starts below the toolbar. The date picker chosen after this call is drawn
                // over the content. Confirming any picker sends its own action; a
                // ComponentReplacedDate picker also sends the componentType held in that state, so
                // the chosen date stays paired with the component it was opened for. Dismissing
                // any picker sends DateCancel, and the Hidden state or any other state shows no
                // picker.
                MaskContent(
                    model = uiModel,
                    onAction = onAction,
                    innerPadding = innerPadding
                )
            }
            when (uiModel.datePickerState) {
                is InternalMask.UiModel.DatePickerState.LastOrderDate -> LastOrderDatePicker(
                    initialDate = uiModel.datePickerState.initialDate,
                    onDateSelected = { onAction(InternalMask.Action.LastOrderDate(it)) },
                    onDismiss = { onAction(InternalMask.Action.DateCancel) }
                )
                is InternalMask.UiModel.DatePickerState.ReorderDate -> ReorderedDatePicker(
                    initialDate = uiModel.datePickerState.initialDate,
                    onDateSelected = { onAction(InternalMask.Action.ReorderResetDate(it)) },
                    onDismiss = { onAction(InternalMask.Action.DateCancel) }
                )
                is InternalMask.UiModel.DatePickerState.ComponentReplacedDate -> ComponentReplacedDatePicker(
                    initialDate = uiModel.datePickerState.initialDate,
                    onDateSelected = {
                        onAction(
                            InternalMask.Action.ComponentLastReplacedDate(
                                componentType = (uiModel.datePickerState as InternalMask.UiModel.DatePickerState.ComponentReplacedDate).componentType,
                                date = it
                            )
                        )
                    },
                    onDismiss = { onAction(InternalMask.Action.DateCancel) }
                )
                else -> Unit
            }
        }
    )
}

/**
 * Lays out the screen body in one Column whose children are separated by Dimens.columnSpacing.
 * Optional sections that are absent take no space and add no gap.
 */
@Composable
private fun MaskContent(
    model: InternalMask.UiModel,
    onAction: (InternalMask.Action) -> Unit,
    innerPadding: PaddingValues
) {
    // The scaffold padding and the content padding add together, so the content sits below the
    // toolbar and is also inset from the screen edges.
    Column(
        Modifier
            .padding(innerPadding)
            .padding(horizontal = Dimens.contentHorizontalPadding, vertical = Dimens.contentVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.columnSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Splits the header row by weight, 0.4 for the product image and 0.6 for the text column.
        // The image width therefore scales with the screen instead of being fixed.
        Row {
            // Image
            AsyncImage(
                source = ImageModel(
                    null,
                    ImageSource(
                        imageUrl = model.imageUrl,
                        placeholderImageRes = model.placeholderImageRes
                    )
                ),
                modifier = Modifier.weight(0.4f)
            )
            // Info
            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = model.name,
                    style = LocalTextStyles.current.title.toTextStyle()
                )
                Text(
                    text = model.manufacturer,
                    style = LocalTextStyles.current.body.toTextStyle()
                )
                // Separates the name and manufacturer from the reorder status block below them.
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                // Picks what appears under the manufacturer. Loading shows a spinner and Estimated
                // formats r.date into the due-date string. Unknown shows an explanation and two
                // buttons. Any other reorder state leaves this area empty.
                when (val r = model.reorderState) {
                    is InternalMask.UiModel.ReorderState.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(Dimens.progressIndicatorSize),
                            color = progressIndicatorColor()
                        )
                    }
                    is InternalMask.UiModel.ReorderState.Estimated -> {
                        Text(
                            text = stringResource(R.string.ee_reorder_due_date, r.date),
                            style = LocalTextStyles.current.body.toTextStyle()
                        )
                    }
                    is InternalMask.UiModel.ReorderState.Unknown -> {
                        Text(
                            text = stringResource(R.string.ee_reorder_unknown),
                            style = LocalTextStyles.current.body.toTextStyle()
                        )
                        // Keeps the two buttons from touching the "unknown" text above them.
                        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                        // The outlined button carries the external-link icon and emits LastOrder.
                        // What it opens is decided by whoever handles that action.
                        Button2(
                            text = stringResource(R.string.ee_reorder_here),
                            onClick = { onAction(InternalMask.Action.LastOrder) },
                            variant = ButtonVariant.OUTLINE,
                            icon = ButtonIcon.Vector(ImageVector.vectorResource(R.drawable.v006_icon_external_link))
                        )
                        // fillMaxWidth = false sizes this base-variant button to its label, so it
                        // reads as a lighter secondary choice beside the full-width outlined
                        // button.
                        Button2(
                            text = stringResource(R.string.ee_reorder_learn_more),
                            onClick = { onAction(InternalMask.Action.NeverOrdered) },
                            variant = ButtonVariant.BASE,
                            fillMaxWidth = false
                        )
                        // Adds extra bottom space inside the info column for the Unknown case
                        // only, after the two buttons.
                        Spacer(modifier = Modifier.height(Dimens.columnSpacing))
                    }
                    else -> {}
                }
            }
        }
        // Primary passes its string resource id as the card body and offers both acknowledge and
        // review-schedule buttons. Secondary offers only acknowledge. Both send
        // AcknowledgeIntroMessage, and any other state shows no intro card. The top padding adds
        // to the column's own spacing.
        when (val state = model.introMessageCardState) {
            is InternalMask.UiModel.IntroMessageCardState.Primary -> {
                EquipmentIntroMessageCard(
                    body = state.resId,
                    onAcknowledgedClick = { onAction(InternalMask.Action.AcknowledgeIntroMessage) },
                    onReviewScheduleClick = { onAction(InternalMask.Action.Schedule) },
                    modifier = Modifier.padding(top = Dimens.sectionSpacing).fillMaxWidth()
                )
            }
            is InternalMask.UiModel.IntroMessageCardState.Secondary -> {
                EquipmentIntroSecondaryMessageCard(
                    onAcknowledgedClick = { onAction(InternalMask.Action.AcknowledgeIntroMessage) },
                    modifier = Modifier.padding(top = Dimens.sectionSpacing).fillMaxWidth()
                )
            }
            else -> {}
        }
        // The reorder card and the replace card are controlled by separate flags, so either, both
        // or neither may appear. This one sits above the status header.
        if (model.showReorderMessageCard) {
            ReorderMessageCard(
                onResetClick = { onAction(InternalMask.Action.ReorderReset) },
                onLearnMoreClick = { onAction(InternalMask.Action.ReorderLearnMore) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Header for the component list; tapping its icon emits StatusInfo.
        EquipmentStatusHeader(
            text = stringResource(R.string.ee_component_status_title),
            onIconClick = {
                onAction(InternalMask.Action.StatusInfo)
            },
            modifier = Modifier.fillMaxWidth()
        )
        // The replace card sits between the status header and the component rows. Its reset button
        // emits ReplaceReset, which is a different action from the reorder card's ReorderReset.
        if (model.showReplaceMessageCard) {
            ReplaceMessageCard(
                onResetClick = { onAction(InternalMask.Action.ReplaceReset) },
                onViewInstructionsClick = { onAction(InternalMask.Action.ReplaceViewInstructions) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Maps each component model onto the matching EquipmentComponentState, keeping the list
        // order. Only Unknown gets the last-replaced and never-replaced callbacks, each carrying
        // that component's componentType. Tapping any row emits Component with its type. A divider
        // follows every row, including the last one, and an empty list draws neither rows nor
        // dividers.
        model.components.forEach { component ->
            EquipmentComponentOverview(
                state = when (component) {
                    is InternalMask.UiModel.MaskComponentModel.Loading -> {
                        EquipmentComponentState.Loading(
                            imageUrl = component.imageUrl,
                            placeholderImageRes = component.placeholderImageRes,
                            name = component.name
                        )
                    }
                    is InternalMask.UiModel.MaskComponentModel.Unknown -> {
                        EquipmentComponentState.Unknown(
                            imageUrl = component.imageUrl,
                            placeholderImageRes = component.placeholderImageRes,
                            name = component.name,
                            onLastReplacedClick = { onAction(InternalMask.Action.ComponentLastReplaced(component.componentType)) },
                            onNeverReplacedClick = { onAction(InternalMask.Action.ComponentNeverReplaced(component.componentType)) }
                        )
                    }
                    is InternalMask.UiModel.MaskComponentModel.Data -> {
                        EquipmentComponentState.Data(
                            imageUrl = component.imageUrl,
                            placeholderImageRes = component.placeholderImageRes,
                            name = component.name,
                            lifespan = component.lifespan
                        )
                    }
                },
                onClick = { onAction(InternalMask.Action.Component(component.componentType)) }
            )
            EquipmentComponentDivider()
        }
        // Separates the last component divider from the reset button.
        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        // The button is always enabled here, so ResetCountdown is sent whatever the reorder or
        // component states are.
        ResetCountdownButton(
            isEnabled = true,
            onClick = { onAction(InternalMask.Action.ResetCountdown) })
    }
}

/**
 * Renders once for each variant given by EquipmentVariantsProvider. A null variant falls back to
 * EmptyPainter.defaultVariant. This preview shows the Primary intro card in its NewUser form.
 */
@Preview
@Composable
private fun MaskScreenPreview_IntroMessageCard(@PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?) = AppTheme(variant ?: EmptyPainter.defaultVariant) {
    MaskScreenPreviewImpl(
        introMessageCardState = InternalMask.UiModel.IntroMessageCardState.Primary.NewUser
    )
}


/**
 * Same themed setup, with only the reorder message card turned on.
 */
@Preview
@Composable
private fun MaskScreenPreview_ReorderMessageCard(@PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?) {
    AppTheme(variant ?: EmptyPainter.defaultVariant) {
        MaskScreenPreviewImpl(showReorderMessageCard = true)
    }
}

/**
 * Same themed setup, with only the replace message card turned on.
 */
@Preview
@Composable
private fun MaskScreenPreview_ReplaceMessageCard(@PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?) {
    AppTheme(variant ?: EmptyPainter.defaultVariant) {
        MaskScreenPreviewImpl(showReplaceMessageCard = true)
    }
}

/**
 * Baseline preview with every optional card off, showing the default layout.
 */
@Preview
@Composable
private fun MaskScreenPreview(@PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?) {
    AppTheme(variant ?: EmptyPainter.defaultVariant) {
        MaskScreenPreviewImpl()
    }
}

@Preview
@Composable
private fun MaskScreenPreviewImpl(
    introMessageCardState: InternalMask.UiModel.IntroMessageCardState = InternalMask.UiModel.IntroMessageCardState.None,
    showReorderMessageCard: Boolean = false,
    showReplaceMessageCard: Boolean = false
) {
    // The sample model has one component of each kind, Loading, Unknown and Data, so a single
    // render exercises all three row mappings. The reorder state is Estimated, so the header shows
    // the due-date text. Hidden keeps any date picker from covering the preview.
    MaskScreen(
        uiModel = InternalMask.UiModel(
            isLoading = false,
            imageUrl = "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i.png",
            placeholderImageRes = R.drawable.equipment_mask,
            name = "AirFit N30i",
            manufacturer = "Example Medical",
            reorderState = InternalMask.UiModel.ReorderState.Estimated("11/16/2025"),
            introMessageCardState = introMessageCardState,
            showReorderMessageCard = showReorderMessageCard,
            showReplaceMessageCard = showReplaceMessageCard,
            components = persistentListOf(
                InternalMask.UiModel.MaskComponentModel.Loading(
                    componentType = MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION,
                    imageUrl = "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_cushion.png",
                    placeholderImageRes = R.drawable.equipment_mask_cushion,
                    name = "Cushion"
                ),
                InternalMask.UiModel.MaskComponentModel.Unknown(
                    componentType = MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME,
                    imageUrl = "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_frame.png",
                    placeholderImageRes = R.drawable.equipment_mask_frame,
                    name = "Frame"
                ),
                InternalMask.UiModel.MaskComponentModel.Data(
                    componentType = MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR,
                    imageUrl = "file:///android_asset/v1/masks/airfit_n30i/airfit_n30i_headgear.png",
                    placeholderImageRes = R.drawable.equipment_mask_headgear,
                    name = "Headgear",
                    lifespan = Lifespan(180, 90)
                ),
            ),
            datePickerState = InternalMask.UiModel.DatePickerState.Hidden
        ), onAction = {}, onBackPress = {})
}
