package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class RMONSwitchCompat(context: Context, attrs: AttributeSet) :
    SwitchCompat(context, attrs) {
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Detaches the listener so this change is not reported, then reattaches the stored one.
     */
    fun setCheckedProgrammatically(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Only the first call stores a listener, and that one is what setCheckedProgrammatically
        // restores.
        if (checkedChangeListener == null) {
            checkedChangeListener = listener
        }
        super.setOnCheckedChangeListener(listener)
    }
}
