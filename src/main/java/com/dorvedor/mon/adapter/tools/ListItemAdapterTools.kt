package com.dorvedor.mon.adapter.tools

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Puts formatted text (HTML: bold, links) into a list item's text view. */
class ListItemAdapterTools private constructor(private val context: Context) {
    fun bind(textView: TextView, text: String) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        fun create(context: Context) = ListItemAdapterTools(context)
    }
}
