/*
 * Forwards a text button to theme.AppButton, reordering the arguments and defaulting to the
 * primary variant.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

typealias ButtonVariant = theme.ButtonVariant

@Composable
fun Button(modifier: Modifier = Modifier, onClick: () -> Unit, text: String, variant: ButtonVariant = ButtonVariant.PRIMARY) =
    theme.AppButton(text, onClick, modifier, variant)
