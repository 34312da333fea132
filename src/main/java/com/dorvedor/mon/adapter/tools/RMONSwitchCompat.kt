/*
 * Switch whose checked state code can set without notifying its checked-change listener, while
 * changes made through the normal path still notify it.
 */
package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class RMONSwitchCompat(context: Context, attrs: AttributeSet) :
    SwitchCompat(context, attrs) {
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    fun setCheckedProgrammatically(checked: Boolean) {
        // Detaching the listener first stops setChecked from calling it. The listener stored by
        // the override below is then reattached.
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // The latest listener (or none) is stored, and that one is what setCheckedProgrammatically
        // restores.
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
