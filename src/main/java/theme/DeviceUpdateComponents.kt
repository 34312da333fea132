/*
 * Spacing and colour constants and small theme shortcuts for the device-update screens, plus a top
 * bar that stacks a progress line under itself. While loading, the bar's back button is disabled
 * and an indeterminate LinearProgressIndicator runs full width below the bar.
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R

/**
 * Spacing scale of 4, 8, 16, 24 and 32 dp, the same steps as Dimens.spacingXs to spacingXl.
 */
val SpaceXS = 4.dp
val SpaceS = 8.dp
val SpaceM = 16.dp
val SpaceL = 24.dp
val SpaceXL = 32.dp
val CornerSizeXS = 1.dp

/**
 * Fixed icon-button colours for the light and dark variants, not read from the Material scheme.
 */
val IconButtonColorLight = Color(0xFF1F2933)
val IconButtonColorDark = Color(0xFFE4E7EB)

/**
 * A getter, so AppTheme.Icons.BackIcon is read on every access.
 */
val BackArrowIcon: ImageVector get() = AppTheme.Icons.BackIcon

fun getDefaultScreenVariant(): ThemeMode = DefaultScreenVariant

/** [dark] in the dark variant, else [light]. */
fun colorForVariant(variant: ThemeMode, dark: Color, light: Color): Color = if (variant == EquipmentVariant.DARK) dark else light

@Composable
fun getDividerColor(): Color = AppColors.dividerColor

@Composable
fun TextStyle.defaultStyle(): TextStyle = toTextStyle()

@Composable
fun TextStyle.coloredStyle(color: TextColorType): TextStyle = coloredTextStyle(this, color)

/** SECONDARY: a plain bar whose only item is [icon] with its label, on the screen's background. */
enum class TopBarVariant { SECONDARY }

/** A top bar of [variant]: [icon] and [textRes] that do [onIconClick], and a progress line while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(variant: TopBarVariant, icon: ImageVector, @StringRes textRes: Int, isLoading: Boolean, onIconClick: () -> Unit) = Column {
    when (variant) {
        // One branch per TopBarVariant; a new entry needs its own branch here.
        TopBarVariant.SECONDARY -> TopAppBar(
            title = { Text(stringResource(textRes), style = MaterialTheme.typography.titleMedium) },
            navigationIcon = { IconButton(onClick = onIconClick, enabled = !isLoading) { Icon(icon, stringResource(R.string.top_bar_navigate_back)) } },
        )
    }
    // Placed after the bar in the Column, so the line sits just under it and appears only while
    // loading.
    if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
}
