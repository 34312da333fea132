/*
 * Builds the reorder card as a Warning-type EquipmentMessageCard, so its border and background
 * come from the warning palette entries. Its header icon is tinted with the theme's warning
 * colour, and its body text and primary button reuse the reset strings. Both callbacks are
 * forwarded unchanged, and the preview renders the card under AppTheme with the supplied variant
 * or DefaultEquipmentVariant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import theme.DefaultEquipmentVariant
import theme.AppTheme
import theme.EquipmentVariant
import theme.FourScreenVariants as EquipmentVariantProvider
import theme.LocalThemeColors
import theme.warning

@Composable
fun ReorderMessageCard(
    onResetClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) = EquipmentMessageCard(
    type = EquipmentMessageCard.Type.Warning,
    headerText = stringResource(R.string.equipment_reorder_card_title),
    bodyText = stringResource(R.string.equipment_reset_card_message_warning),
    modifier = modifier,
    headerIcon = EquipmentMessageCard.HeaderIcon(
        resId = R.drawable.ic_reorder_circle,
        tint = LocalThemeColors.current.warning
    ),
    primaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_reset_card_cta_reset),
        onClick = onResetClick
    ),
    secondaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_reorder_card_cta_learn_more),
        onClick = onLearnMoreClick
    )
)

@Preview
@Composable
private fun ReplaceMessageCardPreview(@PreviewParameter(EquipmentVariantProvider::class) variant: EquipmentVariant?) =
    AppTheme(variant ?: DefaultEquipmentVariant) {
        ReorderMessageCard(
            onResetClick = { },
            onLearnMoreClick = { },
        )
    }
