/*
 * Renders a themed message card whose colours follow a severity Type, with an optional header row,
 * a body and up to two action buttons. The EquipmentMessageCard object only holds the value types
 * that callers build, and the function of the same name consumes them. It maps Type to container
 * and border colours through the private extensions and colour properties at the end of the file.
 * Most of those colours are composable getters that resolve against AppTheme.variant on each read,
 * so a card follows the variant of the surrounding AppTheme. The private preview stacks every Type
 * and button combination in a scrolling column.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import theme.Button
import theme.ButtonIcon
import theme.ButtonVariant
import theme.resolveColor
import theme.MarkdownText
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.Palette
import theme.toTextStyle
import theme.DefaultEquipmentVariant as defaultVariant

object EquipmentMessageCard {
    /**
     * Icon drawn before the header text with its tint applied as given, so callers pick the colour
     * per card; it appears only when headerText is non-empty.
     */
    data class HeaderIcon(
        @DrawableRes val resId: Int,
        val tint: Color
    )

    /**
     * Describes one action; iconResId takes effect only for the primary button, because the
     * secondary Button call below never passes an icon.
     */
    data class Button(
        val text: String,
        @DrawableRes val iconResId: Int? = null,
        val onClick: () -> Unit,
    )

    /**
     * Severity that picks the card's colours: toCardColors chooses the container colour and
     * toBorderColor the outline.
     */
    enum class Type {
        Info,
        Warning,
        Alert
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EquipmentMessageCard(
    type: EquipmentMessageCard.Type,
    headerText: String,
    bodyText: String,
    modifier: Modifier = Modifier,
    headerIcon: EquipmentMessageCard.HeaderIcon? = null,
    primaryButton: EquipmentMessageCard.Button? = null,
    secondaryButton: EquipmentMessageCard.Button? = null
) {
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = type.toCardColors(),
        border = BorderStroke(Dimens.borderWidth, type.toBorderColor())
    ) {
        // Horizontal padding is spacingLarge, while the vertical padding is CardVerticalPadding,
        // the sum of spacingMedium and spacingSmall.
        Column(
            modifier = Modifier.padding(
                horizontal = Dimens.spacingLarge,
                vertical = CardVerticalPadding
            )
        ) {
            // Skipping on empty text also drops the spacer under the header and any headerIcon, so
            // a headerless card begins with the body.
            if (headerText.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The style is computed once here because both the icon size and the header
                    // Text depend on it.
                    val headerStyle = AppTheme.typography.heading.toTextStyle()
                    headerIcon?.let { icon ->
                        // The icon is as tall as the header's font size
                        val size = with(LocalDensity.current) {
                            headerStyle.fontSize.toDp()
                        }
                        Icon(
                            painter = painterResource(icon.resId),
                            contentDescription = null,
                            modifier = Modifier.size(size),
                            tint = icon.tint
                        )
                        Spacer(Modifier.width(Dimens.spacingSmall))
                    }
                    Text(
                        text = headerText,
                        style = headerStyle
                    )
                }
                Spacer(Modifier.height(Dimens.spacingSmall))
            }
            // The body goes through MarkdownText with the theme's body style and is drawn for
            // every card, even when bodyText is empty.
            MarkdownText(
                text = bodyText,
                style = AppTheme.typography.body.toTextStyle()
            )
            // The whole button block, including its top spacer, is left out when neither button is
            // set, as in the No Buttons preview card.
            if (primaryButton != null || secondaryButton != null) {
                primaryButton?.let {
                    Spacer(Modifier.height(Dimens.spacingLarge))
                }
                // FlowRow moves the secondary button onto a new line when both buttons do not fit
                // the card width, which the Long Buttons preview exercises.
                FlowRow(horizontalArrangement = Arrangement.Start) {
                    primaryButton?.let { button ->
                        Button(
                            text = button.text,
                            onClick = button.onClick,
                            icon = button.iconResId?.let {
                                ButtonIcon.PainterIcon(painterResource(it))
                            },
                        )
                    }
                    // The gap goes only between two buttons, so a single button sits flush at the
                    // start of the row.
                    if (primaryButton != null && secondaryButton != null) {
                        Spacer(Modifier.width(Dimens.spacingLarge))
                    }
                    // The secondary button always uses the BASE variant, is not full width and
                    // never shows an icon, whatever its iconResId holds.
                    secondaryButton?.let { button ->
                        Button(
                            text = button.text,
                            onClick = button.onClick,
                            variant = ButtonVariant.BASE,
                            fullWidth = false
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows each Type and each button combination; a null variant falls back to the default variant.
 */
@Composable
private fun EquipmentMessageCardPreview(variant: EquipmentVariant?) {
    AppTheme(variant = variant ?: defaultVariant) {

        val bodyText =
            "Lorem ipsum **dolor sit amet**, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."

        // longBodyText holds three copies of bodyText: two separated by a blank line and a third
        // joined by a space, to test wrapping and card height.
        val longBodyText = bodyText + "\n\n" + bodyText + " " + bodyText

        // The column scrolls because the stacked cards with long bodies can be taller than the
        // preview.
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(Dimens.spacingLarge),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
        ) {
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Info,
                headerText = "Info Message Card",
                bodyText = longBodyText,
                modifier = Modifier.fillMaxWidth(),
                primaryButton = EquipmentMessageCard.Button(
                    text = "Primary",
                    iconResId = 2131231265,
                    onClick = {}),
                secondaryButton = EquipmentMessageCard.Button(
                    text = "Secondary",
                    onClick = {})
            )
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Warning,
                headerIcon = EquipmentMessageCard.HeaderIcon(
                    resId = 2131231304,
                    tint = MaterialTheme.colorScheme.onSurface
                ),
                headerText = "Warning Message Card",
                bodyText = bodyText,
                modifier = Modifier.fillMaxWidth(),
                primaryButton = EquipmentMessageCard.Button(
                    text = "Primary",
                    onClick = {}),
                secondaryButton = EquipmentMessageCard.Button(
                    text = "Secondary",
                    onClick = {})
            )
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Alert,
                headerIcon = EquipmentMessageCard.HeaderIcon(
                    resId = 2131231305,
                    tint = MaterialTheme.colorScheme.error
                ),
                headerText = "Alert Message Card",
                bodyText = longBodyText,
                modifier = Modifier.fillMaxWidth(),
                primaryButton = EquipmentMessageCard.Button(
                    text = "Primary",
                    onClick = {}),
                secondaryButton = EquipmentMessageCard.Button(
                    text = "Secondary",
                    onClick = {})
            )
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Info,
                headerIcon = EquipmentMessageCard.HeaderIcon(
                    resId = 2131231265,
                    tint = resolveColor(AppTheme.variant, Palette.info)
                ),
                headerText = "Primary Button Card",
                bodyText = bodyText,
                modifier = Modifier.fillMaxWidth(),
                primaryButton = EquipmentMessageCard.Button(
                    text = "Primary",
                    onClick = {})
            )
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Info,
                headerIcon = EquipmentMessageCard.HeaderIcon(
                    resId = 2131231265,
                    tint = resolveColor(AppTheme.variant, Palette.info)
                ),
                headerText = "Secondary Button Card",
                bodyText = bodyText,
                modifier = Modifier.fillMaxWidth(),
                secondaryButton = EquipmentMessageCard.Button(
                    text = "Secondary",
                    onClick = {})
            )
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Info,
                headerIcon = EquipmentMessageCard.HeaderIcon(
                    resId = 2131231265,
                    tint = resolveColor(AppTheme.variant, Palette.info)
                ),
                headerText = "Long Buttons Card",
                bodyText = longBodyText,
                modifier = Modifier.fillMaxWidth(),
                primaryButton = EquipmentMessageCard.Button(
                    text = "Primary Button",
                    iconResId = 2131231265,
                    onClick = {}),
                secondaryButton = EquipmentMessageCard.Button(
                    text = "Secondary Button/Is It Long Enough?",
                    onClick = {})
            )
            EquipmentMessageCard(
                type = EquipmentMessageCard.Type.Info,
                headerIcon = EquipmentMessageCard.HeaderIcon(
                    resId = 2131231265,
                    tint = resolveColor(AppTheme.variant, Palette.info)
                ),
                headerText = "No Buttons Card",
                bodyText = longBodyText,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Only containerColor depends on the Type; the content colour and both disabled colours are
 * Color.Unspecified for every Type.
 */
@Composable
private fun EquipmentMessageCard.Type.toCardColors() = CardColors(
    containerColor = when (this) {
        EquipmentMessageCard.Type.Info -> infoBackgroundColor
        EquipmentMessageCard.Type.Warning -> warningBackgroundColor
        EquipmentMessageCard.Type.Alert -> alertBackgroundColor
    },
    contentColor = Color.Unspecified,
    disabledContainerColor = Color.Unspecified,
    disabledContentColor = Color.Unspecified
)

@Composable
private fun EquipmentMessageCard.Type.toBorderColor() = when (this) {
    EquipmentMessageCard.Type.Info -> infoBorderColor
    EquipmentMessageCard.Type.Warning -> warningBorderColor
    EquipmentMessageCard.Type.Alert -> alertBorderColor
}

/**
 * Computed once from Dimens when the file loads, unlike the colour getters below, which are read
 * again on each composition.
 */
private val CardVerticalPadding = Dimens.spacingMedium + Dimens.spacingSmall

/**
 * A composable getter is needed because resolveColor is given AppTheme.variant, which is read
 * during composition; each access resolves again, so a variant change recolours existing cards.
 */
private val infoBorderColor @Composable get() = resolveColor(AppTheme.variant, Palette.info)

/**
 * A plain value rather than a getter, since Info cards have no variant-dependent background and
 * their container colour stays Color.Unspecified.
 */
private val infoBackgroundColor = Color.Unspecified

private val warningBorderColor @Composable get() = resolveColor(AppTheme.variant, Palette.warningBorder)

private val warningBackgroundColor @Composable get() = resolveColor(AppTheme.variant, Palette.warningBackground)

private val alertBackgroundColor @Composable get() = resolveColor(AppTheme.variant, Palette.alertBackground)

private val alertBorderColor @Composable get() = resolveColor(AppTheme.variant, Palette.alertBorder)
