package com.dorvedor.mon.presentation.workflow.patient.calendar

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.calendar.goaltracking.GoalTrackingCalendarActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalCalendarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCalendarShowsTheNightsAndItsLegendFromTheBundledContent() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
        ActivityScenario.launch(GoalTrackingCalendarActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("night_2024-05-31").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2024-05-31: 7 h 00 min").assertExists()

        compose.onNodeWithTag("GoalLegend").performClick()
        idleUntil { compose.onAllNodesWithText("A night shows how long you used your therapy.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("A night shows how long you used your therapy.").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithTag("GoalDetails").performClick()
        idleUntil { compose.onAllNodesWithText("Your therapy goal").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your therapy goal").assertExists()
    }
}
