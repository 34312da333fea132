/*
 * Draws a circle over the image. Callers set the paint's colour, stroke width and fill style, and
 * each setter redraws the view at once.
 */
package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A picture in a circle whose border's colour and width show whether it is chosen. */
class CircleBorderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /**
     * Shared by all three setters and onDraw, and starts as a ring (stroke only).
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    /** Fills the circle with the border's colour (true) or draws only its ring (false). */
    fun setFillCircle(fill: Boolean) {
        paint.style = if (fill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The picture is drawn first, so the circle is painted over it.
        super.onDraw(canvas)
        // Taking off the stroke width keeps the whole stroke inside the view: on a 100×100 view
        // with width 8 the radius is 46, so the outer edge lands at 50.
        val radius = (minOf(width, height) - paint.strokeWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
