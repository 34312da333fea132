/*
 * Edit text that shows a clear icon at its right end while it has focus and text; tapping the icon
 * empties the field. The view registers itself with super as its own touch and focus listener. The
 * overridden setters only store outside listeners, which the view then forwards events to.
 */
package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dorvedor.mon.adapter.R
import androidx.appcompat.widget.AppCompatEditText

class ClearableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs), View.OnTouchListener,
    View.OnFocusChangeListener {
    private val clearIcon: Drawable?
    private var touchListener: View.OnTouchListener? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null
    var clearEnabled = true

    init {
        val listener: TextWatcher = ClearableTextWatcher(this)
        clearIcon = context.getDrawable(R.drawable.abc_ic_clear_material)
        clearIcon?.setTint(currentHintTextColor)
        // setCompoundDrawables uses the drawable's current bounds, so without this line the icon
        // would keep empty bounds and not appear.
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        setClearIconVisible(false)

        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)

        addTextChangedListener(listener)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val text = text
        setClearIconVisible(hasFocus && text != null && text.isNotEmpty())
        focusChangeListener?.onFocusChange(view, hasFocus)
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val x = event?.x?.toInt()
        // The hit area is the strip just left of the right padding, as wide as the icon. For
        // example, width 400, padding 16 and icon width 48 give x > 336.
        val clearButtonClicked = x != null && x > width - paddingRight - (clearIcon?.intrinsicWidth ?: 0)

        if (clearEnabled && clearIcon != null && clearIcon.isVisible && clearButtonClicked) {
            // Every event in the hit area is consumed while the icon shows, but only ACTION_UP
            // clears the text.
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            return true
        }

        return touchListener?.onTouch(view, event) ?: false
    }

    fun setClearIconVisible(visible: Boolean) {
        clearIcon?.setVisible(visible, false)
        val compoundDrawables = compoundDrawables
        // Keeps the other three drawables and replaces only the right one. With clearEnabled false
        // the icon is removed even when visible is true.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (visible && clearEnabled) clearIcon else null,
            compoundDrawables[3]
        )
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        focusChangeListener = onFocusChangeListener
    }

    override fun setOnTouchListener(onTouchListener: View.OnTouchListener) {
        touchListener = onTouchListener
    }
}
