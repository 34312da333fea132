/*
 * Progress bar that, once progress equals maxProgress, draws a tick on top of the base progress
 * drawing. The tick path is rebuilt on each size change from fixed fractions of width and height.
 * setupPaints prepares the tick's stroke paint and a single-colour gradient.
 */
package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import com.dorvedor.mon.adapter.R
import unnamed.BaseProgressBar

class TickProgressBar(context: Context, attrs: AttributeSet) : BaseProgressBar(context, attrs) {
    private val tickPath = Path()
    private val strokePaint = Paint()

    override fun drawProgress(canvas: Canvas) {
        super.drawProgress(canvas)

        // Any progress other than maxProgress, whether below or above it, draws only the base bar.
        if (progress != maxProgress) return

        // With no primaryCapPaint, neither the end dots nor the tick path is drawn. The dots mark
        // the tick's first and last vertices with a radius of 0.7 × capSize.
        primaryCapPaint?.let { capPaint ->
            canvas.drawCircle(
                tickXFactors[0] * width,
                tickYFactors[0] * height,
                capSize * .7f,
                capPaint
            )
            canvas.drawPath(tickPath, strokePaint)
            primaryCapPaint?.let { endCapPaint ->
                canvas.drawCircle(
                    tickXFactors[2] * width,
                    tickYFactors[2] * height,
                    capSize * .7f,
                    endCapPaint
                )
            }
        }
    }

    override fun setupPaints() {
        super.setupPaints()

        val color: TypedValue = TypedValue()
        color.data = context.getColor(R.color.blissful_blue_400)
        startColor = color.data
        progressPaint?.strokeWidth = strokeWidth
        progressPaint?.color = primaryProgressColor
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth * .7f
        strokePaint.color = color.data
        // Rounds the tick's middle corner with the same radius as the end dots.
        strokePaint.pathEffect = CornerPathEffect(capSize * .7f)
    }

    override val gradientColors: IntArray?
        get() {
            val colorTypedValue: TypedValue = TypedValue()
            colorTypedValue.data = context.getColor(R.color.blissful_blue_400)

            // Three copies of one colour, so the gradient has no colour change.
            return intArrayOf(colorTypedValue.data,colorTypedValue.data,colorTypedValue.data)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: w 200 and h 100 give the path (70, 50) to (94, 62) to (140, 38).
        tickPath.reset()
        tickPath.moveTo(
            w * tickXFactors[0],
            h * tickYFactors[0]
        )
        tickPath.lineTo(
            w * tickXFactors[1],
            h * tickYFactors[1]
        )
        tickPath.lineTo(
            w * tickXFactors[2],
            h * tickYFactors[2]
        )
        // Replaces the 0.7 × strokeWidth set in setupPaints, so after a size change the tick
        // stroke is half of strokeWidth until setupPaints runs again.
        strokePaint.strokeWidth = strokeWidth * .5f
    }

    companion object {
        // Tick vertices as fractions of the view's width and height
        private val tickXFactors = floatArrayOf(
            0.35f,
            0.47f,
            0.70f
        )
        private val tickYFactors = floatArrayOf(
            0.50f,
            0.62f,
            0.38f
        )
    }
}
