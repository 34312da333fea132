package bars

import androidx.compose.runtime.Composable
import systembars.SystemBarColors
import theme.AppColors
import theme.EquipmentVariant

/** The status bar in [variant]'s colours. */
@Composable
fun EquipmentBar(variant: EquipmentVariant, colors: AppColors) = SystemBarColors(variant, androidx.compose.ui.graphics.Color.Transparent)
