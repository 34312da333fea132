/*
 * Renders a confirmation screen that lists device cards in a lazy column, with an update button
 * pinned at the bottom and a back action in the top bar. DeviceUpdateConfirmationScreen passes
 * each DeviceInformationExpandableData item to DeviceInformationExpandable. Each card keeps its
 * own expanded flag in remembered state, uses it to animate the device image and logo, and hands
 * it to two MyEquipmentRowAnimated rows for the model and serial number. The single isLoading flag
 * disables the update button and is also forwarded to the top bar.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppButton
import theme.colorForVariant
import com.dorvedor.mon.R
import theme.BackArrowIcon
import theme.AppImage as LoadingImage
import theme.ImageModel
import theme.RemoteImage
import theme.screenInsetsPadding
import theme.AppTheme
import theme.CornerSizeXS
import theme.IconButtonColorDark
import theme.IconButtonColorLight
import theme.PreviewTheme
import theme.SpaceL
import theme.SpaceM
import theme.SpaceS
import theme.SpaceXL
import theme.SpaceXS
import theme.TextColorType
import theme.ThemeMode
import theme.coloredStyle
import theme.defaultStyle
import theme.getDividerColor
import theme.getDefaultScreenVariant
import theme.AppTopBar
import theme.TopBarVariant

/**
 * Fixed size given to the row holding the device image and logo.
 */
private val MachineImageSize = 115.dp

/**
 * Set on the Scaffold together with testTagsAsResourceId, so UI tests can find the whole screen by
 * this tag as a resource id.
 */
const val DeviceUpdateConfirmationScreenTestTag =
    "DeviceUpdateConfirmationScreenTestTag"

/**
 * Passed to AppButton so tests can locate the update button.
 */
const val DeviceUpdateConfirmationButtonTestTag =
    "DeviceUpdateConfirmationButtonTestTag"

/**
 * Row weights for the device image against the logo's fixed 0.7 weight. Expanded, the image gets 2
 * / (2 + 0.7), about 74% of the shared width. Collapsed, it gets 1.3 / (1.3 + 0.7), or 65%, before
 * spacing is taken out.
 */
private const val FULL_DEVICE_VIEW = 2f
private const val MEDIUM_DEVICE_VIEW = 1.3f
/**
 * The header Text is limited to maxLines = 3, so its lineCount never goes above 3. Top alignment
 * therefore applies only when the header fills all three lines.
 */
private const val NUM_LINES_THRESHOLD = 3

/**
 * Update Device Screen & UI
 *
 * A expandable row item with a two column text view
 *
 * @param data the data that applies to the row
 * @see DeviceInformationExpandableData
 */
