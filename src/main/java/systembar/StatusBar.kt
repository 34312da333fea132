/*
 * Sets the hosting Activity's status bar to a colour from a fixed enum, reapplied after every
 * committed composition.
 */
package systembar

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/**
 * Each entry carries the Compose colour that SetStatusBarColor converts to ARGB.
 */
enum class StatusBarColor(val color: Color) { WHITE(Color.White) }

/** Colours the status bar of the activity showing this content. */
@Composable
fun SetStatusBarColor(color: StatusBarColor) {
    val view = LocalView.current
    // Skipped when the view's context is not itself an Activity.
    SideEffect { (view.context as? Activity)?.window?.statusBarColor = color.color.toArgb() }
}
