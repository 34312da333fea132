/*
 * Resolves a theme color token for an equipment variant.
 */
package palette

import androidx.compose.ui.graphics.Color
import theme.ColorToken
import theme.EquipmentVariant

fun colorFor(variant: EquipmentVariant, token: ColorToken): Color = theme.resolveColor(variant, token)
