/*
 * Shows a policy document in the base web view activity, with a TermsOfUseViewModel for analytics
 * and progress state. Before the base setup, onCreate turns permission-usage and policy-action
 * intents into privacy-policy requests. It then inflates the binding, applies insets, sets toolbar
 * colours and observes progressState. Every onPostResume and every server retry goes through
 * loadPolicy. That method marks progress as loading and uses the repository's isLoading flag to
 * block a second request. If the session has no country code and no country list yet, the fetch
 * runs on the network executor. Otherwise the policy is fetched directly.
 */
package com.dorvedor.mon.presentation.workflow.authentication.termsofuse

import com.dorvedor.mon.data.analytics.AnalyticsLogger
import com.dorvedor.mon.presentation.ui.base.showBackArrow
import com.dorvedor.mon.databinding.TermsOfUseWebViewBinding
import com.dorvedor.mon.utils.ViewUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.PolicyType
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.mon.presentation.ui.view.web.SupportWebViewActivity

class TermsOfUseWebViewActivity : SupportWebViewActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val bindingHolder = ViewBindingDelegate<TermsOfUseWebViewBinding>()

    internal val viewModel: TermsOfUseViewModel by viewModels(factoryProducer = { TermsOfUseViewModel.factory })

    override fun getPagePath() = getPath()

    override fun getBaseViewModel(): AnalyticsLogger {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The intent is rewritten before super.onCreate, so the base class reads the
        // privacy-policy data and the "POLICY_TYPE" extra rather than the original intent.
        if (intent.action.equals(Intent.ACTION_VIEW_PERMISSION_USAGE) || intent.action.equals(viewModel.policyAction)) {
            intent.data = Uri.parse(PolicyType.PRIVACY_POLICY.fileName)
            intent.putExtra("POLICY_TYPE", PolicyType.PRIVACY_POLICY.path)
        }

        super.onCreate(savedInstanceState)

        val binding = TermsOfUseWebViewBinding.inflate(layoutInflater)
        bindingHolder.bind(binding, this, TermsOfUseWebViewActivity::class.simpleName)

        setContentView(binding.root)

        binding.toolbarContainer.visibility = View.GONE
        ViewUtils.applyInsets(binding.contentContainer)

        title = getPath()

        // Edge-to-edge drawing is enabled for the selected theme, and then the toolbar background
        // and title colours are set.
        val theme = SupportWebViewActivity.THEME.BLUE_THEME
        when (theme) {
            SupportWebViewActivity.THEME.LIGHT_THEME -> {
                enableEdgeToEdgeXmlLightTheme()
                toolbar?.setBackgroundColor(getColor(R.color.blue_4))
                textViewTitle?.setTextColor(getColor(2131099932))
            }

            SupportWebViewActivity.THEME.BLUE_THEME -> {
                enableEdgeToEdgeXmlBlueTheme()
                toolbar?.setBackgroundColor(getColor(2131100624))
                textViewTitle?.setTextColor(getColor(R.color.blue_4))
            }

            else -> {}
        }

        showBackArrow()
        // Progress changes from the view model are passed to TermsOfUseObserver, which updates
        // this binding for as long as the activity is alive.
        viewModel.progressState.observe(this, TermsOfUseObserver(binding, this))
    }

    /**
     * Runs on every resume, so the policy is requested again each time the activity comes back to
     * the foreground.
     */
    override fun onPostResume() {
        super.onPostResume()
        loadPolicy()
    }

    fun loadPolicy() {
        val path: String? = getPath()
        // A null or unmatched path falls back to the privacy policy. For example, a null path
        // becomes "", fromPath("") gives no match, and PRIVACY_POLICY is used.
        val type: PolicyType = PolicyType.fromPath(path ?: "") ?: PolicyType.PRIVACY_POLICY

        // The loading state is posted before the isLoading check, so a call that returns early
        // still shows progress.
        viewModel.progressState.value = ProgressViewState.loading()

        // Throws ClassCastException if the view model's repository is any other type.
        val repository = viewModel.repository as TermsOfUseRepository
        if (repository.isLoading) {
            return
        }
        repository.isLoading = true
        val sessionController = repository.sessionController
        // Country data is needed first only when the code is blank and no country list exists;
        // with either one present, fetchPolicy runs at once.
        if (sessionController.value.countryCode().isBlank()) {
            val countries = sessionController.value.countries()
            if (countries.isNullOrEmpty()) {
                // no country data yet: run the fetch callback on the background executor
                repository.appExecutors.networkIO.execute(
                    ExecutorTask(RepositoryFetchCallback(repository, type), repository.resultHandler)
                )
                return
            }
        }
        repository.fetchPolicy(type)
    }

    /**
     * A retry of the server call repeats the whole loadPolicy path, including the isLoading guard.
     */
    override fun remakeServerCall() {
        loadPolicy()
    }
}
