/*
 * Shows a scrollable screen that introduces a new piece of patient equipment, with wording chosen
 * by whether it is a machine or a mask. NewEquipmentScreen stacks an illustration, a title, a
 * description and a detail paragraph, then a continue button and a cancel button. It keeps no
 * state of its own and only passes button taps on to the caller's lambdas. Two previews render the
 * mask and machine cases under each theme variant that EquipmentProvider supplies.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentType
import components.Button
import components.ButtonVariant
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.MoonAirTheme
import theme.toTextStyle
import variants.DefaultVariant

/**
 * The caller owns navigation. Continue and cancel run the given lambdas directly on tap, and
 * equipmentType picks which of the two string sets fills the three text blocks.
 */
@Composable
fun NewEquipmentScreen(
    equipmentType: EquipmentType,
    onContinuePress: () -> Unit,
    onCancelPress: () -> Unit
) {
    // The scroll modifier sits on the Surface, so the whole column scrolls as one unit and long
    // translated texts stay reachable on small screens.
    Scaffold { innerPadding ->
        Surface(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            // The Scaffold's innerPadding is applied first and the theme's normal padding is added
            // inside it. Content therefore clears any scaffold insets and also keeps a uniform
            // margin.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(Dimens.paddingNormal),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(Dimens.verticalSpaceIntermediate))
                // The image width is 40% of the column width and is centred on its own. The other
                // children align to the start. Because contentDescription is null, accessibility
                // services skip the image.
                Image(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .fillMaxWidth(fraction = 0.4f),
                    painter = painterResource(id = R.drawable.ic_illustration_notfound),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.height(Dimens.verticalSpaceSmall))
                // Each of the three when expressions has no else branch. A new EquipmentType value
                // will not compile until all three handle it.
                Text(
                    text = when (equipmentType) {
                        EquipmentType.MACHINE -> stringResource(R.string.patient_profile_equipment_new_screen_machine_subtitle)
                        EquipmentType.MASK -> stringResource(R.string.patient_profile_equipment_new_screen_mask_subtitle)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.verticalMedium),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleStyle.toTextStyle()
                )
                Spacer(modifier = Modifier.height(Dimens.verticalSpaceSmall))
                Text(
                    text = when (equipmentType) {
                        EquipmentType.MACHINE -> stringResource(R.string.patient_profile_equipment_new_screen_machine_description)
                        EquipmentType.MASK -> stringResource(R.string.patient_profile_equipment_new_screen_mask_description)
                    },
                    style = AppTheme.typography.bodyStyle.toTextStyle()
                )
                Spacer(modifier = Modifier.height(Dimens.paddingNormal))
                Text(
                    text = when (equipmentType) {
                        EquipmentType.MACHINE -> stringResource(R.string.patient_profile_equipment_new_screen_machine_content)
                        EquipmentType.MASK -> stringResource(R.string.patient_profile_equipment_new_screen_mask_content)
                    },
                    style = AppTheme.typography.detailStyle.toTextStyle()
                )
                // This spacer keeps at least the medium vertical gap above the buttons, and
                // weight(1f) lets it take any leftover height in the column.
                Spacer(modifier = Modifier.height(Dimens.verticalMedium).weight(1f))
                // This is the primary action. It is centred and spans 75% of the column width, and
                // its tap is forwarded unchanged to onContinuePress.
                Button(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .fillMaxWidth(fraction = 0.75f),
                    onClick = onContinuePress,
                    text = stringResource(id = R.string.action_button_continue)
                )
                Spacer(modifier = Modifier.height(Dimens.verticalMedium))
                // The cancel button uses the BASE variant so that it reads as secondary to
                // continue. It keeps its natural width and is centred.
                Button(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally),
                    onClick = onCancelPress,
                    text = stringResource(id = R.string.action_button_cancel_label),
                    variant = ButtonVariant.BASE
                )
            }
        }
    }
}

/**
 * Compose previews render this function once for each value the EquipmentProvider parameter
 * supplies.
 */
@Preview
@Composable
private fun NewEquipmentScreenPreviewMask(
    @PreviewParameter(EquipmentProvider::class) variant: EquipmentVariant?
) {
    // A null variant from the provider falls back to DefaultVariant, so the preview still gets a
    // theme.
    MoonAirTheme(variant ?: DefaultVariant) {
        NewEquipmentScreen(
            equipmentType = EquipmentType.MASK,
            onContinuePress = {},
            onCancelPress = {}
        )
    }
}

@Preview
@Composable
private fun NewEquipmentScreenPreviewMachine(
    @PreviewParameter(EquipmentProvider::class) variant: EquipmentVariant?
) {
    // This mirrors the mask preview but with MACHINE, so both sets of strings can be checked under
    // each variant.
    MoonAirTheme(variant ?: DefaultVariant) {
        NewEquipmentScreen(
            equipmentType = EquipmentType.MACHINE,
            onContinuePress = {},
            onCancelPress = {}
        )
    }
}
