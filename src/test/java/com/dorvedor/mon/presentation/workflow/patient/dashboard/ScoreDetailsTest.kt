/*
 * Follows one night from the goal calendar into its score breakdown. Tapping a night records an
 * intent carrying that night's date, and the test then launches that intent itself. The score
 * screen is checked for each part against its maximum, and for the explanation shown when the
 * usage part is tapped.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard

import com.dorvedor.mon.OnBackEnd
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.calendar.goaltracking.GoalTrackingCalendarActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreDetailsActivity
import managers.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScoreDetailsTest : OnBackEnd() {

    @Test
    fun aNightOfTheGoalCalendarOpensItsScoreInParts() {
        val calendar = ActivityScenario.launch(GoalTrackingCalendarActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("night_2024-05-31").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("night_2024-05-31").performClick()
        // waitForIdle inside the condition lets Compose finish handling the click before each
        // check of the started-activity queue.
        idleUntil { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("2024-05-31", intent.getStringExtra(ScoreDetailsActivity.EXTRA_DATE))

        // The calendar is closed first, so only the score screen is resumed when its nodes are
        // searched.
        calendar.close()
        ActivityScenario.launch<ScoreDetailsActivity>(intent)
        // The night is read before the screen is looked at
        idleUntil { RMONApplication.appComponent().sharedRepository(DataRepository::class.java).sleepRecords.value.isNotEmpty() }
        // Each part reads as points earned out of its maximum; the 70 in this one matches the "Up
        // to 70 points" explanation for usage checked below.
        idleUntil { compose.onAllNodesWithText("68 of 70").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("85 of 100").assertExists()
        compose.onNodeWithText("7 of 20").assertExists()
        compose.onNodeWithTag("score_USAGE").performClick()
        // The explanation appears only after the part's node is clicked.
        compose.onNodeWithText("Up to 70 points for the hours you used your therapy.").assertExists()
    }
}
