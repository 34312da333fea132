package com.dorvedor.mon.presentation.workflow.patient.profile.consent

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.stubs.backend.Auth
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class ConsentManagementTest : OnBackEnd(signedIn = false) {
    private val consent get() = wrapper.getAsJsonArray("consents")[0].asJsonObject

    @Test
    fun theScreenShowsTheStatusOfTheHipaaConsent() {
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

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        ActivityScenario.launch(ConsentManagementActivity::class.java)
        waitForText(app.getString(R.string.error_general))
    }
}
