/*
 * Renders the replacement schedule for mask and machine components from an
 * InternalReplacement.UiModel and turns every tap, edit and back gesture into an
 * InternalReplacement.Action passed to onAction. The screen keeps no state of its own apart from
 * scroll position, so whatever it shows changes only when the caller supplies a new UiModel.
 * uiModel.state picks the mode: Display shows each component's interval with a link to its info,
 * and Edit swaps those rows for text fields and adds Save, an info banner and Reset.
 * ReplacementComponent lays out the image column shared by both modes, and ReplacementContent
 * draws the read-only row. A bottom sheet with component details opens only while a Display state
 * carries componentInfo.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonVariant
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.ScheduleItemTextField
import heading.HeadingText
import image.RemoteImage
import imagemodel.ImageModel
import imagemodel.ImageSource
import modifiers.disabledAlpha
import theme.AppShapes
import theme.AppTheme
import theme.Dimens
import theme.TextState
import theme.ThemeVariant
import theme.iconTint
import theme.stateTextStyle
import theme.toTextStyle
import topbar.AppTopBar
import variant.DefaultThemeVariant
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Fixed thumbnail width, so the text of every component row starts at the same x position whatever
 * image loads.
 */
private val ImageWidth = 55.dp

/**
 * The opt-in is needed because ModalBottomSheet is an experimental Material 3 API. The system back
 * gesture and the top bar arrow both send Action.Back, so the caller handles back through a single
 * path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReplacementScreen(
    uiModel: InternalReplacement.UiModel,
    onAction: (InternalReplacement.Action) -> Unit,
) {
    // This intercepts system back while the screen is composed, so the screen never closes itself:
    // leaving it is up to whatever handles Action.Back.
    BackHandler { onAction(InternalReplacement.Action.Back) }
    // The top bar shows the loading indicator from uiModel.isLoading, while the body stays
    // composed and visible underneath.
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.screen_replacement_title),
                isLoading = uiModel.isLoading,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = { onAction(InternalReplacement.Action.Back) },
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
        },
        content = { innerPadding  ->
            val scrollState = rememberScrollState()
            Surface(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
                color = MaterialTheme.colorScheme.background,
            ) {
                // The padding order stacks the two offsets: the Scaffold's innerPadding moves
                // content below the top bar, then Dimens.medium adds the page margin inside it.
                // Because the Column sits inside the scrolling Surface, this offset scrolls along
                // with the content.
                Column(modifier = Modifier.padding(innerPadding).padding(Dimens.medium)) {
                    HeadingText(
                        text = stringResource(R.string.screen_replacement_header),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.bodyMedium.toTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(Dimens.medium))
                    // The interval title takes all free width through weight(1f), which pushes the
                    // edit or save control to the end of the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.screen_replacement_interval_title),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.titleSmall.toTextStyle(),
                        )
                        // Both the pencil icon and the Save button send the same EditSave action,
                        // so the caller must read the current state to tell "enter edit mode" from
                        // "save". Any state that is neither Display nor Edit shows no control
                        // here.
                        when (uiModel.state) {
                            is InternalReplacement.UiModel.State.Display -> {
                                IconButton(
                                    onClick = { onAction(InternalReplacement.Action.EditSave) },
                                    modifier = Modifier.padding(start = Dimens.small),
                                ) {
                                    Icon(Icons.Default.Edit, contentDescription = null)
                                }
                            }
                            is InternalReplacement.UiModel.State.Edit -> {
                                // Smart cast is not applied to uiModel.state, so isSaveEnabled is
                                // read through an explicit cast inside the branch that has already
                                // checked for Edit.
                                TextButton(
                                    onClick = { onAction(InternalReplacement.Action.EditSave) },
                                    enabled = (uiModel.state as InternalReplacement.UiModel.State.Edit).isSaveEnabled,
                                ) {
                                    // The same isSaveEnabled flag drives both the button's enabled
                                    // state and the label's disabledAlpha, so the look of the
                                    // label and the button's clickability stay in step.
                                    Text(
                                        text = stringResource(R.string.save),
                                        modifier = Modifier.disabledAlpha(
                                            (uiModel.state as InternalReplacement.UiModel.State.Edit).isSaveEnabled,
                                        ),
                                        color = MaterialTheme.colorScheme.primary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTheme.typography.bodyLarge.toTextStyle(),
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    Spacer(modifier = Modifier.height(Dimens.large))
                    Text(
                        text = stringResource(R.string.screen_replacement_mask_title),
                        style = AppTheme.typography.bodyLarge.toTextStyle(),
                    )
                    // The list comes from the state, and each item picks its own layout by its
                    // subtype rather than by the screen mode. The Spacer placed before every item
                    // also leaves a gap under the section title, and an empty list leaves just the
                    // title.
                    for (componentState in uiModel.state.maskComponents) {
                        Spacer(modifier = Modifier.height(Dimens.medium))
                        // The image column is shared by all rows, and the trailing lambda supplies
                        // either the read-only row or the editable field.
                        ReplacementComponent(componentState.imageUrl, componentState.placeholderImageRes) {
                            when (componentState) {
                                is InternalReplacement.UiModel.MaskComponentState.Display -> {
                                    // Tapping the row sends MaskInfo with the component's type.
                                    // The info sheet further down appears only once the caller
                                    // returns a Display state whose componentInfo is set.
                                    ReplacementContent(
                                        name = componentState.name,
                                        recurrenceDays = componentState.recurrenceDays,
                                        isCustom = componentState.isCustom,
                                        onClick = {
                                            onAction(InternalReplacement.Action.MaskInfo(componentState.componentType))
                                        },
                                    )
                                }
                                is InternalReplacement.UiModel.MaskComponentState.Edit -> {
                                    // The arguments are positional: name, current days,
                                    // recommended, min, max, the screen-wide enabled flag and
                                    // validity. The field shows recurrenceDays from state and
                                    // reports each change as UpdateMaskRecurrenceDays keyed by
                                    // componentType, so input only sticks if the caller writes it
                                    // back into the model.
                                    ScheduleItemTextField(
                                        componentState.name,
                                        componentState.recurrenceDays,
                                        componentState.recommendedRecurrenceDays,
                                        componentState.minRecurrenceDays,
                                        componentState.maxRecurrenceDays,
                                        uiModel.isEnabled,
                                        componentState.isValid,
                                    ) { recurrenceDays ->
                                        onAction(
                                            InternalReplacement.Action.UpdateMaskRecurrenceDays(
                                                componentState.componentType,
                                                recurrenceDays,
                                            ),
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(Dimens.extraLarge))
                    Text(
                        text = stringResource(R.string.screen_replacement_machine_title),
                        style = AppTheme.typography.bodyLarge.toTextStyle(),
                    )
                    // Works like the mask list, but sends MachineInfo and
                    // UpdateMachineRecurrenceDays, so the caller can tell which group a component
                    // belongs to.
                    for (componentState in uiModel.state.machineComponents) {
                        Spacer(modifier = Modifier.height(Dimens.medium))
                        ReplacementComponent(componentState.imageUrl, componentState.placeholderImageRes) {
                            when (componentState) {
                                is InternalReplacement.UiModel.MachineComponentState.Display -> {
                                    ReplacementContent(
                                        name = componentState.name,
                                        recurrenceDays = componentState.recurrenceDays,
                                        isCustom = componentState.isCustom,
                                        onClick = {
                                            onAction(InternalReplacement.Action.MachineInfo(componentState.componentType))
                                        },
                                    )
                                }
                                is InternalReplacement.UiModel.MachineComponentState.Edit -> {
                                    ScheduleItemTextField(
                                        componentState.name,
                                        componentState.recurrenceDays,
                                        componentState.recommendedRecurrenceDays,
                                        componentState.minRecurrenceDays,
                                        componentState.maxRecurrenceDays,
                                        uiModel.isEnabled,
                                        componentState.isValid,
                                    ) { recurrenceDays ->
                                        onAction(
                                            InternalReplacement.Action.UpdateMachineRecurrenceDays(
                                                componentState.componentType,
                                                recurrenceDays,
                                            ),
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    // The banner and the Reset button exist only in Edit mode; in Display mode the
                    // content ends after the machine list.
                    if (uiModel.state is InternalReplacement.UiModel.State.Edit) {
                        // Modifier order matters here: the first padding is an outer margin that
                        // stays transparent, the background is then drawn with the small shape,
                        // and the last padding insets the icon and text inside that coloured area.
                        Row(
                            modifier = Modifier
                                .padding(vertical = Dimens.large)
                                .background(MaterialTheme.colorScheme.surfaceVariant, AppShapes.Default.small)
                                .padding(horizontal = Dimens.small, vertical = Dimens.extraSmall),
                        ) {
                            // The tint takes the colour of the titleSmall typography style instead
                            // of a colour-scheme role.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_exclamation_sysinfo),
                                contentDescription = null,
                                tint = AppTheme.typography.titleSmall.color,
                            )
                            Text(
                                text = stringResource(R.string.screen_replacement_edit_info),
                                modifier = Modifier.padding(start = Dimens.extraSmall),
                                style = AppTheme.typography.bodySmall.toTextStyle(),
                            )
                        }
                        // Reset follows uiModel.isEnabled for both enabled and focusable, so a
                        // disabled button can't be reached by keyboard focus either. Its spinner
                        // is never shown because isLoading is fixed to false.
                        AppButton(
                            text = stringResource(R.string.screen_replacement_reset),
                            onClick = { onAction(InternalReplacement.Action.Reset) },
                            variant = ButtonVariant.BASE,
                            enabled = uiModel.isEnabled,
                            focusable = uiModel.isEnabled,
                            isLoading = false,
                        )
                    }
                }
            }

            // Dialogs
            (uiModel.state as? InternalReplacement.UiModel.State.Display)?.componentInfo?.let { infoState ->
                // Show modal sheet with title, info and recommended recurrence
                ModalBottomSheet(
                    onDismissRequest =
                        {
                            onAction(InternalReplacement.Action.DismissInfo)
                        },
                ) {
                    // Only the start, end and bottom edges are padded.
                    Column(
                        modifier = Modifier.padding(start = Dimens.medium, end = Dimens.medium, bottom = Dimens.medium),
                    ) {
                        // title is a string resource id and is resolved here.
                        Text(
                            text = stringResource(infoState.title),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.titleLarge.toTextStyle(),
                        )
                        Spacer(modifier = Modifier.height(Dimens.medium))
                        // minReplacementDays is passed as the format argument of the description
                        // resource. For example, a value of 30 fills the number placeholder of
                        // that string.
                        Text(
                            text = stringResource(infoState.description, infoState.minReplacementDays),
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTheme.typography.bodyMedium.toTextStyle(),
                        )
                        Spacer(modifier = Modifier.height(Dimens.medium))
                        Text(
                            text = stringResource(R.string.screen_replacement_info_footer),
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTheme.typography.labelMedium.toTextStyle(),
                        )
                    }
                }
            }
        },
    )
}

/**
 * Shared row frame: a fixed-width remote image, vertically centred, then a medium gap, then the
 * caller's content filling the rest of the row. The placeholder resource is handed to ImageSource
 * together with the URL.
 */
