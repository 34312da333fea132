/*
 * Binds text into list-item text views. One kind parses HTML and makes its links tappable; the
 * other makes a whole view launch an intent. On a tap, the Link first logs an analytics event
 * through the view model when the intent carries one. It then starts the activity and hands a
 * missing handler to the caller's callback.
 */
package com.dorvedor.mon.adapter.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/** Links that open an intent, logging the analytics event its extras name (analyticsEvent, analyticsParamsMap) first. */
object ListItemAdapterTools {
    /** Puts formatted text (HTML: bold, links) into a list item's text view. */
    fun create(context: Context) = FormattedText

    object FormattedText {
        fun bind(textView: TextView, text: String) {
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Without this movement method the link spans from the HTML would show but not respond
            // to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun launchWithAnalytics(context: Context, intent: Intent, onLaunchFailed: () -> Unit, viewModel: BaseViewModel<*>) =
        Link(context, intent, onLaunchFailed, viewModel)

    class Link(private val context: Context, private val intent: Intent, private val onLaunchFailed: () -> Unit, private val viewModel: BaseViewModel<*>) {
        /** Shows [text] in [view], which opens the intent when tapped; [onLaunchFailed] runs when nothing can open it. */
        fun show(view: TextView, text: String) {
            view.text = text
            view.setOnClickListener {
                // With no event extra nothing is logged, but the launch still happens.
                intent.getStringExtra("analyticsEvent")?.let { event ->
                    val params = (intent.getSerializableExtra("analyticsParamsMap") as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value.toString() }
                    viewModel.logEvent(event, params)
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    onLaunchFailed()
                }
            }
        }
    }
}
