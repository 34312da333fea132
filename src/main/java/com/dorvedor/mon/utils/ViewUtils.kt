/*
 * Applies the system bars' insets to a view as padding whenever it receives them.
 */
package com.dorvedor.mon.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object ViewUtils {
    /** Pads [view] by the system bars, so that an edge-to-edge screen's content stays clear of them. */
    fun applyInsets(view: View) = ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The top is left unpadded; the sides and bottom take the bars' sizes, replacing the
        // view's own padding there.
        v.updatePadding(left = bars.left, right = bars.right, bottom = bars.bottom)
        // The insets go back unconsumed.
        insets
    }
}
