/*
 * Small Material 3 building blocks for the device-control screens: theme and preview wrappers that
 * hand a variant to AppTheme or PreviewTheme, icon and colour shortcuts, a one- or two-button
 * dialog, a snackbar, and AppDimens and AppTypography extensions. Colours are read from
 * MaterialTheme at composition, so these must be called under AppTheme to get the app's palette.
 * DeviceNotConnectedAlert is AuraDialog with no dismiss text and no dismiss handler.
 */
package theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.font.FontWeight

/** The device-control screens' theme: [AppTheme] in the light or dark equipment variant. */
@Composable
fun EquipmentTheme(variant: EquipmentVariant, content: @Composable () -> Unit) = AppTheme(variant, content)

object AppIcons {
    // Auto-mirrored, so the arrow flips in right-to-left layouts.
    val BackArrow = Icons.AutoMirrored.Filled.ArrowBack
    val Close = Icons.Filled.Close
}

/**
 * Read-only composable getter: it only reads the current MaterialTheme scheme and writes nothing
 * to the composition.
 */
val AppColors.current: ColorScheme @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme
/**
 * Role names mapped onto Material slots: foreground is onBackground and accent is primary.
 */
val ColorScheme.foreground: Color get() = onBackground
val ColorScheme.accent: Color get() = primary

/** A dialog with a title and one or two text buttons; without [onDismiss] it has only the confirm button. */
@Composable
fun AuraDialog(
    title: String,
    confirm: String,
    dismiss: String?,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)?,
    confirmTextColor: Color = Color.Unspecified,
    dismissTextColor: Color? = null,
) = AlertDialog(
    onDismissRequest = { onDismiss?.invoke() },
    text = { Text(title) },
    confirmButton = {
        TextButton(onClick = onConfirm) {
            // Color.Unspecified, the default, falls back to the theme's primary colour.
            Text(confirm, color = if (confirmTextColor.isSpecified) confirmTextColor else MaterialTheme.colorScheme.primary)
        }
    },
    dismissButton = if (dismiss != null && onDismiss != null) {
        {
            // This button is composed only when both the dismiss text and onDismiss are given.
            // Either one alone leaves only the confirm button, and then back presses and outside
            // taps do nothing, because onDismissRequest calls a null lambda.
            TextButton(onClick = onDismiss) {
                // Both null and Color.Unspecified fall back to primary.
                Text(dismiss, color = dismissTextColor?.takeIf { it.isSpecified } ?: MaterialTheme.colorScheme.primary)
            }
        }
    } else null,
)

/**
 * Label and click handler of a snackbar's text button.
 */
class SnackbarAction(val label: String, val onClick: () -> Unit)

/** A snackbar with the message, its action and a close button when it can be dismissed. */
@Composable
fun AppSnackbar(message: String, modifier: Modifier = Modifier, action: SnackbarAction? = null, onDismiss: (() -> Unit)? = null) =
    Snackbar(
        modifier = modifier.fillMaxWidth(),
        action = action?.let { { TextButton(onClick = it.onClick) { Text(it.label, fontWeight = FontWeight.Bold) } } },
        dismissAction = onDismiss?.let { { IconButton(onClick = it) { Icon(AppIcons.Close, contentDescription = null) } } },
    ) { Text(message) }

/** An alert with one button. */
@Composable
fun DeviceNotConnectedAlert(message: String, buttonText: String, onConfirm: () -> Unit) = AuraDialog(message, buttonText, null, onConfirm, null)

/**
 * AppDimens values resolve to Dimens: buttonPadding and contentPadding are 16 dp, and
 * cardElevation is 2 dp.
 */
val AppDimens.buttonPadding: Dp get() = Dimens.buttonPadding
val AppDimens.contentPadding: Dp get() = Dimens.contentPadding
val AppDimens.cardElevation: Dp get() = Dimens.cardElevation

/** The style of a bar's title. */
@Composable
fun AppTypography.textStyle(): TextStyle = titleLarge.toTextStyle()

/** A device-control screen's preview in the light equipment variant. */
@Composable
fun WorkflowPreview(content: @Composable () -> Unit) = PreviewTheme(EquipmentVariant.LIGHT, content)

/** Which of a dual picker's two sides is chosen. */
enum class DualPickerSide { LEFT, RIGHT }
