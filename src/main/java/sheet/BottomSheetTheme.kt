/*
 * Themes bottom-sheet content: AppTheme installs the variant's colour scheme and provides the
 * variant, then a Surface paints that scheme's background behind the content.
 */
package sheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import theme.AppTheme
import theme.EquipmentVariant

/** A bottom sheet's content in the design system's theme of [variant], on its background. */
@Composable
fun BottomSheetTheme(variant: EquipmentVariant, content: @Composable () -> Unit) = AppTheme(variant) {
    Surface(color = MaterialTheme.colorScheme.background, content = content)
}
