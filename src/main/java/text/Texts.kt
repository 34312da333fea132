/*
 * Thin text wrappers: MonDefaultText and StyledText pass straight to Material Text with the given
 * style, and FormattedText hands its text to MarkdownText.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun MonDefaultText(text: String, style: TextStyle, modifier: Modifier = Modifier) = Text(text, modifier, style = style)

/** Text with its **bold** spans. */
@Composable
fun FormattedText(text: String, style: TextStyle, modifier: Modifier = Modifier) = theme.MarkdownText(text, style, modifier)

/**
 * style has no default and follows the defaulted modifier, so a call that omits modifier must name
 * style.
 */
@Composable
fun StyledText(text: String, modifier: Modifier = Modifier, style: TextStyle) = Text(text, modifier, style = style)
