package styling

import androidx.compose.runtime.Composable
import systembars.SystemBarColors
import theme.EquipmentVariant
import variant.VariantStyle

/** The status bar in [variant]'s colours. */
@Composable
fun ApplyVariantStyle(variant: EquipmentVariant, style: VariantStyle) = SystemBarColors(variant, androidx.compose.ui.graphics.Color.Transparent)
