package com.dorvedor.mon.presentation.workflow.patient.dashboard

import com.dorvedor.mon.OnBackEnd
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage.SleepStageSummaryActivity
import com.google.gson.JsonParser
import org.junit.Test

class SleepStagesTest : OnBackEnd() {

    @Test
    fun theNightsStagesAreSummedByStage() {
        // Deep occurs twice, so its row sums both spans: 22:30 to 23:30 is 60 min and 00:10 to
        // 00:30 is 20 min, 80 min in all.
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("sleepSummary").add("sleepSessions", JsonParser.parseString("""[{
            "__typename": "SleepSession", "startTime": "2024-05-30T22:00:00Z", "endTime": "2024-05-31T01:00:00Z", "timeAsleepSeconds": 9000, "durationSeconds": 10800,
            "sleepSamples": [
              {"__typename": "SleepSample", "startTime": "2024-05-30T22:00:00Z", "endTime": "2024-05-30T22:30:00Z", "stage": "awake"},
              {"__typename": "SleepSample", "startTime": "2024-05-30T22:30:00Z", "endTime": "2024-05-30T23:30:00Z", "stage": "asleepDeep"},
              {"__typename": "SleepSample", "startTime": "2024-05-30T23:30:00Z", "endTime": "2024-05-31T00:10:00Z", "stage": "asleepLight"},
              {"__typename": "SleepSample", "startTime": "2024-05-31T00:10:00Z", "endTime": "2024-05-31T00:30:00Z", "stage": "asleepDeep"},
              {"__typename": "SleepSample", "startTime": "2024-05-31T00:30:00Z", "endTime": "2024-05-31T01:00:00Z", "stage": "asleepRem"}
            ]}]"""))
        ActivityScenario.launch(SleepStageSummaryActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("stage_Deep").fetchSemanticsNodes().isNotEmpty() }
        // Awake and REM each have one 30-minute sample, so their rows match those single spans.
        compose.onNodeWithTag("stage_Deep").assertTextEquals("Deep: 80 min")
        compose.onNodeWithTag("stage_Awake").assertTextEquals("Awake: 30 min")
        compose.onNodeWithTag("stage_Rem").assertTextEquals("REM: 30 min")
        // No sample has an unspecified stage, yet its row must be present and show zero rather
        // than be missing.
        compose.onNodeWithTag("stage_Unspecified").assertTextEquals("Unspecified: 0 min")
        compose.onNodeWithText("Asleep 6 h 40 min").assertExists()
    }
}
