/*
 * Watches an edit field's text and turns its clear icon on or off after each change.
 */
package com.dorvedor.mon.adapter.tools

import android.text.Editable
import android.text.TextWatcher

/** Shows [editText]'s clear icon while it has focus and text. */
class ClearableTextWatcher(private val editText: ClearableEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or null text hides the icon, even while the field has focus.
        editText.setClearIconVisible(editText.isFocused && !s.isNullOrEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}
}
