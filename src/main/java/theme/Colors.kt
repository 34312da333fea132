/*
 * Defines the light, dark and screen colour schemes (screen is light with another background),
 * objects that name colours by their role on screen, and an effect that paints the status bar.
 * AppColors and ThemeColors mostly read MaterialTheme.colorScheme at call time, so they follow
 * whichever variant AppTheme installed; their plain vals are fixed colours, the same under every
 * variant. ApplyThemeColor walks the Context chain to find the Activity and also sets the
 * status-bar icon contrast from the colour's luminance.
 */
package theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Shared by LightColors' primary and ThemeColor.BLUE, so both change together.
 */
private val Blue = Color(0xFF1565C0)

/**
 * Roles not named here keep lightColorScheme's defaults; ScreenColors copies this scheme, so it
 * inherits every change made here except background.
 */
internal val LightColors: ColorScheme = lightColorScheme(
    primary = Blue,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFD6E4FF),
    onPrimaryContainer = Color(0xFF001A40),
    secondary = Color(0xFF546E7A),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFE3E8EC),
    onSecondaryContainer = Color(0xFF1B2A33),
    background = Color.White,
    onBackground = Color(0xFF1B1B1F),
    surface = Color.White,
    onSurface = Color(0xFF1B1B1F),
    surfaceVariant = Color(0xFFE1E2EC),
    onSurfaceVariant = Color(0xFF44474F),
    outline = Color(0xFF74777F),
    outlineVariant = Color(0xFFC4C6D0),
    error = Color(0xFFB3261E),
)

/** The app's screens: white cards and rows on a light grey background. */
internal val ScreenColors: ColorScheme = LightColors.copy(background = Color(0xFFF2F4F7))

/**
 * Roles not named here keep darkColorScheme's defaults.
 */
internal val DarkColors: ColorScheme = darkColorScheme(
    primary = Color(0xFFA8C8FF),
    onPrimary = Color(0xFF003062),
    primaryContainer = Color(0xFF00468A),
    onPrimaryContainer = Color(0xFFD6E4FF),
    secondary = Color(0xFFB0BEC5),
    onSecondary = Color(0xFF1B2A33),
    secondaryContainer = Color(0xFF37474F),
    onSecondaryContainer = Color(0xFFE3E8EC),
    background = Color(0xFF111318),
    onBackground = Color(0xFFE3E2E6),
    surface = Color(0xFF1B1D22),
    onSurface = Color(0xFFE3E2E6),
    surfaceVariant = Color(0xFF44474F),
    onSurfaceVariant = Color(0xFFC4C6D0),
    outline = Color(0xFF8E9099),
    outlineVariant = Color(0xFF44474F),
    error = Color(0xFFF2B8B5),
)

/** Colours of named parts of the screens, from the current variant. */
object AppColors {
    // Composable getters: each read resolves against the nearest MaterialTheme, so the same
    // property gives different colours under different variants.
    val background: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.background
    val sectionBackground: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surface
    val sectionHeaderBackground: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceVariant
    val headerBackground: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceVariant
    val dividerColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outlineVariant
    val buttonColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary
    val powerStrip: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primaryContainer
    // A plain val, not read from the theme, so it is the same under every variant and readable
    // outside composition.
    val deviceShadow = Color(0x40000000)
}

/** Colour roles of the current variant, and the fixed backgrounds of the light and dark variants. */
object ThemeColors {
    val primary: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary
    val surfaceVariant: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceVariant
    val outline: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outline
    val divider: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outlineVariant
    val icon: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurface
    val iconTint: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant
    /**
     * The content colour set by the nearest Surface or provider, not a scheme role.
     */
    val current: Color @Composable @ReadOnlyComposable get() = LocalContentColor.current
    /**
     * Fixed to the light and dark schemes' backgrounds whatever variant is active; the statusBar
     * pair below holds the same values.
     */
    val lightBackground = LightColors.background
    val darkBackground = DarkColors.background
    val statusBarLight = LightColors.background
    val statusBarDark = DarkColors.background

    object content {
        val secondary: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant
    }
}

/** The colour a screen gives the status bar. */
enum class ThemeColor(val color: Color) {
    /**
     * The only entry; it reuses Blue, LightColors' primary.
     */
    BLUE(Blue),
}

/** Paints the window's status bar in [themeColor], with icons that stay readable on it. */
@Composable
fun ApplyThemeColor(themeColor: ThemeColor) {
    val view = LocalView.current
    SideEffect {
        // No Activity in the context chain means no window to colour, so the effect returns early.
        val window = view.context.findActivity()?.window ?: return@SideEffect
        window.statusBarColor = themeColor.color.toArgb()
        // Luminance above 0.5 counts as light and asks for dark icons. Example: white has
        // luminance 1, so it gets dark icons; black has 0, so it gets light ones.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = themeColor.color.luminance() > 0.5f
    }
}

/**
 * Unwraps ContextWrappers until an Activity turns up; tailrec turns the recursion into a loop.
 * Returns null for contexts that are neither, such as a plain application context.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
