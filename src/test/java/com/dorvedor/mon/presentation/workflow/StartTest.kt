/*
 * Covers the signed-out start, and the sign-in, sign-out and tab navigation around it, against the
 * test back end with no session at first. Screens are started with ActivityScenario or
 * Robolectric.buildActivity, and started screens are read from the application shadow. The session
 * from OnBackEnd reports whether sign-in took. Tests that must begin signed in log the session in
 * directly with runBlocking instead of going through the login screen.
 */
package com.dorvedor.mon.presentation.workflow

import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.mon.presentation.workflow.authentication.welcome.WelcomeFragment
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.stubs.backend.Auth
import kotlinx.coroutines.runBlocking
import com.dorvedor.mon.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : OnBackEnd(signedIn = false) {

    /** The screen that was started last. */
    private fun lastStarted(): Class<*>? = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()
        ?.component?.className?.let { Class.forName(it) }

    private fun signIn(email: String, password: String) {
        ActivityScenario.launch(LoginActivity::class.java)
        compose.onNodeWithTag("login_email").performTextInput(email)
        compose.onNodeWithTag("login_password").performTextInput(password)
        compose.onNodeWithTag("login_sign_in").performClick()
    }

    @Test
    fun signedOutStartShowsWelcome() {
        // setup() takes the activity through create, start and resume before its fragments are
        // inspected.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(launch.supportFragmentManager.findFragmentById(R.id.fragment_container_view) is WelcomeFragment)
        // The launch screen must stay open on the welcome fragment rather than finish and move on.
        assertFalse(launch.isFinishing)
    }

    @Test
    fun rightPasswordOpensTheDashboard() {
        signIn(Auth.email, Auth.password)
        var started: Class<*>? = null
        // lastStarted drains the queue on every poll, so the dashboard has to be the last start
        // seen in a single poll; started keeps it for the assertion.
        idleUntil { lastStarted()?.also { started = it } == DashboardActivity::class.java }
        assertEquals(DashboardActivity::class.java, started)
        assertTrue(session.isSignedIn)
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheErrorAndStaysSignedOut() {
        signIn(Auth.email, "")
        compose.onNodeWithText(app.getString(R.string.login_error_empty_field)).assertIsDisplayed()
        // signIn left the password field empty, so this input sets it to wrong while the same
        // email is retried.
        compose.onNodeWithTag("login_password").performTextInput("wrong")
        compose.onNodeWithTag("login_sign_in").performClick()
        // Unlike the empty-field error, this error is polled for before it is asserted.
        idleUntil {
            compose.onAllNodesWithText(app.getString(R.string.login_error_unauthorized)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(app.getString(R.string.login_error_unauthorized)).assertIsDisplayed()
        assertFalse(session.isSignedIn)
    }

    @Test
    fun signOutFromTheProfileGoesBackToWelcome() {
        // Signs the session in directly, so the profile opens for a signed-in patient without the
        // login screen.
        runBlocking { session.login(Auth.email, Auth.password) }
        ActivityScenario.launch(UserProfileActivity::class.java)
        // Waits until the profile's scrollable container is composed, which performScrollToNode
        // below needs.
        idleUntil { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // The sign-out entry may lie outside the visible area, so the container is scrolled until
        // a node with its text exists before it is clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.profile_sign_out)))
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.profile_sign_out)).performClick()
        compose.waitForIdle()
        assertFalse(session.isSignedIn)
        // Signing out must both clear the session and start the launch screen.
        assertEquals(LaunchActivity::class.java, lastStarted())
    }

    @Test
    fun theBottomBarSwitchesTabs() {
        runBlocking { session.login(Auth.email, Auth.password) }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val bar = dashboard.bottomNavigation!!
        // Reads the bar's children as TextViews and picks the one whose text matches the title;
        // first throws if no child matches, and the cast fails if any child is not a TextView.
        fun tab(title: Int) = (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.first { it.text == app.getString(title) }
        tab(R.string.global_nav_drawer_profile).performClick()
        // Each nextStartedActivity read removes an entry, so lastStarted empties the queue here,
        // and the equipment check below sees only the start caused by its own tab.
        assertEquals(UserProfileActivity::class.java, lastStarted())
        tab(R.string.global_nav_drawer_equipment).performClick()
        assertEquals(EquipmentActivity::class.java, lastStarted())
    }
}