@Composable
private fun ReplacementComponent(
    imageUrl: String,
    @DrawableRes placeholderImageRes: Int,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.small),
    ) {
        RemoteImage(
            model = ImageModel(null, ImageSource(imageUrl, placeholderImageRes, 2)),
            modifier = Modifier.width(ImageWidth).align(Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.width(Dimens.medium))
        content()
    }
}

/**
 * The read-only component row. The first line holds the name and info icon and is clickable as one
 * unit; the second line shows the interval and, when it differs from the default, a custom badge.
 */
@Composable
private fun ReplacementContent(
    name: String,
    recurrenceDays: Int?,
    isCustom: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier) {
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The density converts the name's font size from sp to dp so the icon matches the text
            // height. For example, 16sp at a font scale of 1 gives a 16dp icon, and a larger
            // system font scale enlarges the icon along with the text.
            val density = LocalDensity.current
            val nameStyle = AppTheme.typography.bodyLarge
            Text(text = name, style = nameStyle.toTextStyle())
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_exclamation_sysinfo),
                contentDescription = null,
                // Icon is sized to the font size of the name text
                modifier = Modifier.padding(start = Dimens.extraSmall).size(with(density) { nameStyle.fontSize.toDp() }),
                tint = iconTint(),
            )
        }
        Row(
            modifier = Modifier.padding(top = Dimens.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null recurrenceDays means the part is never replaced, so the "never" string is
            // shown. A value such as 90 is formatted into the recurrence string instead.
            Text(
                text =
                    recurrenceDays?.let { stringResource(R.string.screen_replacement_recurrence, it) }
                        ?: stringResource(R.string.replacement_never),
                style = AppTheme.typography.bodyMedium.toTextStyle(),
            )
            // The badge uses the disabled text style, which keeps it visually secondary to the
            // interval it follows.
            if (isCustom) {
                Text(
                    text = stringResource(R.string.screen_replacement_custom_badge),
                    modifier = Modifier.padding(start = Dimens.extraSmall),
                    style = AppTheme.typography.bodyMedium.stateTextStyle(TextState.DISABLED),
                )
            }
        }
    }
}

/**
 * EquipmentVariantsProvider renders one preview per theme variant. A null variant falls back to
 * DefaultThemeVariant, and onAction is a no-op, so taps do nothing in the preview.
 */
@Preview("ViewState")
@Composable
private fun PreviewReplacementScreenViewState(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeVariant?,
) {
    AppTheme(variant ?: DefaultThemeVariant) {
        ReplacementScreen(
            uiModel = ReplacementPreviewData.viewState,
            onAction = {},
        )
    }
}

/**
 * Same as the Display preview, but with editState, so the text fields, Save button, banner and
 * Reset are rendered.
 */
@Preview("EditState")
@Composable
private fun PreviewReplacementScreenEditState(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeVariant?,
) {
    AppTheme(variant ?: DefaultThemeVariant) {
        ReplacementScreen(
            uiModel = ReplacementPreviewData.editState,
            onAction = {},
        )
    }
}
