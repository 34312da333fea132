/*
 * Checkbox that, after every compound drawable change, sets each non-null drawable's callback to
 * itself. This lets those drawables ask this view to redraw when their state or animation changes.
 */
package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class Checkbox : AppCompatCheckBox {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        for (drawable in compoundDrawables) {
            drawable?.callback = this
        }
    }
}
