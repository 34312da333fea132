/*
 * Walks from the welcome screen through sign-in to the forgot-password screen and checks its email
 * form against the test back end. openStarted is compared with the class name of each expected
 * screen, and screen then reaches the forgot-password views. A malformed address must set the
 * field's error. A valid one must show the link-sent fragment with exactly one reset link
 * recorded.
 */
package com.dorvedor.mon.presentation.workflow.authentication

import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.authentication.forgotpassword.ForgotPasswordActivity
import com.dorvedor.mon.presentation.workflow.authentication.forgotpassword.ForgotPasswordLinkSentFragment
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.stubs.backend.Auth
import org.junit.Assert.assertEquals
import org.junit.Test

class ForgotPasswordTest : OnBackEnd(signedIn = false) {
    @Test
    fun fromTheSignInScreenAMalformedAddressIsRefusedAndTheAccountsGetsTheResetLink() {
        screen = ActivityScenario.launch(LaunchActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.welcome_sign_in)).performClick()
        assertEquals(LoginActivity::class.java.name, openStarted())
        compose.onNodeWithTag("login_forgot_password").performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, openStarted())

        // The count before any send. Both sends come after it, so ending at exactly one more means
        // the malformed address recorded none and the valid one recorded one.
        val sent = Auth.resetLinks.size
        // Runs on the activity, so the text is set and the button pressed on the screen's own
        // views.
        fun send(email: String) = screen.onActivity {
            it.findViewById<EditText>(R.id.email_value)!!.setText(email)
            it.findViewById<Button>(R.id.send_email_button)!!.performClick()
        }
        send("alex.morgan")
        var error: CharSequence? = null
        // Reads the error the screen put on the email field after the malformed send.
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
        // Compared as a pair, so one failure message shows both the fragment check and the link
        // count.
        assertEquals(true to sent + 1, linkSent to Auth.resetLinks.size)
    }
}
