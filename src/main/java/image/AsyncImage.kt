/*
 * Three names for one image composable; each passes its model and modifier to theme.AppImage
 * unchanged.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ImageModel

@Composable
fun AsyncImage(source: ImageModel, modifier: Modifier = Modifier) = theme.AppImage(source, modifier)

@Composable
fun RemoteImage(model: ImageModel, modifier: Modifier = Modifier) = theme.AppImage(model, modifier)

@Composable
fun NetworkImage(image: ImageModel, modifier: Modifier = Modifier) = theme.AppImage(image, modifier)
