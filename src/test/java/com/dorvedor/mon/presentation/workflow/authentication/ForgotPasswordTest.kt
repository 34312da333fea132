package com.dorvedor.mon.presentation.workflow.authentication

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.forgotpassword.ForgotPasswordActivity
import com.dorvedor.mon.presentation.workflow.authentication.forgotpassword.ForgotPasswordLinkSentFragment
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.stubs.backend.Auth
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
class ForgotPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()

    @Before
    fun pointAtServer() = RMONApplication.appComponent().settings().setUrl(server.url)

    @After
    fun stop() = server.stop()

    private lateinit var screen: ActivityScenario<out Activity>

    private fun openStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent
    }

    @Test
    fun fromTheSignInScreenAMalformedAddressIsRefusedAndTheAccountsGetsTheResetLink() {
        screen = ActivityScenario.launch(LaunchActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.welcome_sign_in)).performClick()
        assertEquals(LoginActivity::class.java.name, openStarted().component?.className)
        compose.onNodeWithTag("login_forgot_password").performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, openStarted().component?.className)

        val sent = Auth.resetLinks.size
        fun send(email: String) = screen.onActivity {
            it.findViewById<EditText>(R.id.email_value)!!.setText(email)
            it.findViewById<Button>(R.id.send_email_button)!!.performClick()
        }
        send("alex.morgan")
        var error: CharSequence? = null
        screen.onActivity { error = it.findViewById<EditText>(R.id.email_value)!!.error }
        assertEquals(app.getString(R.string.forgot_password_error_email), error?.toString())

        send(Auth.email)
        var linkSent = false
        idleUntil {
            screen.onActivity { activity ->
                linkSent = (activity as ForgotPasswordActivity).supportFragmentManager.findFragmentById(R.id.container) is ForgotPasswordLinkSentFragment
            }
            linkSent
        }
        assertEquals(true to sent + 1, linkSent to Auth.resetLinks.size)
    }
}
