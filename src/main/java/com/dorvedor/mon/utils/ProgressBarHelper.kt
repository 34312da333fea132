/*
 * Toggles an optional progress bar between VISIBLE and GONE; a null bar is skipped.
 */
package com.dorvedor.mon.utils

import android.view.View
import android.widget.ProgressBar

/** Shows or hides a screen's progress bar, if it has one. */
object ProgressBarHelper {
    fun setVisible(progressBar: ProgressBar?, visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
