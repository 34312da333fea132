/*
 * Lays out a static reorder-information page: a top bar with a back arrow, then a scrollable
 * column holding a centred illustration and a block of explanatory text, all taken from resources.
 * Both the toolbar arrow and the system back gesture go to the single onBackPress callback, so the
 * caller decides what closing means. A preview renders the page for each equipment variant from
 * the provider and falls back to the none variant when given null.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import components.Text
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.toTextStyle
import toolbar.TopBar
import variants.EquipmentVariants
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

@Composable
fun ReorderInfoScreen(
    onBackPress: () -> Unit,
) {
    // Intercepts system back so that it calls the same callback as the toolbar arrow instead of
    // the default back handling.
    BackHandler(onBack = onBackPress)

    Scaffold(topBar = {
        TopBar(
            title = R.string.sleepon_equipment_reorder_info_title,
            leftIcon = Icons.AutoMirrored.Filled.ArrowBack,
            onBackPress = onBackPress,
            toolbarType = ToolbarType.SECONDARY,
        )
    }) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The Scaffold's innerPadding is applied first so the content clears the top bar, and
            // then the screen margin is added inside it.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(Dimens.screenPadding)
            ) {
                // This gap adds to the column padding, so the space above the image is
                // innerPadding plus twice screenPadding.
                Spacer(modifier = Modifier.size(Dimens.screenPadding))
                // The image takes 40% of the column's width and is centred, and FillWidth lets its
                // height follow its aspect ratio.
                Image(
                    imageVector = ImageVector.vectorResource(id = 2131231489),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.size(Dimens.contentSpacing))
                Text(
                    text = stringResource(id = R.string.sleepon_equipment_reorder_info_text),
                    style = AppTheme.typography.h4.toTextStyle()
                )
                Spacer(modifier = Modifier.weight(0.4f))
            }
        }
    }
}

@Preview
@Composable
private fun ReorderInfoScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?,
) {
    AppTheme(variant ?: EquipmentVariants.none) {
        ReorderInfoScreen { }
    }
}
