/*
 * Two text composables that both forward to the Material 3 Text and differ only in the order of
 * their parameters.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyle) = androidx.compose.material3.Text(text, modifier, style = style)

@Composable
fun Text(text: String, style: TextStyle, modifier: Modifier = Modifier) = androidx.compose.material3.Text(text, modifier, style = style)
