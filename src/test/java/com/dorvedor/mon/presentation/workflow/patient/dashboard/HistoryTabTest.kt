package com.dorvedor.mon.presentation.workflow.patient.dashboard

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private fun night(date: String, score: Int) = JsonObject().apply {
        addProperty("__typename", "SleepRecord"); addProperty("startDate", date); addProperty("totalUsage", 360); addProperty("sleepScore", score)
        addProperty("usageScore", 60); addProperty("ahiScore", 5); addProperty("maskScore", 5); addProperty("leakScore", 7)
        addProperty("ahi", 3.0); addProperty("maskPairCount", 2); addProperty("leakPercentile", 10.0)
    }

    @Test
    fun theDateRangeChoosesTheNightsAndTheTrendsShowTheirDirection() {
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("sleepRecords").getAsJsonArray("items").add(night("2024-05-01", 55))
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
        ActivityScenario.launch(HistoryActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("HistoryNights").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("HistoryNights").assertTextEquals("1 nights")
        compose.onNodeWithText("Average 85.0").assertExists()
        compose.onNodeWithText("Up 5.0").assertExists()
        compose.onNodeWithText("Down 0.4").performScrollTo()

        compose.onNodeWithTag("range_90").performScrollTo().performClick()
        compose.onNodeWithTag("HistoryNights").assertTextEquals("2 nights")
        compose.onNodeWithText("Average 70.0").assertExists()
        compose.onNodeWithText("Steps: Average 7200.0").performScrollTo()
    }
}
