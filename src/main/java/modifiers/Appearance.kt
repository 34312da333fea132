/*
 * Dims disabled content to 0.38 alpha, while enabled content keeps full opacity.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Dims what is not [enabled]. */
fun Modifier.disabledAlpha(enabled: Boolean): Modifier = alpha(if (enabled) 1f else 0.38f)

/**
 * Another name for disabledAlpha.
 */
fun Modifier.enabledAppearance(enabled: Boolean): Modifier = disabledAlpha(enabled)
