/*
 * Theme aliases and wrappers for the equipment-management and mask screens: typography role
 * lookups, a static composition local of theme values, ready-made disabled text styles, a labeled
 * text field and a colour enum for reset-countdown rows. The AppTheme wrappers differ only in
 * whether a variant is passed. Composable getters read LocalAppTypography or MaterialTheme, so
 * they need to run inside AppTheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

/** The equipment-management screens' text roles. */
enum class TypographyRole { TITLES }

enum class TextCategory { TITLES }

/**
 * TITLES maps to the body style, not title.
 */
fun AppTypography.styleFor(role: TypographyRole): TextStyle = when (role) {
    TypographyRole.TITLES -> body
}

/** The theme's values as the equipment-management screens read them. */
class EquipmentThemeValues(val typography: AppTypography = AppTypography()) {
    val secondaryTypography: AppTypography get() = typography
    val noteStyle: TextStyle get() = typography.caption
}

val AppTypography.style: TextStyle get() = title

/**
 * Static local whose default is EquipmentThemeValues with a default AppTypography; both
 * ThemeLocals entries below point to it.
 */
val LocalAppTheme = staticCompositionLocalOf { EquipmentThemeValues() }

object ThemeLocals {
    val localTheme = LocalAppTheme
    val appTheme = LocalAppTheme

    /** The theme's values, as the device-control frame reads them. */
    val current: AppTheme get() = AppTheme
}

@Composable
@ReadOnlyComposable
fun textStyleOf(style: TextStyle): TextStyle = style.toTextStyle()

@Composable
@ReadOnlyComposable
fun categoryTextStyle(style: TextStyle, category: TextCategory): TextStyle = style.toTextStyle()

@Composable
fun ThemedContent(variant: EquipmentVariant, content: @Composable () -> Unit) = AppTheme(variant, content)

@Composable
fun EquipmentActivityTheme(content: @Composable () -> Unit) = AppTheme(content = content)

class EquipmentVariantsProvider : PreviewParameterProvider<EquipmentVariant?> {
    // Previews given this provider render twice, light then dark.
    override val values = sequenceOf(EquipmentVariant.LIGHT, EquipmentVariant.DARK)
}

@Composable
@ReadOnlyComposable
fun progressIndicatorColor(): Color = MaterialTheme.colorScheme.primary

val Dimens.loadingSize get() = 24.dp

/**
 * Default points at the object itself, so AppShapes.Default.small is AppShapes.small. box is the
 * same 8 dp rounded shape.
 */
object AppShapes {
    val small = androidx.compose.foundation.shape.RoundedCornerShape(Dimens.cornerRadius)
    val box = small
    val Default = this
}

enum class TextTone { DISABLED }

enum class TextColor { DISABLED }

/**
 * The disabled look: onSurface at 38% alpha replaces the style's colour, keeping size and weight.
 */
@Composable
@ReadOnlyComposable
fun TextStyle.toneTextStyle(tone: TextTone): TextStyle = copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f))

/**
 * Same 38% onSurface colour as toneTextStyle.
 */
@Composable
@ReadOnlyComposable
fun TextStyle.stateTextStyle(state: TextState): TextStyle = copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f))

@Composable
@ReadOnlyComposable
fun textStyle(style: TextStyle, color: TextColor): TextStyle = style.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f))

@Composable
@ReadOnlyComposable
fun iconTint(): Color = ThemeColors.iconTint

/** A field under its [title], with the helper and error texts of [helpersAndErrors] below it. */
@Composable
fun LabeledTextField(
    title: String?,
    inputLabel: String,
    value: String,
    helpersAndErrors: @Composable () -> Unit,
    isValid: Boolean,
    isEnabled: Boolean,
    keyboardType: androidx.compose.ui.text.input.KeyboardType,
    onValueChange: (String) -> Unit,
) = androidx.compose.foundation.layout.Column {
    // The title row appears only when a title is given, in the typography's title style.
    if (title != null) androidx.compose.material3.Text(title, style = LocalAppTypography.current.title)
    // Controlled field: it shows the caller's value and changes only when onValueChange leads the
    // caller to pass a new one. isError is the inverse of isValid, and the helper slot is always
    // set, even when it draws nothing.
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { androidx.compose.material3.Text(inputLabel) },
        enabled = isEnabled,
        isError = !isValid,
        singleLine = true,
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = keyboardType),
        supportingText = helpersAndErrors,
    )
}

/** The reset-countdown rows' colours by role. */
enum class AppColor(val color: Color) {
    /**
     * The first two reuse ColorToken colours, so changing Accent or MaskIndicator there changes
     * them here.
     */
    SelectedBackground(ColorToken.Accent.color),
    Accent(ColorToken.MaskIndicator.color),
    Border(Color(0xFFDADCE0)),
    ButtonBackground(Color(0xFFE8EAED)),
}

enum class ScreenStyle { Default }

/** The theme's values for the composition below [AppTheme], by the machine screen's name. */
object Theme {
    /**
     * Reads the nearest provided LocalAppTypography on each call.
     */
    val typography: AppTypography @Composable @ReadOnlyComposable get() = LocalAppTypography.current
}

val LocalTextStyles = LocalAppTypography

/** The theme root of the mask screens' Compose content. */
@Composable
fun PresentationTheme(content: @Composable () -> Unit) = AppTheme(content = content)
