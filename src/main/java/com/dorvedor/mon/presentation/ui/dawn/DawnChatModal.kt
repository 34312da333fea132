/*
 * Shows the assistant's page in a WebView inside a Compose dialog, using the address from the
 * equipment shared repository. Every link the page tries to follow is handed to another app
 * instead of being loaded in place.
 */
package com.dorvedor.mon.presentation.ui.dawn

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.dorvedor.mon.presentation.ui.base.RMONApplication

/**
 * The assistant's chat over the screen: its page (as the equipment request gave it) in a dialog. The
 * page's links open in the browser, or [onNoBrowserFound] when there is none.
 */
@Composable
fun DawnChatModal(onDismiss: () -> Unit, onNoBrowserFound: () -> Unit) {
    // Read when the composable runs; a null address leaves the WebView empty.
    val url = RMONApplication.appComponent().getEquipmentSharedRepository().dawnUrl
    Dialog(onDismissRequest = onDismiss) {
        AndroidView(factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    // Returning true keeps the WebView from loading the link itself, whether or
                    // not an app took it.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        } catch (e: ActivityNotFoundException) {
                            onNoBrowserFound()
                        }
                        return true
                    }
                }
                url?.let { loadUrl(it) }
            }
        })
    }
}
