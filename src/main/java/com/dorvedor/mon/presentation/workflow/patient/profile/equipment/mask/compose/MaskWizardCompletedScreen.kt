/*
 * Renders the last step of a mask-entry wizard as a Material 3 scaffold with a toolbar that has a
 * back action, a scrolling lazy list of content, and a fixed bottom bar holding two full-width
 * buttons. All content comes from one nullable MaskWizardCompletedData. When it is null, the image
 * slot and the text column still appear but stay empty, and the magnetic education block is
 * hidden. Every user action goes to a lambda from the caller, so the screen keeps no state of its
 * own and the caller decides navigation. A private preview builds sample data and wraps the screen
 * in the app theme.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonStyle
import button.MonButton
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import image.AsyncImage
import imagerequest.AppImageRequest
import imagerequest.UrlImageSource
import markdown.MonMarkDownText
import theme.AppDimens
import theme.ApplyAppTheme
import theme.EquipmentVariant
import theme.LocalTypographyScheme
import theme.defaultAppThemeTextStyle
import toolbar.MonToolbar
import variant.DefaultEquipmentVariant

/**
 * Fixed height of the image slot in the list. Both the mask image and the divider are placed
 * inside a box of this height, so changing it resizes the whole picture area.
 */
private val MaskWizardCompletedImagesSize = 300.dp

/**
 * Completed screen used in a wizard to insert new mask info.
 * Shows the image, instructions & details about the selected mask info.
 *
 * @param maskWizardCompletedData data to populate the screen with the mask model info
 * @param onBackPressed listener for the back button
 * @param markDownClickListener listener for the mark down link
 * @param onContinueButtonClicked listener for the continue button
 * @param onStartOverButtonClicked listener for the start over button
 */
@Composable
fun MaskWizardCompletedScreen(
    maskWizardCompletedData: MaskWizardCompletedData?,
    onBackPressed: () -> Unit,
    markDownClickListener: (String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    onStartOverButtonClicked: () -> Unit,
) {
    // The scaffold's innerPadding is passed to the lazy list as content padding, so the first and
    // last items scroll clear of the toolbar and bottom bar instead of being drawn under them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.p,
        topBar = {
            MonToolbar(
                titleResId = R.string.AppHeader_HeaderMain_wizard7,
                navigationIcon = T.a_2.a(),
                navigationIconClick = onBackPressed,
                toolbarType = ToolbarType.SECONDARY,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.p)
                    .padding(
                        start = AppDimens.horizontalPadding,
                        end = AppDimens.horizontalPadding,
                        bottom = AppDimens.bottomPadding,
                    ),
                verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Primary action, drawn in MonButton's default style because no style is passed,
                // which sets it apart from the start-over button below.
                MonButton(
                    text = stringResource(R.string.Button_continue),
                    onClick = onContinueButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                )

                // Start-over action, styled with ButtonStyle.BASE. Both buttons share the column's
                // item spacing and horizontal padding.
                MonButton(
                    text = stringResource(R.string.AppEquipment_EquipmentWizard_legacybutton2),
                    onClick = onStartOverButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle.BASE,
                )
            }
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier,
            contentPadding = innerPadding,
            verticalArrangement = Arrangement.spacedBy(AppDimens.listSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The value is compared with true so that both null data and a false flag skip this
            // item. For example, null data makes the safe call yield null, which is not equal to
            // true.
            if (maskWizardCompletedData?.showMaskMagneticEducationalMaterials == true) {
                item {
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.n),
                    ) {
                        // Link taps in the markdown body are passed to markDownClickListener with
                        // the link string, so the caller decides what a link opens.
                        MonMarkDownText(
                            markDown = stringResource(R.string.Magnetic_EducationalMaterials_body),
                            textStyle = LocalTypographyScheme.current.body
                                .defaultAppThemeTextStyle(),
                            modifier = Modifier.padding(AppDimens.contentPadding),
                            onLinkPressed = markDownClickListener,
                        )
                    }
                }
            }
            // This item is added even when the data is null, so the list keeps the fixed-height
            // image slot in place before any data is present.
            item {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .padding(AppDimens.imagePadding)
                        .height(MaskWizardCompletedImagesSize),
                    contentAlignment = Alignment.Center,
                ) {
                    // Both images are drawn only when data exists. Otherwise the box stays an
                    // empty space of the fixed height.
                    if (maskWizardCompletedData != null) {
                        // Requests the mask picture from the data's imageUrl and passes imageResId
                        // as that request's placeholder drawable.
                        AsyncImage(
                            request = AppImageRequest(
                                contentDescription = null,
                                source = UrlImageSource(maskWizardCompletedData.imageUrl),
                                placeholder = maskWizardCompletedData.imageResId,
                            ),
                            modifier = Modifier.fillMaxSize(),
                        )

                        // A second request that has no source, only a placeholder drawable, places
                        // the divider graphic at the top-end corner of the box. Because it is
                        // declared after the mask image, it is drawn on top of it.
                        AsyncImage(
                            request = AppImageRequest(
                                contentDescription = null,
                                placeholder = R.drawable.masks_divider,
                            ),
                            modifier = Modifier.align(Alignment.TopEnd)
                                .padding(end = AppDimens.listSpacing)
                                .height(height = AppDimens.dividerHeight),
                        )
                    }
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(bottom = AppDimens.contentPadding),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each text line is emitted only when its value is non-null, so a missing
                    // manufacturer or model name leaves no blank row in the column.
                    maskWizardCompletedData?.manufacturerName?.let {
                        Text(
                            text = it,
                            style = LocalTypographyScheme.current.title.defaultAppThemeTextStyle(),
                        )
                    }
                    maskWizardCompletedData?.maskModelName?.let {
                        Text(
                            text = it,
                            style = LocalTypographyScheme.current.body.defaultAppThemeTextStyle(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview helper that falls back to DefaultEquipmentVariant when the variant is null, so the
 * screen can be rendered under any equipment theme.
 */
@Composable
private fun MaskWizardCompletedScreenPreview(
    variant: EquipmentVariant?,
) {
    // The sample data turns the magnetic education flag on, so every list item, including the
    // markdown block, appears in the preview.
    val maskWizardCompletedData = MaskWizardCompletedData(
        imageUrl = "imagePath",
        imageResId = R.drawable.card_default_image,
        manufacturerName = "Example Medical",
        maskModelName = "AirFit F20",
        showMaskMagneticEducationalMaterials = true,
    )

    ApplyAppTheme(variant ?: DefaultEquipmentVariant) {
        // All callbacks are empty lambdas because the preview only renders the layout.
        MaskWizardCompletedScreen(
            maskWizardCompletedData = maskWizardCompletedData,
            onBackPressed = {},
            markDownClickListener = {},
            onContinueButtonClicked = {},
            onStartOverButtonClicked = {},
        )
    }
}
