/*
 * ViewModel for the policy screen. It builds its own TermsOfUseRepository and exposes that
 * repository's progressState to the screen. It also forwards screen names to the app's analytics
 * reporter.
 */
package com.dorvedor.mon.presentation.workflow.authentication.termsofuse

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.analytics.AnalyticsLogger
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState

/** The policy screen's state: the policy's page as [TermsOfUseRepository] loads it. */
class TermsOfUseViewModel(private val appComponent: AppComponent) : ViewModel(), AnalyticsLogger {
    /** The action that opens the privacy policy, as the system's permission-usage screen does. */
    val policyAction: String = Intent.ACTION_VIEW_PERMISSION_USAGE_FOR_PERIOD

    val repository: Any = TermsOfUseRepository(appComponent)

    /**
     * This is a getter, so every read returns the same LiveData instance owned by the repository.
     */
    val progressState: MutableLiveData<ProgressViewState<String>> get() = (repository as TermsOfUseRepository).progressState

    override fun logScreenName(screenName: String) = appComponent.analyticsReporter.logScreenName(screenName)

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            // Each time the factory creates the ViewModel, it takes the app component from the
            // application.
            initializer { TermsOfUseViewModel(RMONApplication.appComponent()) }
        }
    }
}
