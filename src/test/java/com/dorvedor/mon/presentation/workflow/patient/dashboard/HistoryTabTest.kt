package com.dorvedor.mon.presentation.workflow.patient.dashboard

import com.dorvedor.mon.OnBackEnd
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryActivity
import com.google.gson.JsonObject
import org.junit.Test

class HistoryTabTest : OnBackEnd() {

    private fun night(date: String, score: Int) = JsonObject().apply {
        addProperty("__typename", "SleepRecord"); addProperty("startDate", date); addProperty("totalUsage", 360); addProperty("sleepScore", score)
        addProperty("usageScore", 60); addProperty("ahiScore", 5); addProperty("maskScore", 5); addProperty("leakScore", 7)
        addProperty("ahi", 3.0); addProperty("maskPairCount", 2); addProperty("leakPercentile", 10.0)
    }

    @Test
    fun theDateRangeChoosesTheNightsAndTheTrendsShowTheirDirection() {
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("sleepRecords").getAsJsonArray("items").add(night("2024-05-01", 55))
        ActivityScenario.launch(HistoryActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("HistoryNights").fetchSemanticsNodes().isNotEmpty() }
        // Under the default range the added night is left out, so only the bundled night is
        // counted.
        compose.onNodeWithTag("HistoryNights").assertTextEquals("1 nights")
        compose.onNodeWithText("Average 85.0").assertExists()
        compose.onNodeWithText("Up 5.0").assertExists()
        compose.onNodeWithText("Down 0.4").performScrollTo()

        compose.onNodeWithTag("range_90").performScrollTo().performClick()
        compose.onNodeWithTag("HistoryNights").assertTextEquals("2 nights")
        // Both nights now count: the bundled 85 and the added 55 give (85 + 55) / 2 = 70.0.
        compose.onNodeWithText("Average 70.0").assertExists()
        compose.onNodeWithText("Steps: Average 7200.0").performScrollTo()
    }
}
