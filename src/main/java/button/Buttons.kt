/*
 * Wraps the theme's Button and AppButton composables under several call shapes. Every ButtonIcon
 * form, including ButtonParams.Icon, is turned into a theme PainterIcon before the call. Image
 * painters are passed as given and vector images go through rememberVectorPainter, so the theme
 * only ever receives painters.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

typealias ButtonVariant = theme.ButtonVariant

sealed interface ButtonIcon {
    class Image(val painter: Painter) : ButtonIcon
    class Vector(val vector: androidx.compose.ui.graphics.vector.ImageVector) : ButtonIcon
}

object ButtonParams {
    /**
     * Also a ButtonIcon, so Button's when needs its own branch for it; it is drawn the same way as
     * ButtonIcon.Vector.
     */
    class Icon(val icon: androidx.compose.ui.graphics.vector.ImageVector) : ButtonIcon
}

@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    icon: ButtonIcon? = null,
    fullWidth: Boolean = true,
    enabled: Boolean = true,
) = theme.Button(text, onClick, modifier, variant, when (icon) {
    is ButtonIcon.Image -> theme.ButtonIcon.PainterIcon(icon.painter)
    is ButtonParams.Icon -> theme.ButtonIcon.PainterIcon(androidx.compose.ui.graphics.vector.rememberVectorPainter(icon.icon))
    is ButtonIcon.Vector -> theme.ButtonIcon.PainterIcon(androidx.compose.ui.graphics.vector.rememberVectorPainter(icon.vector))
    null -> null
}, fullWidth, enabled)

/**
 * Leaves enabled at its default of true; fillMaxWidth is passed on as Button's fullWidth.
 */
@Composable
fun Button2(text: String, onClick: () -> Unit, variant: ButtonVariant, modifier: Modifier = Modifier, icon: ButtonIcon? = null, fillMaxWidth: Boolean = true) =
    Button(text, onClick, modifier, variant, icon, fillMaxWidth)

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = theme.Button(text, onClick, modifier)

/**
 * The theme button is enabled only when both enabled and clickable are true, and clickable alone
 * sets focusability; for example, enabled true with clickable false gives a disabled, unfocusable
 * button.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    variant: ButtonVariant,
    enabled: Boolean,
    clickable: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) = theme.AppButton(text, onClick, modifier, variant, enabled && clickable, clickable, isLoading)

@Composable
fun AppButton(text: String, onClick: () -> Unit, variant: ButtonVariant, enabled: Boolean, focusable: Boolean, isLoading: Boolean, modifier: Modifier = Modifier) =
    theme.AppButton(text, onClick, modifier, variant, enabled, focusable, isLoading)
