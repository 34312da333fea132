package com.dorvedor.mon.presentation.workflow.authentication

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthResultContract
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import completion.CompletionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostAuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val wrapper get() = server.state.getAsJsonObject("getPatientWrapper")

    @Before
    fun pointAtServer() = RMONApplication.appComponent().settings().setUrl(server.url)

    @After
    fun stop() = server.stop()

    private fun started(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun showing(text: Int) = idleUntil { compose.onAllNodesWithText(app.getString(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aPreTherapyPatientEntersTheActivationCodeHeightAndConsentAfterSignInThenReachesTheDashboard() {
        val patient = wrapper.getAsJsonObject("patient").apply {
            add("journeys", JsonArray().apply { add("preTherapyDiagnostic") })
            add("heightInCm", JsonNull.INSTANCE)
        }
        val consent = wrapper.getAsJsonArray("consents")[0].asJsonObject.apply { addProperty("consentStatus", "withheld") }

        val login = ActivityScenario.launch(LoginActivity::class.java)
        compose.onNodeWithTag("login_email").performTextInput(Auth.email)
        compose.onNodeWithTag("login_password").performTextInput(Auth.password)
        compose.onNodeWithTag("login_sign_in").performClick()
        val request = started()
        assertEquals(PostAuthActivity::class.java.name, request.component?.className)
        val steps = ActivityScenario.launchActivityForResult<Activity>(request)

        // a code the back end does not know is refused, a known one taken once
        showing(R.string.postauth_activation_code_body)
        compose.onNodeWithTag("postauth_activation_code").performTextInput("ACT-0000")
        compose.onNodeWithTag("postauth_primary").performClick()
        showing(R.string.postauth_activation_code_error)
        compose.onNodeWithTag("postauth_activation_code").performTextReplacement("ACT-1001")
        compose.onNodeWithTag("postauth_primary").performClick()
        showing(R.string.onboarding_hipaa_pitch_body)
        assertEquals(true, server.state.getAsJsonObject("rest").getAsJsonObject("activationCodes").getAsJsonObject("ACT-1001").get("used").asBoolean)

        compose.onNodeWithTag("postauth_primary").performClick()
        showing(R.string.onboarding_additional_registration_body)
        compose.onNodeWithTag("postauth_height").performTextInput("168")
        compose.onNodeWithTag("postauth_weight").performTextInput("72")
        compose.onNodeWithTag("postauth_primary").performClick()
        showing(R.string.postauth_hipaa_consent_body)
        assertEquals(168.0 to 72.0, patient.get("heightInCm").asDouble to patient.get("weightInKg").asDouble)

        compose.onNodeWithTag("postauth_primary").performClick()
        idleUntil { steps.state == Lifecycle.State.DESTROYED }
        assertEquals("consented", consent.get("consentStatus").asString)
        val result = steps.result
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(CompletionState.COMPLETE, result.resultData.getSerializableExtra(PostAuthResultContract.RESULT_KEY))

        login.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultData) }
        assertEquals(DashboardActivity::class.java.name, started().component?.className)
    }
}
