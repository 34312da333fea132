package container

import androidx.compose.runtime.Composable
import theme.AppTheme

/** The theme root of an activity's Compose content. */
@Composable
fun ActivityRoot(content: @Composable () -> Unit) = AppTheme(content = content)
