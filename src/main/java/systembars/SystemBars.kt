/*
 * Colours the hosting Activity's status bar, treating Color.Transparent as a request for the
 * variant's background; SystemBarsEffect is the same call under another name.
 */
package systembars

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import theme.EquipmentVariant

/** Colours the status bar of the activity showing this content. */
@Composable
fun SystemBarColors(variant: EquipmentVariant, color: Color) {
    val view = LocalView.current
    // Example: Transparent with the DARK variant paints DarkColors' background; any other colour
    // is used exactly as given.
    SideEffect { (view.context as? Activity)?.window?.statusBarColor = (if (color == Color.Transparent) variant.colorScheme.background else color).toArgb() }
}

@Composable
fun SystemBarsEffect(variant: EquipmentVariant, color: Color) = SystemBarColors(variant, color)
