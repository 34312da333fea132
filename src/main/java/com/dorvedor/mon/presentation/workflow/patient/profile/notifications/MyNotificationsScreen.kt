/*
 * Renders a notification settings list as a full-screen scaffold with a top bar and a lazy column
 * of grouped rows. The caller supplies the rows as NotificationItemData, a loading flag that goes
 * only to the top bar, an enabled flag for the option rows, and callbacks for back navigation and
 * for links tapped inside row text. Each item becomes one GroupRow. Items flagged as text-only
 * headers act as section titles, and every other item is followed by a divider. Two previews
 * render the same sample list, one enabled and one disabled, with toasts showing which callback
 * fired.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import theme.AppTheme
import theme.AppTopBar
import theme.ColorTokens
import theme.DefaultScreenVariant
import theme.Dimens
import theme.GroupRow
import theme.GroupRowType
import theme.PreviewTheme
import theme.ThemeColors
import theme.ThemeMode
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList

@Composable
fun MyNotificationsScreen(
    notificationListItems: List<NotificationItemData>,
    isLoading: Boolean,
    isEnabled: Boolean,
    onBackClick: () -> Unit,
    onMarkDownClick: (link: String) -> Unit,
) {
    // With mergeDescendants false and an empty block, this semantics modifier adds no properties
    // and leaves child nodes unmerged, so each row stays a separate node for accessibility
    // services.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { },
    ) {
        // The scaffold's inner padding goes to the list as contentPadding rather than as a
        // modifier, so the first row starts below the top bar while the list still fills the
        // screen.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = 2131953210,
                    isLoading = isLoading,
                    navigationIcon = AppTheme.Icons.BackIcon,
                    onNavigationClick = onBackClick,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddingValues,
            ) {
                // Worked case with isEnabled false: a header row gets enabled true from the OR and
                // a transparent background, while an option row gets enabled false on the surface
                // color.
                items(notificationListItems) { itemData ->
                    // Text-only section headers are always shown enabled and get their own background.
                    GroupRow(
                        header = itemData.header,
                        modifier = Modifier
                            .background(
                                color = when {
                                    itemData.isHeaderWithTextOnly -> Color.Transparent
                                    else -> MaterialTheme.colorScheme.surface
                                },
                                shape = RectangleShape,
                            ),
                        isEnabled = isEnabled || itemData.isHeaderWithTextOnly,
                        subHeader = itemData.subHeader,
                        groupRowType = itemData.groupRowType,
                        onMarkDownClick = onMarkDownClick,
                    )

                    // Dividers follow only option rows, so a section title never has a line under
                    // it; two options in a row each end with one, including the last before the
                    // next title.
                    if (!itemData.isHeaderWithTextOnly) HorizontalDivider(
                        thickness = Dimens.dividerThickness,
                        color = ThemeColors.divider,
                    )
                }
            }
        }
    }
}

@Composable
private fun PreviewMyNotificationsScreen(
    variant: ThemeMode?,
) {
    // Context is read during composition so the toast lambdas can use it later when tapped.
    val context = LocalContext.current
    // A null variant falls back to DefaultScreenVariant.
    PreviewTheme(variant ?: DefaultScreenVariant) {
        MyNotificationsScreen(
            notificationListItems = getPreviewData(),
            isLoading = false,
            isEnabled = true,
            onBackClick = { Toast.makeText(context, "onBackClick()", Toast.LENGTH_SHORT).show() },
            onMarkDownClick = { Toast.makeText(context, "onMarkDownClick()", Toast.LENGTH_SHORT).show() },
        )
    }
}

@Composable
private fun PreviewMyNotificationsScreenDisabled(
    variant: ThemeMode?,
) {
    // Uses the same data as the enabled preview, so the two differ only in isEnabled and show
    // title rows staying enabled while option rows turn disabled.
    val context = LocalContext.current
    PreviewTheme(variant ?: DefaultScreenVariant) {
        MyNotificationsScreen(
            notificationListItems = getPreviewData(),
            isLoading = false,
            isEnabled = false,
            onBackClick = { Toast.makeText(context, "onBackClick()", Toast.LENGTH_SHORT).show() },
            onMarkDownClick = { Toast.makeText(context, "onMarkDownClick()", Toast.LENGTH_SHORT).show() },
        )
    }
}

/**
 * Marked composable because stringResource can only be read during composition; rows are copies of
 * three templates that override only the fields that differ.
 */
@Composable
private fun getPreviewData(): ImmutableList<NotificationItemData> {
    // Template for section titles; its empty header is replaced by copy before every use.
    val sectionHeader = NotificationItemData(
        header = "",
        isHeaderWithTextOnly = true,
    )
    val firstOption = NotificationItemData(
        header = stringResource(2131953217),
    )
    val secondOption = NotificationItemData(
        header = stringResource(2131953219),
    )
    // One shared row type with checked fixed at false and a no-op callback, so toggles in the
    // preview never change state.
    val groupRowType = GroupRowType.HeadingRowType(
        checked = false,
        onCheckedChange = { /* preview */ },
    )
    // Builds four sections: the first two each hold both options, the third adds a subheader and
    // holds only the second option, and the last holds only the second option.
    return listOf(
        sectionHeader.copy(header = stringResource(2131953214)),
        firstOption.copy(groupRowType = groupRowType),
        secondOption.copy(groupRowType = groupRowType),
        sectionHeader.copy(header = stringResource(2131953213)),
        firstOption.copy(groupRowType = groupRowType),
        secondOption.copy(groupRowType = groupRowType),
        sectionHeader.copy(
            header = stringResource(2131952384),
            subHeader = stringResource(2131952385),
        ),
        secondOption.copy(groupRowType = groupRowType),
        sectionHeader.copy(header = stringResource(2131953212)),
        secondOption.copy(groupRowType = groupRowType),
    ).toImmutableList()
}
