/*
 * Exposes appearance colours and typography to Compose code: the info background takes the warning
 * background token, and typography comes from the composition's LocalAppTypography.
 */
package appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme.AppTypography
import theme.ColorToken
import theme.LocalAppTypography

class AppearanceColors(val infoBackground: Color)

@Composable
@ReadOnlyComposable
fun colors(): AppearanceColors = AppearanceColors(ColorToken.WarningBackground.color)

@Composable
@ReadOnlyComposable
fun typography(): AppTypography = LocalAppTypography.current
