/*
 * Drives patient sign-up through the app's screens against the stub back end, starting signed out,
 * and checks both what the screens show and what the back end stored. The full flow goes from the
 * welcome screen through device triage and machine validation to the registration form and the
 * activation-email screen. Stored results are read from the server's JSON state, through the
 * registrations getter. The other two tests cover the triage screen after a stop-and-resume cycle,
 * and resending the activation link from an Intent launched directly with an email extra.
 */
package com.dorvedor.mon.presentation.workflow.authentication

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.authentication.activationemail.ActivationEmailActivity
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.PatientRegistrationActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage.DeviceTriageActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation.DeviceValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class RegistrationTest : OnBackEnd(signedIn = false) {
    /**
     * A getter rather than a stored value, so each read takes the server state as it is after the
     * latest UI action; every element of the array is cast to a JsonObject.
     */
    private val registrations get() = server.state.getAsJsonObject("rest").getAsJsonArray("registrations").map { it.asJsonObject }

    /**
     * The fields are found by position: the first text-editable node gets the serial and the
     * second gets the device number. Each is cleared before typing, so a second call replaces the
     * earlier input instead of appending to it.
     */
    private fun enterMachine(serial: String, device: String) {
        compose.onAllNodes(hasSetTextAction())[0].run { performTextClearance(); performTextInput(serial) }
        compose.onAllNodes(hasSetTextAction())[1].run { performTextClearance(); performTextInput(device) }
        compose.onNodeWithTag("PrimaryButton").performClick()
    }

    @Test
    fun fromTheWelcomeScreenAnUnknownMachineIsRefusedAndAKnownOneRegistersThePatient() {
        screen = ActivityScenario.launch(LaunchActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.welcome_create_account)).performClick()
        assertEquals(DeviceTriageActivity::class.java.name, openStarted())
        compose.onNodeWithText(app.getString(R.string.device_triage_device_option_device_validation)).performClick()
        assertEquals(DeviceValidationActivity::class.java.name, openStarted())

        // The first serial must be refused with the validation error. The second differs only in
        // its last digits and must be accepted, which shows the machine's model text.
        enterMachine("22255100000", "390")
        waitForText(app.getString(R.string.device_validation_error))
        enterMachine("22255109940", "390")
        waitForText("Series 11 machine")
        compose.onNodeWithText(app.getString(R.string.device_confirmation_confirm)).performClick()
        assertEquals(PatientRegistrationActivity::class.java.name, openStarted())

        compose.onNodeWithTag("registration_email").performTextInput("sam.lee@example.com")
        compose.onNodeWithTag("registration_first_name").performTextInput("Sam")
        compose.onNodeWithTag("registration_last_name").performTextInput("Lee")
        compose.onNodeWithTag("registration_submit").performClick()
        // nextStarted hands back the Intent the form started. Launching it opens the activation
        // screen, and its extras are then checked.
        val next = nextStarted()
        screen = ActivityScenario.launch(next)
        assertEquals(ActivationEmailActivity::class.java.name, next.component?.className)
        assertEquals("sam.lee@example.com", next.getStringExtra(ActivationEmailActivity.EXTRA_EMAIL))
        // single fails when no registration, or more than one, has this email. So a duplicate
        // record made by the submit would also fail the test.
        val registered = registrations.single { it.get("email").asString == "sam.lee@example.com" }
        assertEquals("22255109940" to "THERAPY_PAP", registered.get("serialNumber").asString to registered.get("type").asString)
    }

    @Test
    fun backOnTheTriageScreenItsChoiceShowsOnce() {
        screen = ActivityScenario.launch(DeviceTriageActivity::class.java)
        // Dropping to CREATED and back to RESUMED stops and restarts the activity. idleMainLooper
        // then runs any pending fragment work, so the count of exactly one shows the triage choice
        // is not added a second time on resume.
        screen.moveToState(Lifecycle.State.CREATED)
        screen.moveToState(Lifecycle.State.RESUMED)
        ShadowLooper.idleMainLooper()
        screen.onActivity { assertEquals(1, (it as DeviceTriageActivity).supportFragmentManager.fragments.size) }
    }

    @Test
    fun theActivationLinkIsSentAgainToARegisteredAddressAndRefusedForAnUnknownOne() {
        // Each call reassigns screen, so the first scenario has to be closed before the second
        // launch.
        fun resendTo(email: String) {
            screen = ActivityScenario.launch(Intent(app, ActivationEmailActivity::class.java).putExtra(ActivationEmailActivity.EXTRA_EMAIL, email))
            compose.onNodeWithTag("activation_email_resend").performClick()
        }
        resendTo("nobody@example.com")
        waitForText(app.getString(R.string.activation_email_error))
        screen.close()

        resendTo("taken@example.com")
        waitForText(app.getString(R.string.activation_email_resent))
        // One resend from this test must leave the stored counter for the registered address at 2.
        assertEquals(2, registrations.single { it.get("email").asString == "taken@example.com" }.get("activationEmailsSent").asInt)
    }
}
