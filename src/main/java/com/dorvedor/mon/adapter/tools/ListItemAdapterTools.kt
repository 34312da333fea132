package com.dorvedor.mon.adapter.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/** Puts formatted text (HTML: bold, links) into a list item's text view. */
class ListItemAdapterTools private constructor(private val context: Context) {
    fun bind(textView: TextView, text: String) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** A link that logs the intent's analytics event ("analyticsEvent", "analyticsParamsMap") and starts it; [onNoActivity] when nothing can open it. */
    class LinkLauncher(
        private val context: Context,
        private val intent: Intent,
        private val onNoActivity: () -> Unit,
        private val viewModel: BaseViewModel<*>,
    ) {
        fun show(textView: TextView, text: String) {
            textView.text = text
            textView.setOnClickListener {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val params = (intent.getSerializableExtra("analyticsParamsMap") as? Map<String, Any>)?.mapValues { it.value.toString() }
                intent.getStringExtra("analyticsEvent")?.let { viewModel.logEvent(it, params) }
                try {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    onNoActivity()
                }
            }
        }
    }

    companion object {
        fun create(context: Context) = ListItemAdapterTools(context)

        fun launchWithAnalytics(context: Context, intent: Intent, onNoActivity: () -> Unit, viewModel: BaseViewModel<*>) =
            LinkLauncher(context, intent, onNoActivity, viewModel)
    }
}
