/*
 * A text view that keeps appending a cycling run of dots to its starting text. One runnable
 * reschedules itself on the view's handler; it is posted on attach and removed on detach.
 */
package com.dorvedor.mon.presentation.ui.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A status text that shows it is still working: one to three dots after it, changing every 500 ms while shown. */
class AnimatedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Captured once at construction, so each tick rebuilds from this text instead of stacking dots
     * onto dots.
     */
    private val base: CharSequence = text
    private var dots = 0
    private val tick = object : Runnable {
        override fun run() {
            // Cycles 1, 2, 3, 1: from 3, the sum 3 % 3 + 1 gives 1.
            dots = dots % 3 + 1
            text = base.toString() + ".".repeat(dots)
            postDelayed(this, 500)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(tick)
    }

    override fun onDetachedFromWindow() {
        // Removing the pending tick stops the loop; without it the runnable would go on
        // rescheduling itself after the view leaves the window.
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
