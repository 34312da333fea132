/*
 * Tests the post-authentication steps that sign-in starts for a pre-therapy patient, against the
 * test back end. signIn keeps the login scenario and the intent it started, then launches that
 * intent for a result. ended waits for the steps to finish, checks their result code and
 * completion state, and hands the result back to the login screen through its shadow. The login
 * screen's next start is read after that. The first test goes through activation code, height and
 * consent to the dashboard; the second declines consent and is signed out.
 */
package com.dorvedor.mon.presentation.workflow.authentication

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.finished
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthResultContract
import com.dorvedor.stubs.backend.Auth
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import completion.CompletionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PostAuthTest : OnBackEnd(signedIn = false) {
    private fun showing(text: Int) = waitForText(app.getString(text))

    /**
     * A getter with a side effect: every read sets the patient's journeys to a single
     * preTherapyDiagnostic entry, replacing any earlier journeys member, and returns the same
     * patient object.
     */
    private val preTherapyPatient get() = patient.apply { add("journeys", JsonArray().apply { add("preTherapyDiagnostic") }) }
    /**
     * Also a getter: every read sets the first consent to withheld. The tests read it once into a
     * local, so later checks use that one object.
     */
    private val consent get() = wrapper.getAsJsonArray("consents")[0].asJsonObject.apply { addProperty("consentStatus", "withheld") }
    /**
     * Set by signIn; ended needs it to hand the steps' result back.
     */
    private lateinit var login: ActivityScenario<LoginActivity>
    /**
     * The intent the sign-in started; receiveResult pairs the result with it.
     */
    private lateinit var request: Intent

    /** Signs in and opens the steps the sign-in starts. */
    private fun signIn(): ActivityScenario<Activity> {
        login = ActivityScenario.launch(LoginActivity::class.java)
        compose.onNodeWithTag("login_email").performTextInput(Auth.email)
        compose.onNodeWithTag("login_password").performTextInput(Auth.password)
        compose.onNodeWithTag("login_sign_in").performClick()
        // The sign-in's start is taken from the queue here, so later nextStarted calls see only
        // what the login screen starts after it receives the result.
        request = nextStarted()
        assertEquals(PostAuthActivity::class.java.name, request.component?.className)
        // Launched for a result so ended can read steps.result.
        return ActivityScenario.launchActivityForResult(request)
    }

    private fun enterCode(code: String) {
        // Uses replacement, not input, so a second code overwrites the first instead of being
        // appended to it.
        compose.onNodeWithTag("postauth_activation_code").performTextReplacement(code)
        compose.onNodeWithTag("postauth_primary").performClick()
    }

    /** The steps' end handed back to the sign-in, as the system would. */
    private fun ended(steps: ActivityScenario<Activity>, state: CompletionState, code: Int) {
        idleUntil { finished(steps) }
        // The code and the serialized completion state are compared as one pair; resultData must
        // carry the state under RESULT_KEY.
        assertEquals(code to state, steps.result.resultCode to steps.result.resultData.getSerializableExtra(PostAuthResultContract.RESULT_KEY))
        // Delivers the result to the login screen, which then decides what to start next.
        login.onActivity { shadowOf(it).receiveResult(request, steps.result.resultCode, steps.result.resultData) }
    }

    @Test
    fun aPreTherapyPatientEntersTheActivationCodeHeightAndConsentAfterSignInThenReachesTheDashboard() {
        // The height is cleared so the height and weight step is shown after the pitch.
        val patient = preTherapyPatient.apply { add("heightInCm", JsonNull.INSTANCE) }
        val consent = consent
        val steps = signIn()

        // a code the back end does not know is refused, a known one taken once
        showing(R.string.postauth_activation_code_body)
        enterCode("ACT-0000")
        showing(R.string.postauth_activation_code_error)
        enterCode("ACT-1001")
        showing(R.string.onboarding_hipaa_pitch_body)
        // The server state must record the accepted code as used.
        assertEquals(true, server.state.getAsJsonObject("rest").getAsJsonObject("activationCodes").getAsJsonObject("ACT-1001").get("used").asBoolean)

        compose.onNodeWithTag("postauth_primary").performClick()
        showing(R.string.onboarding_additional_registration_body)
        compose.onNodeWithTag("postauth_height").performTextInput("168")
        compose.onNodeWithTag("postauth_weight").performTextInput("72")
        compose.onNodeWithTag("postauth_primary").performClick()
        showing(R.string.postauth_hipaa_consent_body)
        assertEquals(168.0 to 72.0, patient.get("heightInCm").asDouble to patient.get("weightInKg").asDouble)

        compose.onNodeWithTag("postauth_primary").performClick()
        // The steps must end with OK and COMPLETE; the consent and the dashboard start are checked
        // only after the result reaches the login screen.
        ended(steps, CompletionState.COMPLETE, Activity.RESULT_OK)
        assertEquals("consented", consent.get("consentStatus").asString)
        assertEquals(DashboardActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun aPatientWithHeightWhoDeclinesTheConsentMeetsTheNewAccountWallAndIsSignedOut() {
        // Read only for its side effect of making the patient pre-therapy; the height stays as
        // seeded.
        preTherapyPatient
        val consent = consent
        val steps = signIn()
        showing(R.string.postauth_activation_code_body)
        enterCode("ACT-1002")
        showing(R.string.onboarding_hipaa_pitch_body)
        compose.onNodeWithTag("postauth_primary").performClick()
        // the height and weight are known: the consent follows the pitch
        showing(R.string.postauth_hipaa_consent_body)
        // The secondary action declines the consent, which leads to the new-account screen.
        compose.onNodeWithTag("postauth_secondary").performClick()
        showing(R.string.postauth_new_account_body)
        compose.onNodeWithTag("postauth_primary").performClick()
        ended(steps, CompletionState.CANCELLED, Activity.RESULT_CANCELED)
        // Declining must leave the consent withheld in the back end.
        assertEquals("withheld", consent.get("consentStatus").asString)
        assertEquals(LaunchActivity::class.java.name, nextStarted().component?.className)
        // After the cancelled result, the login screen starts the launch screen and the session
        // must be signed out.
        assertEquals(false, session.isSignedIn)
    }
}
