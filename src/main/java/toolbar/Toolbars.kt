/*
 * Builds Material 3 top bars for screens. Every bar that has only a title and a back icon goes
 * through MonScreenTopBar, which gets either a title string or a string resource resolved first.
 * The bars with an end action wrap a TopAppBar in a Column, so that a full-width progress line can
 * sit under it while loading. A back icon shows only when navigationIcon is non-null.
 */
package toolbar

import androidx.annotation.StringRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType

/** A screen's top bar: its title and the navigation icon that goes back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonScreenTopBar(title: String, navigationIcon: ImageVector?, onBackPress: () -> Unit, toolbarType: ToolbarType = ToolbarType.SECONDARY) =
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (navigationIcon != null) IconButton(onClick = onBackPress) { Icon(navigationIcon, stringResource(R.string.top_bar_navigate_back)) }
        },
    )

/**
 * Draws the same bar as MonScreenTopBar, with the callback used as the back action.
 */
@Composable
fun AppToolbar(title: String, navigationIcon: ImageVector?, onNavIconPressed: () -> Unit, toolbarType: ToolbarType = ToolbarType.SECONDARY) =
    MonScreenTopBar(title, navigationIcon, onNavIconPressed, toolbarType)

/**
 * Resource-id form. The title is looked up with stringResource during composition, so it follows
 * the current locale and configuration.
 */
@Composable
fun AppToolbar(type: ToolbarType, @StringRes titleRes: Int, navigationIcon: ImageVector?, onNavigationClick: () -> Unit) =
    MonScreenTopBar(stringResource(titleRes), navigationIcon, onNavigationClick, type)

/**
 * Another resource-id form. leftIcon becomes the navigation icon, and null leaves the bar without
 * one.
 */
@Composable
fun TopBar(@StringRes title: Int, leftIcon: ImageVector?, onBackPress: () -> Unit, toolbarType: ToolbarType = ToolbarType.SECONDARY) =
    MonScreenTopBar(stringResource(title), leftIcon, onBackPress, toolbarType)

/**
 * String-title form with the callback named onBackPressed. It forwards its arguments unchanged.
 */
@Composable
fun Toolbar(title: String, navigationIcon: ImageVector?, onBackPressed: () -> Unit, type: ToolbarType = ToolbarType.SECONDARY) =
    MonScreenTopBar(title, navigationIcon, onBackPressed, type)

/**
 * The kinds of end action: the bars below take a ToolbarAction for an icon button or a TextAction
 * for a text button.
 */
sealed interface ToolbarItem {
    /** An icon action at the toolbar's end. */
    class ToolbarAction(val icon: ImageVector, val onClick: () -> Unit) : ToolbarItem

    /** A text action at the toolbar's end. */
    class TextAction(val enabled: Boolean, val title: String, val onClick: () -> Unit) : ToolbarItem
}

/** A screen's top bar with a text action at its end, and a progress line while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppToolbar(
    title: String,
    isLoading: Boolean,
    navigationIcon: ImageVector?,
    onNavigationClick: () -> Unit,
    rightAction: ToolbarItem.TextAction?,
    type: ToolbarType = ToolbarType.SECONDARY,
) = androidx.compose.foundation.layout.Column {
    // The back icon carries the shared navigate-back description. The text button is drawn
    // disabled when enabled is false, and a disabled button does not call its onClick.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (navigationIcon != null) IconButton(onClick = onNavigationClick) { Icon(navigationIcon, stringResource(R.string.top_bar_navigate_back)) }
        },
        actions = {
            if (rightAction != null) androidx.compose.material3.TextButton(onClick = rightAction.onClick, enabled = rightAction.enabled) { Text(rightAction.title) }
        },
    )
    // The progress line has no progress value, so it is indeterminate and keeps animating until
    // isLoading turns false. It makes the column taller by its own height.
    if (isLoading) androidx.compose.material3.LinearProgressIndicator(androidx.compose.ui.Modifier.fillMaxWidth())
}

/** A screen's top bar with an icon action at its end, and a progress line while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(title: String, isLoading: Boolean, navigationIcon: ImageVector?, onBack: () -> Unit, action: ToolbarItem.ToolbarAction?, type: ToolbarType = ToolbarType.SECONDARY) =
    androidx.compose.foundation.layout.Column {
        // Same layout as the text-action bar, except that the action is an icon button whose icon
        // has no content description.
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                if (navigationIcon != null) IconButton(onClick = onBack) { Icon(navigationIcon, stringResource(R.string.top_bar_navigate_back)) }
            },
            actions = { if (action != null) IconButton(onClick = action.onClick) { Icon(action.icon, null) } },
        )
        // Indeterminate line under the bar, shown only while isLoading is true.
        if (isLoading) androidx.compose.material3.LinearProgressIndicator(androidx.compose.ui.Modifier.fillMaxWidth())
    }

/**
 * An action type holding the same data as ToolbarItem.ToolbarAction; the Toolbar below converts
 * one into the other.
 */
sealed interface ToolbarAction {
    /** An icon action at the toolbar's end. */
    class Icon(val icon: ImageVector, val onClick: () -> Unit) : ToolbarAction
}

/**
 * Converts the action into a ToolbarItem.ToolbarAction and calls the icon-action Toolbar. A null
 * action stays null, so no end icon shows.
 */
@Composable
fun Toolbar(title: String, isLoading: Boolean, navigationIcon: ImageVector?, onBack: () -> Unit, action: ToolbarAction.Icon?, type: ToolbarType = ToolbarType.SECONDARY) =
    Toolbar(title, isLoading, navigationIcon, onBack, action?.let { ToolbarItem.ToolbarAction(it.icon, it.onClick) }, type)
