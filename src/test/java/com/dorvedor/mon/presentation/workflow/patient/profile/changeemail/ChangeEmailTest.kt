/*
 * Follows a change of sign-in email from the about-me screen. After the edit action, the email row
 * opens the change screen, where a taken address is refused and a new one signs the user out onto
 * a wall screen. The second test starts the wall directly with a resend link made through the
 * repository, then checks resending against the stub's link record until that link expires. Intent
 * extras use keys built from the EXTRAS package prefix.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeActivity
import com.dorvedor.stubs.backend.Auth
import kotlinx.coroutines.runBlocking
import com.dorvedor.mon.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChangeEmailTest : OnBackEnd() {
    /**
     * Types the same address into the new and confirm fields, so a mismatch between the two is
     * never what is tested.
     */
    private fun enter(email: String) {
        compose.onNodeWithTag("change_email_new").performTextReplacement(email)
        compose.onNodeWithTag("change_email_confirm").performTextReplacement(email)
        compose.onNodeWithTag("change_email_submit").performClick()
    }

    @Test
    fun fromAboutMeATakenAddressIsRefusedAndANewOneSignsOutToTheWall() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_about_me))
        assertEquals(AboutMeActivity::class.java.name, openStarted())

        waitForText("Alex")
        // The edit action is pressed first; the email row is tapped only after it.
        compose.onNodeWithContentDescription(app.getString(R.string.about_me_edit_title)).performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(Auth.email))
        compose.onNodeWithText(Auth.email).performClick()
        assertEquals(ChangeEmailActivity::class.java.name, openStarted())

        // The stub treats this address as already in use; the stored email is then checked to be
        // unchanged.
        enter("taken@example.com")
        waitForText(app.getString(R.string.profile_change_email_error_address_already_used))
        assertEquals(Auth.email, patient.get("email").asString)

        enter("new@example.com")
        var wall: Intent? = null
        // Drains shadowOf(app).nextStartedActivity until the wall appears, passing over other
        // screens; generateSequence stops at the first null, and idleUntil retries until a wall is
        // found.
        idleUntil {
            wall = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == ChangeEmailWallActivity::class.java.name }
            wall != null
        }
        // A successful change leaves the session signed out and the server holding the new
        // address.
        assertFalse(session.isSignedIn)
        assertEquals("new@example.com", patient.get("email").asString)
        assertEquals("new@example.com", wall!!.getStringExtra("$EXTRAS.new_email"))
        // The resend link is expected to start with the stub server's URL.
        assert(wall!!.getStringExtra("$EXTRAS.resend_link")!!.startsWith(server.url))
    }

    @Test
    fun theWallSendsTheLinkAgainUntilItExpires() {
        // The link is made through the repository, with no UI involved; this call already counts
        // as one send in the stub's record.
        val link = runBlocking {
            ChangeEmailRepository(RMONApplication.appComponent()).changeEmail("new@example.com").data!!.entity!!.resendLink!!
        }
        val intent = Intent(app, ChangeEmailWallActivity::class.java)
            .putExtra("$EXTRAS.new_email", "new@example.com")
            .putExtra("$EXTRAS.resend_link", link)
        ActivityScenario.launch<ChangeEmailWallActivity>(intent)

        compose.onNodeWithTag("change_email_wall_resend").performClick()
        waitForText(app.getString(R.string.change_email_wall_resent))
        // single() requires exactly one link record; sent is the first change plus the one resend,
        // hence 2.
        val sent = server.state.getAsJsonObject("rest").getAsJsonObject("changeEmailLinks").entrySet().single().value.asJsonObject
        assertEquals(2, sent.get("sent").asInt)

        // Setting expires to 0 marks the stored link as expired, so the next resend must show the
        // link-expired error.
        sent.addProperty("expires", 0)
        compose.onNodeWithTag("change_email_wall_resend").performClick()
        waitForText(app.getString(R.string.ERROR_LINK_EXPIRED))
    }

    private companion object {
        const val EXTRAS = "com.dorvedor.mon.presentation.workflow.patient.profile.changeemail"
    }
}
