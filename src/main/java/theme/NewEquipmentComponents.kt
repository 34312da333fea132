package theme

import androidx.compose.runtime.Composable

/** The app's theme in [variant]. */
@Composable
fun MoonAirTheme(variant: EquipmentVariant, content: @Composable () -> Unit) = AppTheme(variant, content)
