/*
 * Shows a back-navigable screen that lists permission entries under a top bar, with two previews.
 * Each PermissionItemData becomes one PermissionRow in a lazy list. Section headers get a
 * transparent background, stay enabled whatever isEnabled says, and have no divider. Every other
 * row gets the surface color and a divider below it. Icon-type rows have their icon swapped for a
 * tinted warning drawable.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme
import theme.AppTopBar
import theme.ColorTokens
import theme.DefaultScreenVariant
import theme.GroupRowType
import theme.ImageData as IconConfig
import theme.PermissionRow
import theme.PreviewTheme
import theme.ThemeColors
import theme.ThemeMode
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

@Composable
fun PermissionsScreen(
    permissionListItems: List<PermissionItemData>,
    isLoading: Boolean,
    isEnabled: Boolean,
    onBackClick: () -> Unit,
) {
    // Setting isTraversalGroup to false keeps this surface from forming its own traversal group
    // for accessibility services.
    Surface(
        modifier = Modifier.fillMaxSize().semantics { isTraversalGroup = false },
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBar(
                    titleResId = R.string.permissions_button_text,
                    isLoading = isLoading,
                    navigationIcon = AppTheme.Icons.BackIcon,
                    onNavigationClick = onBackClick,
                    modifier = Modifier.fillMaxWidth(1f),
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding,
            ) {
                // Items are keyed only by index, so any per-row composable state follows the
                // position, not the entry, when the list changes.
                items(permissionListItems.size) { index ->
                    val permissionListItem = permissionListItems[index]
                    // Icon rows get the warning icon tinted with the theme's icon color
                    val newGroupRowType = permissionListItem.groupRowType?.let {
                        // The caller's iconConfig is always replaced. Null and non-icon row types
                        // pass through unchanged.
                        if (it is GroupRowType.IconRowType) {
                            it.copy(iconConfig = IconConfig(drawableRes = R.drawable.stat_sys_warning, tint = ThemeColors.icon))
                        } else {
                            it
                        }
                    }

                    // The enabled check is isEnabled || isSectionHeader, so a disabled screen dims
                    // data rows but never its section headers.
                    PermissionRow(
                        header = permissionListItem.header,
                        subHeader = permissionListItem.subHeader,
                        groupRowType = newGroupRowType,
                        modifier = Modifier.background(
                            color = if (permissionListItem.isSectionHeader) {
                                // A transparent header lets the Scaffold background show through,
                                // which sets headers apart from the surface-colored data rows.
                                Color.Transparent
                            } else {
                                MaterialTheme.colorScheme.surface
                            },
                            shape = RectangleShape
                        ),
                        enabled = isEnabled || permissionListItem.isSectionHeader
                    )
                    // With the preview data, nine dividers are drawn: one under each of the eight
                    // data rows and one under the second section's row seven. None is drawn under
                    // either of the two headers.
                    if (!permissionListItem.isSectionHeader) {
                        HorizontalDivider(thickness = ColorTokens.L, color = ThemeColors.divider)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewPermissionsScreen(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeMode?) {
    // A null preview parameter falls back to DefaultScreenVariant.
    PreviewTheme(variant ?: DefaultScreenVariant) {
        PermissionsScreen(
            permissionListItems = getPreviewData(),
            isLoading = false,
            isEnabled = true,
            onBackClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionsScreenDisabled(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeMode?) {
    // This preview uses the same sample list as the one above but with isEnabled false, to show
    // data rows dimmed while headers stay enabled.
    PreviewTheme(variant ?: DefaultScreenVariant) {
        PermissionsScreen(
            permissionListItems = getPreviewData(),
            isLoading = false,
            isEnabled = false,
            onBackClick = {},
        )
    }
}

/**
 * This is marked Composable because stringResource can only be read during composition.
 */
@Composable
private fun getPreviewData(): ImmutableList<PermissionItemData> {
    // This template row has an empty header and a HeadingRowType. Each data row below copies it
    // and replaces the header, and sometimes the subHeader.
    val heading = PermissionItemData(
        header = "",
        groupRowType = GroupRowType.HeadingRowType(false, {}),
    )
    // The list holds ten entries: two section headers and eight data rows. Only row two has a
    // subHeader. Row eight uses IconRowType, so it exercises the warning-icon substitution.
    return persistentListOf(
        PermissionItemData(header = stringResource(R.string.preview_section_header_first), isSectionHeader = true),
        heading.copy(header = stringResource(R.string.preview_row_one)),
        heading.copy(
            header = stringResource(R.string.preview_row_two),
            subHeader = stringResource(R.string.preview_row_two_sub_header),
        ),
        heading.copy(header = stringResource(R.string.preview_row_three)),
        heading.copy(header = stringResource(R.string.preview_row_four)),
        heading.copy(header = stringResource(R.string.preview_row_five)),
        heading.copy(header = stringResource(R.string.preview_row_six)),
        PermissionItemData(header = stringResource(R.string.preview_section_header_second), isSectionHeader = true),
        heading.copy(header = stringResource(R.string.preview_row_seven)),
        PermissionItemData(
            header = stringResource(R.string.preview_row_eight),
            groupRowType = GroupRowType.IconRowType {},
        ),
    )
}
