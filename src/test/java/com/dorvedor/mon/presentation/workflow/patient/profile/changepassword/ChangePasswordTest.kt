package com.dorvedor.mon.presentation.workflow.patient.profile.changepassword

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginResult
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val account get() = server.state.getAsJsonObject("rest").getAsJsonObject("account")

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    private lateinit var screen: ActivityScenario<out Activity>

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): String? {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent!!.component?.className
    }

    private fun enter(current: String, new: String) {
        compose.onNodeWithTag("change_password_current").performTextReplacement(current)
        compose.onNodeWithTag("change_password_new").performTextReplacement(new)
        compose.onNodeWithTag("change_password_submit").performClick()
    }

    @Test
    fun fromAboutMeAWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        waitForText(app.getString(R.string.profile_about_me))
        compose.onNodeWithText(app.getString(R.string.profile_about_me)).performClick()
        assertEquals(AboutMeActivity::class.java.name, openStarted())

        waitForText("Alex")
        compose.onNodeWithContentDescription(app.getString(R.string.about_me_edit_title)).performClick()
        val masked = app.getString(R.string.ML_HINT_PASSWORD_MASKED)
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(masked))
        compose.onNodeWithText(masked).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, openStarted())

        enter("Not-my-password", "Sleep-better-2")
        waitForText(app.getString(R.string.change_password_current_error))
        assertEquals(Auth.password, account.get("password").asString)

        enter(Auth.password, "Sleep-better-2")
        idleUntil { screen.state == Lifecycle.State.DESTROYED }
        assertEquals("Sleep-better-2", account.get("password").asString)
        val session = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository
        assertEquals(LoginResult.LOGIN_UNAUTHORIZED, runBlocking { session.login(Auth.email, Auth.password) }.result)
        assertEquals(LoginResult.SUCCESS, runBlocking { session.login(Auth.email, "Sleep-better-2") }.result)
    }
}