@Composable
internal fun DeviceInformationExpandable(
    data: DeviceInformationExpandableData,
) {
    // Cards that cannot expand start expanded, and their clickable is disabled, so they stay
    // expanded for good. Expandable cards start collapsed.
    var expanded by remember {
        mutableStateOf(data.isExpandable.not())
    }

    // Goes from 0 when collapsed to 0.15 when expanded and is multiplied by the row width in
    // graphicsLayer. On a 1000 px row, the expanded image shifts 150 px right. graphicsLayer
    // translation only moves the drawing, so the layout of neighbouring items does not change.
    val machineFraction by animateFloatAsState(
        targetValue = if (expanded) {
            0.15f
        } else {
            0f
        },
        animationSpec = tween(
            easing = LinearEasing
        )
    )
    // At 1 when expanded, the logo is translated by the full row width. On a 1000 px row that is
    // 1000 px, which pushes it out of its slot; at 0 it sits in place.
    val logoFraction by animateFloatAsState(
        targetValue = if (expanded) {
            1f
        } else {
            0f
        },
        animationSpec = tween(
            easing = LinearEasing
        )
    )
    // Toggling works only for expandable cards. Because clickable comes before padding, the tap
    // area includes the padded margin.
    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .clickable(
                enabled = data.isExpandable,
                onClick = { expanded = !expanded },
            )
            .padding(SpaceL)
    ) {
        // Width in pixels, as needed by the translationX values below.
        val rowWidth = constraints.maxWidth.toFloat()
        Column(
            verticalArrangement = Arrangement.spacedBy(SpaceS)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(data.header),
                    style = AppTheme.typography.body.defaultStyle()
                )
                // The arrow appears only on expandable cards, and its drawable shows the current
                // state.
                if (data.isExpandable) {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (expanded) {
                                R.drawable.ic_arrow_up_expanded_state
                            } else {
                                R.drawable.ic_arrow_down_collapsed_state
                            }
                        ),
                        contentDescription = null
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .size(MachineImageSize),
                horizontalArrangement = Arrangement.spacedBy(SpaceL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The remote image is used only when imageUrl is non-null and not blank. Otherwise
                // only the placeholder drawable is shown, and that drawable also serves as the
                // remote placeholder.
                LoadingImage(
                    image = ImageModel(
                        contentDescription = null,
                        remote = data.imageUrl
                            ?.takeIf { it.isNotBlank() }
                            ?.let { RemoteImage(url = it, placeholderRes = data.placeholderImageRes) },
                        drawableRes = data.placeholderImageRes
                    ),
                    modifier = Modifier
                        .weight(
                            if (expanded) {
                                FULL_DEVICE_VIEW
                            } else {
                                MEDIUM_DEVICE_VIEW
                            }
                        )
                        .graphicsLayer {
                            this.translationX = machineFraction * rowWidth
                        }
                )
                // The logo is tinted with the theme-dependent colour from getIconButtonColor.
                Image(
                    painter = painterResource(id = data.machineLogoRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(getIconButtonColor()),
                    modifier = Modifier
                        .weight(0.7f)
                        .graphicsLayer {
                            this.translationX = logoFraction * rowWidth
                        }
                )
            }
            // The gap between the model and serial rows narrows while the card is collapsed.
            Column(
                verticalArrangement = Arrangement.spacedBy(if (expanded) SpaceS else SpaceXS)
            ) {
                MyEquipmentRowAnimated(
                    header = stringResource(R.string.profile_my_equipment_model),
                    description = data.model,
                    expanded = expanded
                )
                MyEquipmentRowAnimated(
                    header = stringResource(R.string.common_serial_number_header),
                    description = data.serialNumber,
                    expanded = expanded
                )
            }
        }
    }
    // The divider is drawn only under expandable cards, outside the padded, clickable box.
    if (data.isExpandable) {
        Divider(
            color = getDividerColor(),
            thickness = CornerSizeXS
        )
    }
}

@Composable
private fun DeviceInformationExpandablePreview(
    variant: ThemeMode?
) {
    // A null variant falls back to the app's default screen variant.
    val result = variant ?: getDefaultScreenVariant()
    // Both sample cards are expandable and have a null imageUrl, so the preview shows the
    // placeholder drawables.
    val expandables = listOf(
        DeviceInformationExpandableData(
            R.string.profile_my_equipment_header_first,
            null,
            R.drawable.ic_preview_machine_first,
            R.drawable.ic_preview_logo_first,
            stringResource(R.string.profile_my_equipment_model_endotracheal_tube),
            "1234567890",
            true
        ),
        DeviceInformationExpandableData(
            R.string.profile_my_equipment_header_second,
            null,
            R.drawable.ic_preview_machine_second,
            R.drawable.ic_preview_logo_second,
            stringResource(R.string.profile_my_equipment_model_lumodive),
            "0987654321",
            true
        )
    )
    PreviewTheme(result) {
        DeviceUpdateConfirmationScreen(
            isLoading = false,
            onBackPressed = {},
            deviceInformationExpandable = expandables,
            buttonText = "Update",
            onUpdateButtonClicked = {}
        )
    }
}

/**
 * The Confirmation Screen for Updating a patient device
 *
 * Allow the user to review and then update a devices details.
 *
 * @param isLoading when true the update button is disabled
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeviceUpdateConfirmationScreen(
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    deviceInformationExpandable: List<DeviceInformationExpandableData>,
    buttonText: String,
    onUpdateButtonClicked: () -> Unit
) {
    // Setting testTagsAsResourceId in semantics is the reason for the ExperimentalComposeUiApi
    // opt-in on this function.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .screenInsetsPadding()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag(DeviceUpdateConfirmationScreenTestTag),
        topBar = {
            AppTopBar(
                variant = TopBarVariant.SECONDARY,
                icon = BackArrowIcon,
                textRes = R.string.common_cancel,
                isLoading = isLoading,
                onIconClick = onBackPressed
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background, shape = RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The button is disabled while isLoading is true, which blocks repeated taps
                // during an update.
                AppButton(
                    text = buttonText,
                    onClick = onUpdateButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(start = SpaceM, end = SpaceM, bottom = SpaceXL),
                    enabled = isLoading.not(),
                    testTag = DeviceUpdateConfirmationButtonTestTag
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding)
            ) {
                // No key is given, so items are identified by their position in the list.
                items(deviceInformationExpandable) {
                    DeviceInformationExpandable(
                        data = it
                    )
                }
            }
        }
    )
}

/**
 * Shows a header/description pair that slides and fades in or out horizontally as expanded
 * changes. The header and description cells move in opposite directions. The slide distances come
 * from widths measured in an earlier layout pass and written back into state, so the first
 * composition works with zero widths.
 */
