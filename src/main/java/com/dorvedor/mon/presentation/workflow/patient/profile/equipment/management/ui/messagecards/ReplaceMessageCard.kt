/*
 * Builds the replace card as an Alert-type EquipmentMessageCard, which gives it the alert border
 * and background colours. The replace icon appears both in the header and on the primary reset
 * button. The header tint comes from getHeaderIconColor, which resolves the AlertIcon role against
 * the current equipment variant. Both click callbacks pass straight through, and the preview
 * renders the card under AppTheme with the supplied variant or DefaultEquipmentVariant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import androidx.compose.ui.graphics.Color
import theme.DefaultEquipmentVariant
import theme.AppTheme
import theme.ColorRole
import theme.EquipmentVariant
import theme.FourScreenVariants as EquipmentVariantProvider
import theme.LocalEquipmentVariant
import theme.resolveColor

@Composable
fun ReplaceMessageCard(
    onResetClick: () -> Unit,
    onViewInstructionsClick: () -> Unit,
    modifier: Modifier = Modifier
) = EquipmentMessageCard(
    type = EquipmentMessageCard.Type.Alert,
    headerText = stringResource(R.string.equipment_reset_card_title),
    bodyText = stringResource(R.string.equipment_reset_card_message_alert),
    modifier = modifier,
    headerIcon = EquipmentMessageCard.HeaderIcon(
        resId = R.drawable.ic_replace_circle,
        tint = getHeaderIconColor()
    ),
    primaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_reset_card_cta_reset),
        iconResId = R.drawable.ic_replace_circle,
        onClick = onResetClick
    ),
    secondaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_reset_card_cta_view_instructions),
        onClick = onViewInstructionsClick
    )
)

@Preview
@Composable
private fun ReplaceMessageCardPreview(@PreviewParameter(EquipmentVariantProvider::class) variant: EquipmentVariant?) =
    AppTheme(variant ?: DefaultEquipmentVariant) {
        ReplaceMessageCard(
            onResetClick = { },
            onViewInstructionsClick = { },
        )
    }

/**
 * Marked ReadOnlyComposable because it only reads the LocalEquipmentVariant composition local and
 * writes nothing to the composition, so Compose need not create a group for the call.
 */
@Composable
@ReadOnlyComposable
private fun getHeaderIconColor(): Color =
    resolveColor(LocalEquipmentVariant.current, ColorRole.AlertIcon)
