/*
 * Checks that the My health questionnaire's answers reach the stub back end's patient record and
 * are read back from it. One test switches the sleep test answer from home to lab, waits until the
 * record says "lab", then relaunches the screen to see the saved answers. The other flags the
 * patient as still onboarding so the back end refuses the save. It checks the error and the
 * unchanged answer, then clears the flag and retries through remakeServerCall.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class MyHealthTest : OnBackEnd() {
    /** My health from the profile hub's row. */
    private fun openFromProfile() {
        // The screen must be reached by the profile hub's row, and openStarted confirms which
        // activity that row started.
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_my_health))
        assertEquals(MyHealthActivity::class.java.name, openStarted())
    }

    @Test
    fun aChangedAnswerIsSavedAndReadBack() {
        openFromProfile()
        waitForText(app.getString(R.string.my_health_start_justStarting))
        compose.onNodeWithText("12.5").assertExists()
        click(app.getString(R.string.my_health_test_home))
        click(app.getString(R.string.my_health_test_lab))
        // The patient record is read again on each poll, so the wait ends as soon as the save
        // lands.
        idleUntil { patient.get("sleepTestType").asString == "lab" }
        assertEquals("lab", patient.get("sleepTestType").asString)
        screen.close()

        ActivityScenario.launch(MyHealthActivity::class.java)
        waitForText(app.getString(R.string.my_health_test_lab))
        compose.onNodeWithText(app.getString(R.string.my_health_start_justStarting)).assertExists()
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheAnswerUntilItIsRetried() {
        val health = ActivityScenario.launch(MyHealthActivity::class.java)
        waitForText(app.getString(R.string.my_health_start_justStarting))
        // The flag is set in the back end's state before the answer changes, so the save that
        // follows is refused with the server's message.
        patient.addProperty("onboardingInProgress", true)
        click(app.getString(R.string.my_health_start_justStarting))
        click(app.getString(R.string.my_health_start_moreThanOneYearAgo))
        waitForText("Patient is still in the onboarding flow")
        compose.onNodeWithText(app.getString(R.string.my_health_start_justStarting)).assertExists()
        // The record still holds the old group, and the screen still shows the old answer.
        assertEquals("justStarting", patient.get("startTherapyGroup").asString)

        patient.addProperty("onboardingInProgress", false)
        // The flag is cleared first, so the repeated call succeeds and the new answer is shown.
        health.onActivity { it.remakeServerCall() }
        waitForText(app.getString(R.string.my_health_start_moreThanOneYearAgo))
    }
}
