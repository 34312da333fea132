/*
 * Checks the consent screen's status display and its errors, with the base set up signed out and
 * offline. The signed-in test revokes the first consent in the stub data before launch. The
 * signed-out test first sees the unreachable-server error, then the general error once online.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.consent

import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.stubs.backend.Auth
import kotlinx.coroutines.runBlocking
import org.junit.Test

class ConsentManagementTest : OnBackEnd(signedIn = false, online = false) {
    /**
     * Always the first entry of the stub's consents array, read fresh on each access.
     */
    private val consent get() = wrapper.getAsJsonArray("consents")[0].asJsonObject

    @Test
    fun theScreenShowsTheStatusOfTheHipaaConsent() {
        // Signing in happens here because the base starts signed out.
        runBlocking { session.login(Auth.email, Auth.password) }
        consent.addProperty("consentStatus", "revoked")
        ActivityScenario.launch(ConsentManagementActivity::class.java)
        waitForText(app.getString(R.string.consent_hipaa_title))
        waitForText(app.getString(R.string.consent_status_revoked))
    }

    @Test
    fun signedOutTheScreenShowsTheErrorOfTheConnection() {
        ActivityScenario.launch(ConsentManagementActivity::class.java)
        waitForText(app.getString(R.string.network_not_reachable_patient_portal_server_error))

        // Online but still signed out, the screen shows the general error instead.
        goOnline()
        ActivityScenario.launch(ConsentManagementActivity::class.java)
        waitForText(app.getString(R.string.error_general))
    }
}
