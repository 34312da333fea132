package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.dorvedor.mon.adapter.tools.ClearableEditText

/** Shows [editText]'s clear icon while it has the focus and holds text, as its focus change does. */
class ClearableTextWatcher(private val editText: ClearableEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.setClearIconVisible(editText.hasFocus() && !s.isNullOrEmpty())
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
