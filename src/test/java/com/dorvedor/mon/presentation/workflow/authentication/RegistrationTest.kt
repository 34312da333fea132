package com.dorvedor.mon.presentation.workflow.authentication

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.activationemail.ActivationEmailActivity
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.PatientRegistrationActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage.DeviceTriageActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation.DeviceValidationActivity
import com.dorvedor.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val registrations get() = server.state.getAsJsonObject("rest").getAsJsonArray("registrations").map { it.asJsonObject }

    @Before
    fun pointAtServer() = RMONApplication.appComponent().settings().setUrl(server.url)

    @After
    fun stop() = server.stop()

    private lateinit var screen: ActivityScenario<out Activity>

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent
    }

    private fun waitForText(text: String) = idleUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun enterMachine(serial: String, device: String) {
        compose.onAllNodes(hasSetTextAction())[0].run { performTextClearance(); performTextInput(serial) }
        compose.onAllNodes(hasSetTextAction())[1].run { performTextClearance(); performTextInput(device) }
        compose.onNodeWithTag("PrimaryButton").performClick()
    }

    @Test
    fun fromTheWelcomeScreenAnUnknownMachineIsRefusedAndAKnownOneRegistersThePatient() {
        screen = ActivityScenario.launch(LaunchActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.welcome_create_account)).performClick()
        assertEquals(DeviceTriageActivity::class.java.name, openStarted().component?.className)
        compose.onNodeWithText(app.getString(R.string.device_triage_device_option_device_validation)).performClick()
        assertEquals(DeviceValidationActivity::class.java.name, openStarted().component?.className)

        enterMachine("22255100000", "390")
        waitForText(app.getString(R.string.device_validation_error))
        enterMachine("22255109940", "390")
        waitForText("Series 11 machine")
        compose.onNodeWithText(app.getString(R.string.device_confirmation_confirm)).performClick()
        assertEquals(PatientRegistrationActivity::class.java.name, openStarted().component?.className)

        compose.onNodeWithTag("registration_email").performTextInput("sam.lee@example.com")
        compose.onNodeWithTag("registration_first_name").performTextInput("Sam")
        compose.onNodeWithTag("registration_last_name").performTextInput("Lee")
        compose.onNodeWithTag("registration_submit").performClick()
        val next = openStarted()
        assertEquals(ActivationEmailActivity::class.java.name, next.component?.className)
        assertEquals("sam.lee@example.com", next.getStringExtra(ActivationEmailActivity.EXTRA_EMAIL))
        val registered = registrations.single { it.get("email").asString == "sam.lee@example.com" }
        assertEquals("22255109940" to "THERAPY_PAP", registered.get("serialNumber").asString to registered.get("type").asString)
    }

    @Test
    fun theActivationLinkIsSentAgainToARegisteredAddressAndRefusedForAnUnknownOne() {
        fun resendTo(email: String) {
            screen = ActivityScenario.launch(Intent(app, ActivationEmailActivity::class.java).putExtra(ActivationEmailActivity.EXTRA_EMAIL, email))
            compose.onNodeWithTag("activation_email_resend").performClick()
        }
        resendTo("nobody@example.com")
        waitForText(app.getString(R.string.activation_email_error))
        screen.close()

        resendTo("taken@example.com")
        waitForText(app.getString(R.string.activation_email_resent))
        assertEquals(2, registrations.single { it.get("email").asString == "taken@example.com" }.get("activationEmailsSent").asInt)
    }
}
