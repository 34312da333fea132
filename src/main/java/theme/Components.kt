/*
 * Core buttons and the full top bar. AppButton picks one of three Material button types by variant
 * but gives each the same modifier, enabled flag and content, so changing the variant changes only
 * the look. AppTopBar stacks a Material top bar and an optional linear progress line in a Column,
 * with colours fixed by style and at most one action icon.
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R

/**
 * Mapped in AppButton to Button, FilledTonalButton and OutlinedButton respectively.
 */
enum class ButtonVariant { PRIMARY, BASE, OUTLINE }

/** A full-weight button: filled (PRIMARY), tonal (BASE) or outlined; a spinner replaces the text while loading. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    enabled: Boolean = true,
    focusable: Boolean = true,
    isLoading: Boolean = false,
    testTag: String? = null,
) {
    // The test tag is added only when given; with focusable false, keyboard or D-pad focus skips
    // the button while touch still clicks it.
    val buttonModifier = (if (testTag != null) modifier.testTag(testTag) else modifier).focusProperties { canFocus = focusable }
    // Shared by all three variants. The spinner takes LocalContentColor so it matches each button
    // type's text colour; it replaces the text while isLoading, but the button stays enabled
    // unless enabled is false, so taps still reach onClick while loading.
    val content: @Composable RowScope.() -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(Dimens.progressIndicatorSize), color = LocalContentColor.current, strokeWidth = 2.dp)
        } else {
            Text(text, style = LocalAppTypography.current.label)
        }
    }
    when (variant) {
        ButtonVariant.PRIMARY -> Button(onClick, buttonModifier, enabled, content = content)
        ButtonVariant.BASE -> FilledTonalButton(onClick, buttonModifier, enabled, content = content)
        ButtonVariant.OUTLINE -> OutlinedButton(onClick, buttonModifier, enabled, content = content)
    }
}

enum class TopBarStyle { PRIMARY }

/**
 * One icon action for the bar; enabled false greys it and blocks taps.
 */
class TopBarAction(val icon: ImageVector, val onClick: () -> Unit, val contentDescription: String, val enabled: Boolean = true)

/** A screen's top bar: title, navigation icon, one action, and a progress line while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    @StringRes titleResId: Int,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    navigationIcon: ImageVector? = null,
    onNavigationClick: () -> Unit = {},
    action: TopBarAction? = null,
    style: TopBarStyle = TopBarStyle.PRIMARY,
) {
    // PRIMARY paints the bar primary and the title, navigation icon and action icon onPrimary.
    val colors = when (style) {
        TopBarStyle.PRIMARY -> TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
        )
    }
    // modifier goes on the Column so it covers the bar and the progress line together; the bar
    // fills that width.
    Column(modifier) {
        TopAppBar(
            title = { Text(stringResource(titleResId)) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                if (navigationIcon != null) {
                    IconButton(onClick = onNavigationClick) {
                        // The description is always the back string, whatever icon is passed.
                        Icon(navigationIcon, stringResource(R.string.top_bar_navigate_back))
                    }
                }
            },
            actions = {
                if (action != null) {
                    IconButton(onClick = action.onClick, enabled = action.enabled) { Icon(action.icon, action.contentDescription) }
                }
            },
            colors = colors,
        )
        // Sits below the bar and adds its height only while loading, so content underneath shifts
        // down by the indicator's thickness.
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
