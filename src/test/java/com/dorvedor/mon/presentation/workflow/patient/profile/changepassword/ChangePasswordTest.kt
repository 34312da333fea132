/*
 * Follows a password change from the about-me screen: after the edit action, the masked password
 * row opens the change screen. A wrong current password is refused and leaves the stored password
 * untouched. The right one makes the screen finish and stores the new password in the stub's
 * account record, and from then on only the new password signs in.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changepassword

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.finished
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginResult
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeActivity
import com.dorvedor.stubs.backend.Auth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChangePasswordTest : OnBackEnd() {
    /**
     * A getter, so each read fetches the account object from the server's current state.
     */
    private val account get() = server.state.getAsJsonObject("rest").getAsJsonObject("account")

    private fun enter(current: String, new: String) {
        compose.onNodeWithTag("change_password_current").performTextReplacement(current)
        compose.onNodeWithTag("change_password_new").performTextReplacement(new)
        compose.onNodeWithTag("change_password_submit").performClick()
    }

    @Test
    fun fromAboutMeAWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_about_me))
        assertEquals(AboutMeActivity::class.java.name, openStarted())

        waitForText("Alex")
        compose.onNodeWithContentDescription(app.getString(R.string.about_me_edit_title)).performClick()
        // The password row is found by its masked hint text, not by a tag.
        val masked = app.getString(R.string.ML_HINT_PASSWORD_MASKED)
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(masked))
        compose.onNodeWithText(masked).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, openStarted())

        enter("Not-my-password", "Sleep-better-2")
        waitForText(app.getString(R.string.change_password_current_error))
        // The stored password still equals Auth.password, so the refusal wrote nothing.
        assertEquals(Auth.password, account.get("password").asString)

        enter(Auth.password, "Sleep-better-2")
        // The screen finishing is the sign of success, so the stored password is read only after
        // it.
        idleUntil { finished(screen) }
        assertEquals("Sleep-better-2", account.get("password").asString)
        // Signing in through the session proves the stub now checks the new value: the old
        // password is unauthorized and the new one succeeds.
        assertEquals(LoginResult.LOGIN_UNAUTHORIZED, runBlocking { session.login(Auth.email, Auth.password) }.result)
        assertEquals(LoginResult.SUCCESS, runBlocking { session.login(Auth.email, "Sleep-better-2") }.result)
    }
}
