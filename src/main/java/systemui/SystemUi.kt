/*
 * Both entry points hand SystemBarColors the current variant with Color.Transparent, which
 * SystemBarColors replaces by that variant's background, so the status bar matches the screen.
 */
package systemui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import systembars.SystemBarColors
import theme.LocalEquipmentVariant

enum class VeilianStyle { TRANSPARENT }

enum class BarStyle { TRANSPARENT }

/** The status bar over this content, transparent: the screen's background shows through. */
@Composable
fun SetVeilian(style: VeilianStyle) = SystemBarColors(LocalEquipmentVariant.current, Color.Transparent)

@Composable
fun SystemUi(style: BarStyle) = SystemBarColors(LocalEquipmentVariant.current, Color.Transparent)
