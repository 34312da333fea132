/*
 * Wraps a screen's content in AppTheme with the surrounding equipment variant.
 */
package scaffold

import androidx.compose.runtime.Composable

@Composable
fun ScreenScaffold(content: @Composable () -> Unit) = theme.AppTheme(content = content)
