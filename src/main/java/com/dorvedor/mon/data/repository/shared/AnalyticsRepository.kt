/*
 * Reads the patient's analytics consent from the preferences and exposes the app's reporter. This
 * class only reads the flag and never writes it.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import config.ConfigFlags

/** The patient's consent to analytics (kept in the preferences) and the reporter that it turns on or off. */
class AnalyticsRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * A getter, so each read goes to the app component instead of holding a reference here.
     */
    val analyticsManager: AnalyticsReporter get() = appComponent.analyticsReporter

    /** The patient is asked about analytics where a consent provider asks them. */
    val allowAnalyticsOptIn: Boolean? get() = ConfigFlags.SHOULD_USE_COOKIE_CONSENT_PROVIDER

    /** Whether the patient agreed to analytics. */
    val enabled: Boolean get() = preferences.getBoolean(KEY_ENABLED, !ConfigFlags.SHOULD_USE_COOKIE_CONSENT_PROVIDER)

    private companion object {
        // Preference key of the consent flag. While it is unset, analytics counts as enabled only
        // when no cookie consent provider is used.
        const val KEY_ENABLED = "analytics_enabled"
    }
}
