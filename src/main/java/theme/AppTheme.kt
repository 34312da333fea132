/*
 * Defines the theme's colour variants and the AppTheme entry points. A variant is just a Material
 * colour scheme; AppTheme installs it in MaterialTheme and in LocalEquipmentVariant, so
 * MaterialTheme.colorScheme and AppTheme.variant below it agree. Nested AppTheme calls default to
 * the surrounding variant, so only the outermost one needs to name a variant; ComposeScaffold
 * names the screen variant and PreviewTheme adds a background Surface.
 */
package theme

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** A colour variant of the theme: light or dark equipment views, and the app's screens. */
open class EquipmentVariant(val colorScheme: ColorScheme) {
    companion object {
        val LIGHT = EquipmentVariant(LightColors)
        val DARK = EquipmentVariant(DarkColors)
        /**
         * A getter returning the DefaultScreenVariant object itself, not a new instance.
         */
        val MON_SCREEN: EquipmentVariant get() = DefaultScreenVariant
    }
}

/**
 * A singleton subclass; since EquipmentVariant does not override equals, variants compare by
 * identity, which is how blend tells DARK from the rest.
 */
object DefaultScreenVariant : EquipmentVariant(ScreenColors)

val DefaultEquipmentVariant: EquipmentVariant get() = EquipmentVariant.LIGHT

typealias ThemeMode = EquipmentVariant
typealias ThemeVariant = EquipmentVariant

/**
 * With no AppTheme above, readers get the screen variant. Being static, a change of variant
 * recomposes the whole subtree below the provider.
 */
val LocalEquipmentVariant = staticCompositionLocalOf<EquipmentVariant> { DefaultScreenVariant }

/** The theme's values for the composition below [AppTheme]. */
object AppTheme {
    val variant: EquipmentVariant @Composable @ReadOnlyComposable get() = LocalEquipmentVariant.current
    /**
     * Same value as variant; both read LocalEquipmentVariant.
     */
    val screenVariant: EquipmentVariant @Composable @ReadOnlyComposable get() = LocalEquipmentVariant.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val Colors get() = AppColors
    val dimens get() = theme.Dimens

    object Icons {
        val BackIcon: ImageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack
    }
}

/** Draws [content] in [variant]'s colours (by default the surrounding one) and the app's typography. */
@Composable
fun AppTheme(variant: EquipmentVariant = LocalEquipmentVariant.current, content: @Composable () -> Unit) {
    // Only the colour scheme is passed, so the typography and shapes stay those of any enclosing
    // MaterialTheme or Material's defaults.
    MaterialTheme(colorScheme = variant.colorScheme) {
        CompositionLocalProvider(LocalEquipmentVariant provides variant, content = content)
    }
}

/** The theme root of a screen's Compose content. */
@Composable
fun ComposeScaffold(content: @Composable () -> Unit) = AppTheme(DefaultScreenVariant, content)

/** [AppTheme] on the variant's background, for previews. */
@Composable
fun PreviewTheme(variant: EquipmentVariant, content: @Composable () -> Unit) = AppTheme(variant) {
    Surface(color = MaterialTheme.colorScheme.background, content = content)
}

@Preview(showBackground = true)
annotation class DefaultPreview

class FourScreenVariants : PreviewParameterProvider<EquipmentVariant> {
    /**
     * Supplies LIGHT, DARK and the screen variant, one preview each, in that order.
     */
    override val values = sequenceOf(EquipmentVariant.LIGHT, EquipmentVariant.DARK, DefaultScreenVariant)
}

object ScreenVariants {
    val Default: EquipmentVariant get() = DefaultScreenVariant
}
