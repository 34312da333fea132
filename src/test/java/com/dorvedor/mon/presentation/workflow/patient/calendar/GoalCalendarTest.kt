package com.dorvedor.mon.presentation.workflow.patient.calendar

import com.dorvedor.mon.OnBackEnd
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.calendar.goaltracking.GoalTrackingCalendarActivity
import org.junit.Test

class GoalCalendarTest : OnBackEnd() {

    @Test
    fun theCalendarShowsTheNightsAndItsLegendFromTheBundledContent() {
        ActivityScenario.launch(GoalTrackingCalendarActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("night_2024-05-31").fetchSemanticsNodes().isNotEmpty() }
        // The cell's label pairs the night's date with that night's usage from the bundled sleep
        // record.
        compose.onNodeWithText("2024-05-31: 7 h 00 min").assertExists()

        compose.onNodeWithTag("GoalLegend").performClick()
        idleUntil { compose.onAllNodesWithText("A night shows how long you used your therapy.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("A night shows how long you used your therapy.").assertExists()
        // OK closes the legend before the goal-details control is tapped.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithTag("GoalDetails").performClick()
        idleUntil { compose.onAllNodesWithText("Your therapy goal").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your therapy goal").assertExists()
    }
}
