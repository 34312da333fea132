/*
 * Shows a single web page in a WebView inside the app's base activity. newIntent packs the URL,
 * title, analytics screen name, coaching id and optional transition into a Bundle. Launch carries
 * that Bundle into an explicit intent, and onCreate reads the same keys back.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.utils.Transition

/** A web page that a card or a coaching item opens, under its title, with the back arrow. */
class PostLoginWebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setContentView(WebView(this).apply {
            // With a WebViewClient set, followed links load inside this WebView instead of going
            // to another app; a missing URL leaves the page blank.
            webViewClient = WebViewClient()
            intent.getStringExtra(EXTRA_URL)?.let(::loadUrl)
        })
        setUpNavigation()
        // The screen view is logged only when a screen name was passed; the coaching id is sent as
        // a parameter only when present, and otherwise the parameters are null.
        intent.getStringExtra(EXTRA_SCREEN_NAME)?.let {
            analyticsReporter.logScreenName(it, intent.getStringExtra(EXTRA_SMART_COACHING_ID)?.let { id -> mapOf("smart_coaching_id" to id) })
        }
    }

    /** The page to open, ready to start from an Activity. */
    class Launch(private val extras: Bundle) {
        fun startActivity(activity: Activity) = activity.startActivity(Intent(activity, PostLoginWebViewActivity::class.java).putExtras(extras))
    }

    companion object {
        const val EXTRA_URL = "com.dorvedor.mon.webview.url"
        const val EXTRA_TITLE = "com.dorvedor.mon.webview.title"
        const val EXTRA_SCREEN_NAME = "com.dorvedor.mon.webview.analytics_screen_name"
        const val EXTRA_SMART_COACHING_ID = "com.dorvedor.mon.webview.smart_coaching_id"

        fun newIntent(url: String?, smartCoachingId: String?, webviewCustomTitle: String?, transition: Transition?, analyticsScreenName: String?) =
            Launch(Bundle().apply {
                putString(EXTRA_URL, url)
                putString(EXTRA_TITLE, webviewCustomTitle)
                putString(EXTRA_SCREEN_NAME, analyticsScreenName)
                putString(EXTRA_SMART_COACHING_ID, smartCoachingId)
                transition?.let { putSerializable("com.dorvedor.mon.ui.base.transition_type", it) }
            })
    }
}
