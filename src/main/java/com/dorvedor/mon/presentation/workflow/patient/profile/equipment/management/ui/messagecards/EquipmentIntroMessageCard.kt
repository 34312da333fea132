/*
 * Builds the two introductory equipment cards as thin wrappers over EquipmentMessageCard. Both use
 * the Info type and resolve their text from string resources while composing. The primary card
 * takes its body resource from the caller and offers acknowledge and review-schedule buttons. The
 * secondary card has a fixed body, no header and only the acknowledge button. Clicks go straight
 * to the callers' lambdas, and each preview wraps a card in AppTheme, using
 * DefaultEquipmentVariant when the supplied variant is null.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards

import androidx.compose.ui.res.stringResource
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import theme.DefaultEquipmentVariant
import theme.AppTheme
import theme.EquipmentVariant
import theme.FourScreenVariants as EquipmentVariantProvider

@Composable
fun EquipmentIntroMessageCard(
    @StringRes body: Int,
    onAcknowledgedClick: () -> Unit,
    onReviewScheduleClick: () -> Unit,
    modifier: Modifier = Modifier
) = EquipmentMessageCard(
    type = EquipmentMessageCard.Type.Info,
    headerText = stringResource(R.string.equipment_intro_card_title),
    bodyText = stringResource(body),
    modifier = modifier,
    primaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_intro_card_cta_acknowledge_setup),
        onClick = onAcknowledgedClick
    ),
    secondaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_intro_card_cta_review_my_schedule),
        onClick = onReviewScheduleClick
    )
)

@Preview
@Composable
private fun ReplaceMessageCardPreview(@PreviewParameter(EquipmentVariantProvider::class) variant: EquipmentVariant?) =
    AppTheme(variant ?: DefaultEquipmentVariant) {
        EquipmentIntroMessageCard(
            body = R.string.equipment_intro_card_body,
            onAcknowledgedClick = { },
            onReviewScheduleClick = { }
        )
    }

@Composable
fun EquipmentIntroSecondaryMessageCard(
    onAcknowledgedClick: () -> Unit,
    modifier: Modifier = Modifier
) = EquipmentMessageCard(
    type = EquipmentMessageCard.Type.Info,
    headerText = "",
    bodyText = stringResource(R.string.equipment_intro_card_body_secondary),
    modifier = modifier,
    primaryButton = EquipmentMessageCard.Button(
        text = stringResource(R.string.equipment_intro_card_cta_acknowledge_setup),
        onClick = onAcknowledgedClick
    )
)

@Preview
@Composable
private fun EquipmentIntroSecondaryMessageCardPreview(@PreviewParameter(EquipmentVariantProvider::class) variant: EquipmentVariant?) =
    AppTheme(variant ?: DefaultEquipmentVariant) {
        EquipmentIntroSecondaryMessageCard(
            onAcknowledgedClick = { },
        )
    }
