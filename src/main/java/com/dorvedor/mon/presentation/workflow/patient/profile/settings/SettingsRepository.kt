/*
 * Supplies the settings screen's data. Whether the therapy journey is on comes from the build's
 * fixed feature flags. The cookie-consent interface has no provider behind it, so a data request
 * always reports failure through its callback, and asking for the consent screen does nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.settings

import androidx.appcompat.app.AppCompatActivity
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.utils.VariantsSupport
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import config.ConfigFlags

/** The settings' data: the journeys this app serves and the cookie-consent provider (none in this build, [ConfigFlags]). */
class SettingsRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * A getter, so the flag is read on each access; it is a constant of the build, so the answer
     * never changes while the app runs.
     */
    val supportsTherapyJourney: Boolean get() = VariantsSupport.isEnabled(VariantsSupport.Feature.THERAPY_JOURNEY)

    /** Asks the consent provider for its data; without one the answer is a failure. */
    fun getOtSdkData(callback: OTCallback) = callback.onFailure(OTResponse("error", 0, "No consent provider", null))

    /** Shows the consent provider's screen of [uiType]; without a provider there is none. */
    fun showCookieConsentUI(activity: AppCompatActivity, uiType: Int, force: Boolean) {
    }
}