@Composable
private fun MyEquipmentRowAnimated(
    header: String,
    description: String,
    expanded: Boolean
) {
    // Lines laid out for the header; decides the row's vertical alignment
    val linesOfText = remember { mutableIntStateOf(0) }
    // These are written by onGloballyPositioned after layout and read at the next composition to
    // work out the slide offsets.
    var headerWidth by remember { mutableIntStateOf(0) }
    var descriptionWidth by remember { mutableIntStateOf(0) }
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        val totalWidth = constraints.maxWidth
        // Example: totalWidth 1000 with both widths still 0 gives a header offset of +500 and a
        // description offset of -500, so the two cells slide in from opposite sides. When the
        // measured widths add up to totalWidth, both offsets become 0. Integer division drops half
        // a pixel on odd differences.
        val maxTranslationHeader = (totalWidth - (headerWidth + descriptionWidth)) / 2
        val maxTranslationDescription = (headerWidth + descriptionWidth - totalWidth) / 2

        // Each header layout pass sets linesOfText to its line count. Once it reaches
        // NUM_LINES_THRESHOLD (3), both cells align to the top instead of centring.
        val alignment = if (linesOfText.intValue >= NUM_LINES_THRESHOLD) {
            Alignment.Top
        } else {
            Alignment.CenterVertically
        }

        // animateContentSize smooths the row's size change as the cells appear and disappear.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = alignment,
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
        ) {
            // The header cell takes a 0.4 share of the row, and its slide offset comes from
            // maxTranslationHeader.
            AnimatedVisibility(
                visible = expanded,
                enter = slideInHorizontally(
                    animationSpec = tween(easing = LinearEasing),
                    initialOffsetX = { maxTranslationHeader }
                ) + fadeIn(animationSpec = tween(easing = LinearEasing)),
                exit = slideOutHorizontally(
                    animationSpec = tween(easing = LinearEasing),
                    targetOffsetX = { maxTranslationHeader }
                ) + fadeOut(animationSpec = tween(easing = LinearEasing)),
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Feeds the next offset calculation; the new value takes effect at
                        // recomposition.
                        headerWidth = it.size.width
                    }
            ) {
                // Each layout of this text sets linesOfText to its line count.
                Text(
                    style = AppTheme.typography.body.coloredStyle(TextColorType.INSTRUCTIONAL),
                    text = header,
                    maxLines = 3,
                    onTextLayout = { layoutResult ->
                        linesOfText.intValue = layoutResult.lineCount
                    }
                )
            }
            // The description cell mirrors the header with a 0.6 share, using the offset of the
            // opposite sign.
            AnimatedVisibility(
                visible = expanded,
                enter = slideInHorizontally(
                    animationSpec = tween(easing = LinearEasing),
                    initialOffsetX = { maxTranslationDescription }
                ) + fadeIn(animationSpec = tween(easing = LinearEasing)),
                exit = slideOutHorizontally(
                    animationSpec = tween(easing = LinearEasing),
                    targetOffsetX = { maxTranslationDescription }
                ) + fadeOut(animationSpec = tween(easing = LinearEasing)),
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        descriptionWidth = it.size.width
                    }
            ) {
                // Right-aligned so the value sits against the card's far edge, opposite its
                // header.
                Text(
                    style = AppTheme.typography.body.defaultStyle(),
                    text = description,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Returns IconButtonColorDark or IconButtonColorLight depending on the current
 * AppTheme.screenVariant. It is composable because it reads the theme.
 */
@Composable
fun getIconButtonColor(): Color = colorForVariant(
    variant = AppTheme.screenVariant,
    dark = IconButtonColorDark,
    light = IconButtonColorLight
)
