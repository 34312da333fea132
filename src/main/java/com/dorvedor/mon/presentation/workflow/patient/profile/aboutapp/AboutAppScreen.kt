/*
 * Renders the about-app screen as a top bar with a back action over a scrolling list with one
 * entry per GroupedRowItem. Each entry's background, optional header image, start padding and
 * trailing divider come from that item's own fields. The screen keeps no state: callers pass in
 * the list and the back callback. The two previews feed it from getPreviewData, which builds a
 * fixed sample list from string resources and differs only by whether the device row is included.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource as toStringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.UDI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.AppColors
import theme.AppTheme
import theme.AppTopBar
import theme.ColorTokens
import theme.DefaultScreenVariant
import theme.GroupedRow
import theme.IconImage
import theme.ImageData
import theme.PreviewTheme
import theme.ThemeMode

/**
 * UI tests use this tag to find the scrolling list.
 */
const val AboutAppScreenScrollTestTag: String = "AboutAppScreenScrollTestTag"
/**
 * Replaces ColorTokens.rowStartPadding as the row's start padding when an item sets
 * useNoImagePadding.
 */
val NoImagePadding: Dp = 52.dp

@Composable
fun AboutAppScreen(aboutAppListItems: List<GroupedRowItem>, onBackPressed: () -> Unit) {
  // The empty semantics block with mergeDescendants = false leaves each row as its own semantics
  // node rather than merging the list into one.
  Surface(
    modifier = Modifier.fillMaxSize().semantics(mergeDescendants = false) { },
  ) {
    // This one has background here to set it explicitly.
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        AppTopBar(
          modifier = Modifier.fillMaxWidth(),
          titleResId = R.string.about_app,
          navigationIcon = AppTheme.Icons.BackIcon,
          onNavigationClick = onBackPressed,
        )
      },
      containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
      LazyColumn(
        modifier = Modifier.fillMaxSize().testTag(AboutAppScreenScrollTestTag),
        contentPadding = paddingValues,
      ) {
        // Each item becomes one Column. Rows that pass isRowWithTextOnly take the screen
        // background color, and every other row takes the surface color.
        items(aboutAppListItems) { item ->
          val backgroundColor =
            if (item.isRowWithTextOnly()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.surface

          Column(modifier = Modifier.background(backgroundColor, RectangleShape)) {
            // The header image is drawn only when headerImageData is non-null. It is padded from
            // the start and top by imagePadding, and ContentScale.Inside stops it from being
            // scaled up past its own size.
            item.headerImageData?.let {
              IconImage(
                icon = it,
                modifier = Modifier.wrapContentSize()
                  .padding(start = ColorTokens.imagePadding, top = ColorTokens.imagePadding),
                contentScale = ContentScale.Inside,
              )
            }

            // All of the row's text, icons and row type are passed straight from the item, so this
            // composable makes no choice about content beyond the start padding.
            GroupedRow(
              text = item.header,
              modifier = Modifier.padding(start = if (item.useNoImagePadding) NoImagePadding else ColorTokens.rowStartPadding),
              iconModifier = Modifier.size(ColorTokens.iconSize),
              hasBorder = true,
              icon = item.primaryImageData,
              text2 = item.subHeader,
              endIcon = item.footerImageData,
              groupRowType = item.groupRowType,
            )

            // Rows with only text have no divider below them
            if (!item.isRowWithTextOnly()) {
              // The divider is drawn only under rows that have a surface background, because
              // text-only rows skip it.
              HorizontalDivider(
                thickness = ColorTokens.dividerThickness,
                color = AppColors.dividerColor
              )
            }
          }
        }
      }
    }
  }
}

@Composable
private fun AboutAppScreenIsEuRegulatoryPreview(variant: ThemeMode?) {
  // A null variant falls back to DefaultScreenVariant.
  PreviewTheme(variant ?: DefaultScreenVariant) {
    // Passing true includes the device row in the preview list.
    AboutAppScreen(
      aboutAppListItems = getPreviewData(true),
      onBackPressed = {},
    )
  }
}

@Composable
private fun AboutAppScreenIsNotEuRegulatoryPreview(variant: ThemeMode?) {
  PreviewTheme(variant ?: DefaultScreenVariant) {
    AboutAppScreen(
      aboutAppListItems = getPreviewData(false),
      onBackPressed = {},
    )
  }
}

@Composable
private fun getPreviewData(showAddDeviceButton: Boolean): ImmutableList<GroupedRowItem> {
  // The same logo data serves as the first row's header image and as the UDI row's primary icon.
  val imageData = ImageData(null, drawableRes = R.drawable.about_app_logo)
  return buildList {
    add(GroupedRowItem(toStringResource(R.string.profile_about_app), headerImageData = imageData))
    addAll(
      listOf(
        GroupedRowItem(toStringResource(R.string.about_app_screen_tip_title), ),
        GroupedRowItem(toStringResource(R.string.about_app_screen_getting_started_title), ),
        GroupedRowItem(toStringResource(R.string.about_app_screen_support_center), ),
      ),
    )
    // With true the list has 8 rows: 1 logo row, 3 fixed rows, the device row, privacy and 2 info
    // rows. With false it has 7.
    if (showAddDeviceButton) {
      add(
        GroupedRowItem(toStringResource(R.string.about_app_screen_device_title), ),
      )
    }
    add(
      GroupedRowItem(toStringResource(R.string.privacy_policy_title), ),
    )
    // The second argument fills the row's second text line. Here that is the fixed version string
    // and the text of a fresh UDI().
    addAll(
      listOf(
        GroupedRowItem(toStringResource(R.string.about_app_screen_app_version_title), "1.0.0"),
        GroupedRowItem(toStringResource(R.string.about_app_screen_udi_title), UDI().toString(), primaryImageData = imageData),
      ),
    )
  }.toImmutableList()
}
