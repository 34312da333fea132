/*
 * Checks the care check-in path from the profile. The profile row opens the latest-response
 * screen, which shows the stub's question and answer, and its history button opens the history
 * screen with the same entry. A second test empties the stub's survey list and expects the
 * no-result message with no history button.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Test

class CareCheckInTest : OnBackEnd() {
    @Test
    fun theLatestAnswersFromTheProfileLeadToTheirHistory() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        // The profile's scrollable list is not there at once, so the test waits for a node with a
        // scroll action before scrolling to the check-in row.
        idleUntil { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.profile_therapy_check_in)))
        click(app.getString(R.string.profile_therapy_check_in))
        assertEquals(CCILatestResponseActivity::class.java.name, openStarted())

        // Waiting for the answer text covers the loading time; the question is then asserted to be
        // on screen beside it.
        waitForText("It fits well")
        compose.onNodeWithText("How is your mask?").assertExists()
        click(app.getString(R.string.cci_latest_response_view_history))
        assertEquals(CCIResponseHistoryActivity::class.java.name, openStarted())
        waitForText("It fits well")
        compose.onNodeWithText("How is your mask?").assertExists()
    }

    @Test
    fun withoutAnyCheckInTheScreenSaysSoAndOffersNoHistory() {
        // Replacing cciSurveys with an empty array before launch means the screen's first request
        // already finds no check-ins.
        wrapper.getAsJsonObject("cciTherapyResponse").add("cciSurveys", JsonArray())
        ActivityScenario.launch(CCILatestResponseActivity::class.java)
        waitForText(app.getString(R.string.cci_history_message_no_cci_result))
        compose.onNodeWithText(app.getString(R.string.cci_history_message_no_cci_result)).assertExists()
        // With no result, the history button must not be offered at all.
        compose.onNodeWithText(app.getString(R.string.cci_latest_response_view_history)).assertDoesNotExist()
    }
}
