/*
 * Re-exports theme types and the equipment-variant local under this package, and adds a static
 * local that carries the typography.
 */
package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import theme.AppTypography

typealias Dimens = theme.Dimens
typealias EquipmentVariant = theme.EquipmentVariant
@androidx.compose.runtime.Composable
fun AppTheme(variant: EquipmentVariant, content: @androidx.compose.runtime.Composable () -> Unit) = theme.AppTheme(variant, content)

val LocalEquipmentVariant = theme.LocalEquipmentVariant

/** The theme's values: its typography. */
class AppThemeValues(val typography: AppTypography = AppTypography())

/**
 * Static, so a new value recomposes everything beneath its provider; readers without a provider
 * get a default AppTypography.
 */
val LocalAppThemeValues = staticCompositionLocalOf { AppThemeValues() }

val AppTypography.titleStyle: TextStyle get() = titleStyle
