/*
 * Shows one scrollable page of text under a title for an equipment component. The top bar has a
 * back arrow, and both that arrow and the system back gesture call the same onBackPress callback.
 * A preview renders the page in each equipment variant from EquipmentVariantsProvider, falling
 * back to the default variant when it supplies null.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.componentdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import icons.backArrowIcon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface as SurfaceLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import text.MonDefaultText
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.ThemeLocals
import theme.TypographyRole
import theme.styleFor
import toolbar.MonScreenTopBar
import variants.defaultVariant
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Tag for UI tests, set on the scrollable surface so tests can find and scroll the content.
 */
const val ComponentDetailScrollTestTag = "ComponentDetailScrollTestTag"

@Composable
fun ComponentDetailScreen(
    title: String,
    content: String,
    onBackPress: () -> Unit
) {
    // Sends system back to the same callback as the toolbar arrow, so both exits behave the same.
    BackHandler(onBack = onBackPress)
    // The Scaffold's innerPadding keeps the text clear of the top bar; it comes after
    // verticalScroll, so the padding scrolls along with the text.
    Scaffold(
        topBar = {
            MonScreenTopBar(
                title = title,
                navigationIcon = backArrowIcon(),
                onBackPress = onBackPress,
                toolbarType = ToolbarType.SECONDARY
            )
        },
    ) { innerPadding ->
        SurfaceLayout(
            modifier = Modifier
                .testTag(tag = ComponentDetailScrollTestTag)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // The style comes from the TITLES role of the current theme, so the text follows the
            // active variant's typography.
            MonDefaultText(
                modifier = Modifier.padding(
                    horizontal = Dimens.screenHorizontalPadding,
                    vertical = Dimens.screenVerticalPadding,
                ),
                text = content,
                style = ThemeLocals.localTheme.current.typography.styleFor(TypographyRole.TITLES)
            )
        }
    }
}

@Preview
@Composable
private fun ComponentDetailScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?,
) {
    // A null variant from the provider falls back to defaultVariant.
    AppTheme(
        variant = variant ?: defaultVariant
    ) {
        // Preview text comes from string resources, and back does nothing.
        ComponentDetailScreen(
            title = stringResource(2131952206),
            content = stringResource(2131952219),
            onBackPress = {},
        )
    }
}
