/*
 * Renders one equipment row in a patient profile: an image, the item name with a trailing icon,
 * and a status area chosen by the state variant. Loading shows a spinner, Data shows health text
 * over a lifespan indicator, and Unknown shows a caption, an empty indicator and two buttons. The
 * whole row calls onClick, while the Unknown buttons call callbacks carried inside the state. A
 * private preview renders the Data case under each theme variant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import button.Button
import button.ButtonIcon
import button.ButtonVariant
import image.AsyncImage
import imagedata.ImageModel
import imagedata.ImageSource
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.iconTintColor
import theme.progressIndicatorColor
import theme.toTextStyle
import themedefaults.DefaultVariant
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Also used in the start padding of the Unknown-state buttons, so they line up under the text
 * column instead of the image.
 */
private val ImageWidth = 88.dp

/**
 * imageUrl, placeholderImageRes and name are read before the branch on state, so every state
 * variant must supply them.
 */
@Composable
fun EquipmentComponentOverview(
    state: EquipmentComponentState,
    onClick: () -> Unit
) {
    // The outer Column keeps the Unknown buttons outside the clickable Row, so tapping a button
    // does not also fire onClick.
    Column {
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(vertical = Dimens.verticalSpacing)
        ) {
            AsyncImage(
                ImageModel(null, ImageSource(state.imageUrl, state.placeholderImageRes)),
                modifier = Modifier.width(ImageWidth).align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(Dimens.spacing))
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = state.name,
                        style = AppTheme.typography.title.toTextStyle(),
                        modifier = Modifier.weight(1f).padding(end = Dimens.extraSmallSpacing)
                    )
                    Icon(
                        painter = painterResource(2131231237),
                        contentDescription = null,
                        tint = iconTintColor()
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
                // Each branch smart-casts state, which is how the Data branch can read lifespan.
                when (state) {
                    is EquipmentComponentState.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(Dimens.loadingSize),
                            color = progressIndicatorColor()
                        )
                    }
                    is EquipmentComponentState.Data -> {
                        Text(
                            text = state.lifespan.toHealthText(),
                            style = AppTheme.typography.caption.toTextStyle(),
                            color = state.lifespan.toHealthTextColor()
                        )
                        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                        HealthLifespanIndicator(lifespan = state.lifespan)
                    }
                    is EquipmentComponentState.Unknown -> {
                        Text(
                            text = stringResource(2131952229),
                            style = AppTheme.typography.caption.toTextStyle()
                        )
                        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                        // Null is passed because an Unknown state carries no lifespan.
                        HealthLifespanIndicator(lifespan = null)
                    }
                }
            }
        }
        // The state is checked again here because the buttons belong below the Row, not inside its
        // text Column.
        if (state is EquipmentComponentState.Unknown) {
            Spacer(modifier = Modifier.height(Dimens.extraSmallSpacing))
            Button(
                text = stringResource(2131952202),
                onClick = state.onLastReplacedClick,
                modifier = Modifier.padding(start = ImageWidth + Dimens.spacing),
                variant = ButtonVariant.OUTLINE,
                icon = ButtonIcon.Image(painterResource(2131231228))
            )
            Button(
                text = stringResource(2131952204),
                onClick = state.onNeverReplacedClick,
                modifier = Modifier.padding(start = ImageWidth + Dimens.spacing),
                variant = ButtonVariant.BASE,
                fullWidth = false
            )
            Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
        }
    }
}

@Composable
@Preview
private fun EquipmentComponentOverviewPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?
) =
    AppTheme(variant = variant ?: DefaultVariant) {
        // With remaining = 35 the colour rule below picks Color.Unspecified, so this preview never
        // shows the replace-now colour.
        EquipmentComponentOverview(
            state = EquipmentComponentState.Data(
                name = "Sample equipment",
                lifespan = Lifespan(total = 75, remaining = 35),
                imageUrl = "",
                placeholderImageRes = 2131231237
            ),
            onClick = { }
        )
    }

/**
 * Only remaining is passed on; total plays no part in the text.
 */
@Composable
private fun Lifespan.toHealthText(): String =
    EquipmentValues.replaceText(this.remaining)

/**
 * Any remaining of 0 or below selects the replace-now colour; e.g. 35 yields Unspecified, so Text
 * falls back to its style's colour.
 */
@Composable
private fun Lifespan.toHealthTextColor(): Color =
    if (this.remaining <= 0) EquipmentValues.healthReplaceNowColor else Color.Unspecified
