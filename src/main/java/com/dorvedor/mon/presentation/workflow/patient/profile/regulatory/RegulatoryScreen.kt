/*
 * Shows a full-screen, scrollable list of grouped rows under a top bar, and the top bar's back
 * icon calls the supplied callback. The Scaffold's inner padding is passed to the LazyColumn as
 * content padding. This keeps the first row below the top bar. Each item is drawn as a GroupedRow
 * followed by a divider, and a spacer closes the list. Test tags are exposed as resource IDs so UI
 * tests can find the scroll container by its constant tag.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.regulatory

import android.content.res.Configuration
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp.GroupedRowItem
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp.NoImagePadding as noImagePadding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppColors
import theme.AppTheme
import theme.AppTopBar as NavigationTopBar
import theme.DefaultScreenVariant
import theme.Dimens
import theme.FourScreenVariants as ThemeModePreviewProvider
import theme.GroupedRow
import theme.PreviewTheme as MONAppThemePreview
import theme.ThemeMode
import theme.TopBarStyle

/**
 * UI tests look up the LazyColumn by this tag, so renaming it breaks them.
 */
const val RegulatoryScreenScrollTestTag = "RegulatoryScreenScrollTestTag"

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RegulatoryScreen(
    regulatoryItems: ImmutableList<GroupedRowItem>,
    onBackPressed: () -> Unit,
) {
    // Setting testTagsAsResourceId on the outer Surface applies it to the tags set further down
    // the tree, including the LazyColumn's.
    Surface(
        modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
    ) {
        // The scroll tag sits on the LazyColumn, not the Scaffold, so tests target the scrolling
        // node.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                NavigationTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = R.string.navigation_bar_item_profile_regulatory,
                    navigationIcon = AppTheme.Icons.BackIcon,
                    onNavigationClick = onBackPressed,
                    style = TopBarStyle.PRIMARY,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag(RegulatoryScreenScrollTestTag),
                contentPadding = paddingValues,
            ) {
                // The two padding modifiers stack, so the start inset is rowPadding plus either
                // noImagePadding or rowImagePadding. GroupedRow takes its arguments by position,
                // so they must keep its parameter order.
                items(regulatoryItems) { item ->
                    GroupedRow(
                        item.header,
                        Modifier
                            .padding(horizontal = Dimens.rowPadding, vertical = Dimens.rowVerticalPadding)
                            .padding(start = if (item.useNoImagePadding) noImagePadding else Dimens.rowImagePadding),
                        Modifier.size(Dimens.rowImageSize),
                        true,
                        item.primaryImageData,
                        item.subHeader,
                        item.footerImageData,
                        item.groupRowType,
                    )
                    // A divider follows every row, the last one included; an empty list shows only
                    // the trailing spacer.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.dividerHorizontalPadding, vertical = Dimens.rowPadding),
                        thickness = Dimens.dividerThickness,
                        color = AppColors.dividerColor,
                    )
                }

                // Trailing space below the list
                item {
                    // This spacer is a separate item, so it sits after the last divider and adds
                    // rowPadding of height.
                    Spacer(modifier = Modifier.height(Dimens.rowPadding))
                }
            }
        }
    }
}

/**
 * Both annotations combine with every value from the preview parameter provider, so each theme
 * variant is rendered in light and dark mode.
 */
@Preview(name = "RegulatoryScreen - Light Mode", showBackground = true)
@Preview(
    name   = "RegulatoryScreen - Dark Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
/**
 * A null variant falls back to DefaultScreenVariant before the theme wraps the screen.
 */
@Composable
private fun RegulatoryScreenPreview(
    @PreviewParameter(ThemeModePreviewProvider::class) variant: ThemeMode?,
) = MONAppThemePreview(variant ?: DefaultScreenVariant) {
    // The sample items set only a header, so all other GroupedRowItem fields take their default
    // values.
    RegulatoryScreen(
        regulatoryItems =
            persistentListOf(
                GroupedRowItem(header = "Device regulatory information"),
                GroupedRowItem(header = "This is all information"),
                GroupedRowItem(header = "App Info"),
                GroupedRowItem(header = "App version:3.0.0"),
            ),
        onBackPressed = {},
    )
}
