/*
 * Signs in a patient whose height is removed and whose first consent is withheld, then goes
 * through the onboarding screens that sign-in starts. The patient and wrapper JSON objects come
 * from OnBackEnd and are changed in place before sign-in. They are read again after steps to see
 * what the back end stored. Along the way a zero height is refused, the current step survives
 * recreation and back on the pitch asks about signing out. Accepting the consent stores it, and
 * the last step opens the dashboard.
 */
package com.dorvedor.mon.presentation.workflow.authentication

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.OnboardingWelcomeActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.stubs.backend.Auth
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingTest : OnBackEnd(signedIn = false) {
    private fun showing(text: Int) = waitForText(app.getString(text))

    @Test
    fun aPatientWithoutHeightAndConsentIsOnboardedAfterSignInAndTheBackEndKeepsTheAnswers() {
        // apply returns the same object, so the later reads of height and weight see whatever the
        // back end wrote into it.
        val patient = patient.apply { add("heightInCm", JsonNull.INSTANCE) }
        // The first consent in the wrapper is set to withheld, and this reference is checked again
        // after the acceptance step.
        val consent = wrapper.getAsJsonArray("consents")[0].asJsonObject.apply { addProperty("consentStatus", "withheld") }

        screen = ActivityScenario.launch(LoginActivity::class.java)
        compose.onNodeWithTag("login_email").performTextInput(Auth.email)
        compose.onNodeWithTag("login_password").performTextInput(Auth.password)
        compose.onNodeWithTag("login_sign_in").performClick()
        assertEquals(OnboardingWelcomeActivity::class.java.name, openStarted())

        // additional registration: a height of 0 is refused, then a right one is kept
        showing(R.string.onboarding_additional_registration_body)
        compose.onNodeWithTag("onboarding_height").performTextInput("0")
        // The weight is typed once; for the retry below only the height is typed again.
        compose.onNodeWithTag("onboarding_weight").performTextInput("72")
        compose.onNodeWithTag("onboarding_next").performClick()
        showing(R.string.onboarding_error_refused)
        compose.onNodeWithTag("onboarding_height").performTextInput("168")
        compose.onNodeWithTag("onboarding_next").performClick()
        showing(R.string.onboarding_hipaa_pitch_body)
        // Both values must be stored as numbers, 168 and 72, by the time the pitch is shown.
        assertEquals(168.0 to 72.0, patient.get("heightInCm").asDouble to patient.get("weightInKg").asDouble)

        // the step stays when the screen is made anew; back on the pitch asks to sign out; staying keeps the step
        screen.recreate()
        showing(R.string.onboarding_hipaa_pitch_body)
        screen.onActivity { (it as OnboardingWelcomeActivity).onBackPressedDispatcher.onBackPressed() }
        showing(R.string.onboarding_sign_out_question)
        compose.onNodeWithText(app.getString(R.string.onboarding_stay)).performClick()
        // Choosing to stay leaves the pitch in place, so next moves on to the consent acceptance.
        compose.onNodeWithTag("onboarding_next").performClick()

        showing(R.string.onboarding_hipaa_accept)
        compose.onNodeWithTag("onboarding_next").performClick()
        showing(R.string.onboarding_finish_body)
        // Accepting must have turned the withheld consent into consented in the back end before
        // the final screen.
        assertEquals("consented", consent.get("consentStatus").asString)
        compose.onNodeWithTag("onboarding_next").performClick()
        assertEquals(DashboardActivity::class.java.name, openStarted())
    }
}
