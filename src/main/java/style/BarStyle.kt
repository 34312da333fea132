/*
 * Gathers style helpers: a bar style enum, a composition local holding AppColors, shortcuts to the
 * current Material colour scheme and app typography, and a screen style that gives the status bar
 * the variant's background.
 */
package style

import androidx.compose.runtime.staticCompositionLocalOf
import theme.AppColors

enum class BarStyle { Default }

/**
 * Static local whose default is the AppColors object itself; providing a new value recomposes
 * everything below the provider.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors }

@androidx.compose.runtime.Composable
@androidx.compose.runtime.ReadOnlyComposable
fun appColorScheme(): androidx.compose.material3.ColorScheme = androidx.compose.material3.MaterialTheme.colorScheme

/**
 * Only reads a composition local, which is why it can be marked ReadOnlyComposable.
 */
@androidx.compose.runtime.Composable
@androidx.compose.runtime.ReadOnlyComposable
fun appTypography(): theme.AppTypography = theme.LocalAppTypography.current

/** The status bar in the screen's background colour. */
@androidx.compose.runtime.Composable
fun ApplyScreenStyle(appTheme: theme.EquipmentThemeValues, style: theme.ScreenStyle) =
    systembars.SystemBarColors(theme.LocalEquipmentVariant.current, androidx.compose.ui.graphics.Color.Transparent)
