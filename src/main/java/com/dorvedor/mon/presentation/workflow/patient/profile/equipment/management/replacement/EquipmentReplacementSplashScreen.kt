/*
 * Draws the full-screen splash that opens equipment replacement. A secondary toolbar shows a back
 * arrow and an empty title. Below it, a centred column holds a device image, a header, a
 * sub-header and a Continue button pushed to the bottom. The composable keeps no state and only
 * forwards back and continue presses to the two callbacks it is given. A preview renders it under
 * AppTheme for each variant from the provider.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import button.Button
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.EquipmentVariantsProvider
import theme.ThemeLocals
import theme.style
import toolbar.Toolbar
import variants.defaultEquipmentVariant

/**
 * This is the outer size of the image box. The icon padding is taken from inside it, so the drawn
 * image is 146 dp minus twice that padding.
 */
private val EQUIPMENT_SPLASH_ICON_SIZE = 146.dp

@Composable
fun EquipmentReplacementSplashScreen(
    onBackPressed: () -> Unit,
    onContinuePress: () -> Unit
) {
    // Scaffold reports the toolbar's height in innerPadding. Applying it to the Surface keeps the
    // content from sliding under the toolbar.
    Scaffold(topBar = {
        Toolbar(
            title = "",
            navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
            onBackPressed = onBackPressed,
            type = ToolbarType.SECONDARY,
        )
    }) { innerPadding ->
        Surface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // Read once and used for both text styles below.
            val theme = ThemeLocals.appTheme.current

            // The top padding is larger than the other three sides, which adds extra space under
            // the toolbar.
            Column(
                modifier = Modifier.padding(
                    start = Dimens.spacingMedium,
                    end = Dimens.spacingMedium,
                    bottom = Dimens.spacingMedium,
                    top = Dimens.spacingLarge
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services. FillHeight scales the image to the box's height.
                Image(
                    painter = painterResource(id = R.drawable.device_large_canister_bottom_image),
                    modifier = Modifier
                        .size(EQUIPMENT_SPLASH_ICON_SIZE)
                        .padding(Dimens.iconPadding),
                    contentDescription = null,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillHeight,
                )

                // The header uses the primary typography and the sub-header below uses the
                // secondary typography. Both are centred.
                Text(
                    modifier = Modifier.padding(
                        top = Dimens.spacingSmall,
                        bottom = Dimens.spacingMedium
                    ),
                    text = stringResource(id = R.string.splash_notification_header_label),
                    style = theme.typography.style,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(id = R.string.splash_notification_sub_header_label),
                    style = theme.secondaryTypography.style,
                    textAlign = TextAlign.Center
                )

                // The weighted spacer takes whatever height the column has left over, which pins
                // the button to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // The button spans the padded width and sends its press straight to
                // onContinuePress.
                Button(
                    text = stringResource(id = R.string.continue_button),
                    onClick = onContinuePress,
                    modifier = Modifier.fillMaxWidth()
                )
            }

        }
    }
}

/**
 * The provider supplies the variants to preview. A null variant falls back to
 * defaultEquipmentVariant.
 */
@Preview
@Composable
private fun EquipmentReplacementSplashScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class)
    variant: EquipmentVariant?
) {
    AppTheme(variant ?: defaultEquipmentVariant) {
        // The empty lambdas make both presses do nothing in the preview.
        EquipmentReplacementSplashScreen(onBackPressed = {}, onContinuePress = {})
    }
}
