/*
 * Sets the status bar of the Activity hosting this view to the current colour scheme's background,
 * after every composition that commits.
 */
package statusbar

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import style.BarStyle
import theme.AppColors

/** Colours the status bar of the activity showing this content in the screen's background. */
@Composable
fun StatusBarColor(colors: AppColors, style: BarStyle) {
    val view = LocalView.current
    // Read here because the background getter is composable and cannot be called inside the
    // SideEffect lambda.
    val color = colors.background
    // Does nothing when the view's context is not itself an Activity, for instance a wrapped one.
    SideEffect { (view.context as? Activity)?.window?.statusBarColor = color.toArgb() }
}
