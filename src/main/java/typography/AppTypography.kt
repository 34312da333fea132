/*
 * Reads the AppTypography provided to the current composition, or the default one when none is
 * provided.
 */
package typography

@androidx.compose.runtime.Composable
@androidx.compose.runtime.ReadOnlyComposable
fun appTypography(): theme.AppTypography = theme.LocalAppTypography.current
