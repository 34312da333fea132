/*
 * Renders each ProgressViewState of the policy load. The progress bar follows isLoading, and once
 * a response is present, the response's success decides between the web view and the error view.
 */
package com.dorvedor.mon.presentation.workflow.authentication.termsofuse

import android.view.View
import androidx.lifecycle.Observer
import com.dorvedor.mon.databinding.TermsOfUseWebViewBinding
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState

/** Shows the policy's page once loaded, the progress while loading, and a failure that retries on a tap. */
class TermsOfUseObserver(
    private val binding: TermsOfUseWebViewBinding,
    private val activity: TermsOfUseWebViewActivity
) : Observer<ProgressViewState<String>> {
    override fun onChanged(value: ProgressViewState<String>) {
        binding.progressBar.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        // A state without a response only updates the progress bar, so the page and the error view
        // keep what they last showed.
        val response = value.response ?: return
        binding.errorView.visibility = if (response.isSuccessful) View.GONE else View.VISIBLE
        if (response.isSuccessful) {
            // The HTML is loaded as inline data with no base URL, so a null body shows an empty
            // page.
            binding.webView.loadDataWithBaseURL(null, response.content.orEmpty(), "text/html", "UTF-8", null)
        } else {
            // Each failed state sets the listener again, and a tap asks the activity to repeat the
            // request.
            binding.errorView.setOnClickListener { activity.remakeServerCall() }
        }
    }
}
