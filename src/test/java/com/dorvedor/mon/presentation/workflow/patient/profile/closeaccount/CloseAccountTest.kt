package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginResult
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val account get() = server.state.getAsJsonObject("rest").getAsJsonObject("account")
    private val session get() = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { session.login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    private lateinit var screen: ActivityScenario<out Activity>

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): String? {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent!!.component?.className
    }

    private fun click(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    private fun confirm(password: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(password)
        click(app.getString(R.string.button_confirm_and_close))
    }

    @Test
    fun fromSettingsAWrongPasswordIsRefusedAndTheRightOneClosesTheAccountToTheWelcomeScreen() {
        val preferences = RMONApplication.appComponent().appPreferences
        preferences.putBoolean(SCREENSHOTS, true)
        val files = File(app.filesDir, "shared/${Auth.email}").apply { mkdirs() }
        File(files, "sessions.json").writeText("[]")
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        compose.waitUntil(5_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.close_account_title)))
        click(app.getString(R.string.close_account_title))
        assertEquals(CloseAccountActivity::class.java.name, openStarted())

        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Moving abroad")
        click(app.getString(R.string.close_account_continue))

        compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.close_account_confirm_password)).fetchSemanticsNodes().isNotEmpty() }
        confirm("Not-my-password")
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty()
        }
        assertNull(account.get("deleted"))

        confirm(Auth.password)
        var welcome: Intent? = null
        idleUntil {
            welcome = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == LaunchActivity::class.java.name }
            welcome != null
        }
        assertEquals(true, account.get("deleted").asBoolean)
        assertEquals("Moving abroad", account.get("feedback").asString)
        assertFalse(session.isSignedIn)
        assertFalse(preferences.has(SCREENSHOTS))
        assertFalse(files.exists())
        assertEquals(LoginResult.LOGIN_UNAUTHORIZED, runBlocking { session.login(Auth.email, Auth.password) }.result)
    }

    private companion object {
        const val SCREENSHOTS = "com.dorvedor.mon.app.preferences.screenshots_enabled"
    }
}
