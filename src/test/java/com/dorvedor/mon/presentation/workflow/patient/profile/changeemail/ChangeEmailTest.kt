package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import com.dorvedor.mon.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val session get() = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository
    private val patient get() = server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient")

    @Before
    fun pointAtServer() = RMONApplication.appComponent().settings().setUrl(server.url)

    @After
    fun stop() = server.stop()

    private fun waitForText(text: String) =
        idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun enter(email: String) {
        compose.onNodeWithTag("change_email_new").performTextReplacement(email)
        compose.onNodeWithTag("change_email_confirm").performTextReplacement(email)
        compose.onNodeWithTag("change_email_submit").performClick()
    }

    private lateinit var screen: ActivityScenario<out Activity>

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent
    }

    @Test
    fun fromAboutMeATakenAddressIsRefusedAndANewOneSignsOutToTheWall() {
        runBlocking { session.login(Auth.email, Auth.password) }
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        waitForText(app.getString(R.string.profile_about_me))
        compose.onNodeWithText(app.getString(R.string.profile_about_me)).performClick()
        assertEquals(AboutMeActivity::class.java.name, openStarted().component?.className)

        waitForText("Alex")
        compose.onNodeWithContentDescription(app.getString(R.string.about_me_edit_title)).performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(Auth.email))
        compose.onNodeWithText(Auth.email).performClick()
        assertEquals(ChangeEmailActivity::class.java.name, openStarted().component?.className)

        enter("taken@example.com")
        waitForText(app.getString(R.string.profile_change_email_error_address_already_used))
        assertEquals(Auth.email, patient.get("email").asString)

        enter("new@example.com")
        var wall: Intent? = null
        idleUntil {
            wall = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == ChangeEmailWallActivity::class.java.name }
            wall != null
        }
        assertFalse(session.isSignedIn)
        assertEquals("new@example.com", patient.get("email").asString)
        assertEquals("new@example.com", wall!!.getStringExtra("$EXTRAS.new_email"))
        assert(wall!!.getStringExtra("$EXTRAS.resend_link")!!.startsWith(server.url))
    }

    @Test
    fun theWallSendsTheLinkAgainUntilItExpires() {
        val link = runBlocking {
            session.login(Auth.email, Auth.password)
            ChangeEmailRepository(RMONApplication.appComponent()).changeEmail("new@example.com").data!!.entity!!.resendLink!!
        }
        val intent = Intent(app, ChangeEmailWallActivity::class.java)
            .putExtra("$EXTRAS.new_email", "new@example.com")
            .putExtra("$EXTRAS.resend_link", link)
        ActivityScenario.launch<ChangeEmailWallActivity>(intent)

        compose.onNodeWithTag("change_email_wall_resend").performClick()
        waitForText(app.getString(R.string.change_email_wall_resent))
        val sent = server.state.getAsJsonObject("rest").getAsJsonObject("changeEmailLinks").entrySet().single().value.asJsonObject
        assertEquals(2, sent.get("sent").asInt)

        sent.addProperty("expires", 0)
        compose.onNodeWithTag("change_email_wall_resend").performClick()
        waitForText(app.getString(R.string.ERROR_LINK_EXPIRED))
    }

    private companion object {
        const val EXTRAS = "com.dorvedor.mon.presentation.workflow.patient.profile.changeemail"
    }
}
