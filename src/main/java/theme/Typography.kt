/*
 * Gives screens a set of text styles under many alias names, all taken from one Material
 * Typography, and provides them through a composition local. toTextStyle fills in the current
 * content colour for a style that leaves its colour unspecified, and the two textStyle functions
 * call it in receiver form and in argument form.
 */
package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app's text styles by the names its screens use, taken from MaterialTheme's default scale. */
class AppTypography(m: Typography = Typography()) {
    /**
     * Each property is read once when the object is built. Many names share one style: heading,
     * header and h4 are all headlineSmall.
     */
    val titleLarge = m.titleLarge
    val titleSmall = m.titleSmall
    val bodyLarge = m.bodyLarge
    val bodyMedium = m.bodyMedium
    val bodySmall = m.bodySmall
    val labelMedium = m.labelMedium
    val headline = m.headlineMedium
    val heading = m.headlineSmall
    val header = m.headlineSmall
    val h4 = m.headlineSmall
    val title = m.titleMedium
    val titleStyle = m.titleMedium
    val title3 = m.titleMedium
    val subtitle = m.titleSmall
    val subheading = m.titleSmall
    val body = m.bodyMedium
    val bodyStyle = m.bodyMedium
    val body2 = m.bodyMedium
    val primaryBody = m.bodyLarge
    val secondaryBody = m.bodySmall
    val regular = m.bodyLarge
    /**
     * bold is the only style that differs from its source: bodyLarge with its weight set to Bold.
     */
    val bold = m.bodyLarge.copy(fontWeight = FontWeight.Bold)
    val EqupimentManagementText = m.bodyMedium
    val label = m.labelLarge
    val caption = m.bodySmall
    val captionSmall = m.labelSmall
    val detailStyle = m.bodySmall
}

/**
 * This is a static local, so providing a new value recomposes everything below the provider. With
 * no provider, it falls back to a default AppTypography.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** This style, in the current content colour where it names no colour of its own. */
@Composable
@ReadOnlyComposable
fun TextStyle.toTextStyle(): TextStyle = if (color.isSpecified) this else copy(color = LocalContentColor.current)

/**
 * The JvmName keeps this receiver form apart from the top-level textStyle(style). On the JVM both
 * would otherwise compile to the same signature.
 */
@JvmName("textStyleOfReceiver")
@Composable
@ReadOnlyComposable
fun TextStyle.textStyle(): TextStyle = toTextStyle()

/**
 * Same result as style.toTextStyle(), for callers that pass the style as an argument.
 */
@Composable
@ReadOnlyComposable
fun textStyle(style: TextStyle): TextStyle = style.toTextStyle()
