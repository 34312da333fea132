/*
 * Closes the account from settings end to end. A reason is typed, a wrong password is refused, and
 * the right one deletes the account and returns to the launch screen. Before launch the test
 * plants a screenshot preference and a per-user folder under files/shared. Afterwards it checks
 * that closing removed both local traces, marked the server's account record deleted with the
 * given feedback, and ended the session.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginResult
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.stubs.backend.Auth
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CloseAccountTest : OnBackEnd() {
    /**
     * A getter, so each read sees the server's account record as it stands now.
     */
    private val account get() = server.state.getAsJsonObject("rest").getAsJsonObject("account")

    /**
     * The password screen's only text field is found by its set-text action; the close button is
     * pressed after typing.
     */
    private fun confirm(password: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(password)
        click(app.getString(R.string.button_confirm_and_close))
    }

    @Test
    fun fromSettingsAWrongPasswordIsRefusedAndTheRightOneClosesTheAccountToTheWelcomeScreen() {
        val preferences = RMONApplication.appComponent().appPreferences
        // The preference and the sessions file exist only so that their removal can be asserted at
        // the end.
        preferences.putBoolean(SCREENSHOTS, true)
        // The folder is named after the user's email; mkdirs also creates the shared parent.
        val files = File(app.filesDir, "shared/${Auth.email}").apply { mkdirs() }
        File(files, "sessions.json").writeText("[]")
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        // The settings list is not there at once; waitUntil gives up after 5000 ms.
        compose.waitUntil(5_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.close_account_title)))
        click(app.getString(R.string.close_account_title))
        assertEquals(CloseAccountActivity::class.java.name, openStarted())

        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The first screen's text field takes the reason, which the server later holds as
        // feedback.
        compose.onNode(hasSetTextAction()).performTextInput("Moving abroad")
        click(app.getString(R.string.close_account_continue))

        waitForText(app.getString(R.string.close_account_confirm_password))
        confirm("Not-my-password")
        // A wrong password shows up as error semantics on the text field, so the wait is for that
        // rather than for a message text.
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty()
        }
        // deleted stays absent on the account until closing succeeds.
        assertNull(account.get("deleted"))

        confirm(Auth.password)
        var welcome: Intent? = null
        // Drains started activities until the launch activity appears, passing over any others.
        idleUntil {
            welcome = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == LaunchActivity::class.java.name }
            welcome != null
        }
        assertEquals(true, account.get("deleted").asBoolean)
        assertEquals("Moving abroad", account.get("feedback").asString)
        assertFalse(session.isSignedIn)
        // Closing removed the screenshot preference and deleted the user's folder with its file.
        assertFalse(preferences.has(SCREENSHOTS))
        assertFalse(files.exists())
        // The closed account can no longer sign in with its old password.
        assertEquals(LoginResult.LOGIN_UNAUTHORIZED, runBlocking { session.login(Auth.email, Auth.password) }.result)
    }

    private companion object {
        const val SCREENSHOTS = "com.dorvedor.mon.app.preferences.screenshots_enabled"
    }
}
