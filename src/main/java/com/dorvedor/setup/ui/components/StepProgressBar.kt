/*
 * Inflates the step progress bar layout into this ConstraintLayout and exposes the layout's
 * guideline as a public field for callers to read.
 */
package com.dorvedor.setup.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.dorvedor.setup.R

/**
 * A custom view that shows a progress bar with steps.
 */
internal class StepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    @JvmField
    val progressGuideline: Guideline

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.setup_android_step_progress_bar, this, true)
        // Must run after inflate, because the guideline belongs to the layout just attached to
        // this view.
        progressGuideline = findViewById(R.id.guideline)
    }
}
