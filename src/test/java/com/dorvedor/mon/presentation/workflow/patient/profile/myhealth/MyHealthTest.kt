package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyHealthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val server = BackendServer().start()
    private val patient get() = server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient")

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    private fun shown(text: String) = idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        shown(text)
        compose.onNodeWithText(text).performClick()
    }

    /** My health from the profile hub's row. */
    private fun openFromProfile(): ActivityScenario<Activity> {
        val hub = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_my_health))
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        hub.close()
        assertEquals(MyHealthActivity::class.java.name, intent!!.component?.className)
        return ActivityScenario.launch(intent!!)
    }

    @Test
    fun aChangedAnswerIsSavedAndReadBack() {
        val screen = openFromProfile()
        shown(app.getString(R.string.my_health_start_justStarting))
        compose.onNodeWithText("12.5").assertExists()
        click(app.getString(R.string.my_health_test_home))
        click(app.getString(R.string.my_health_test_lab))
        idleUntil { patient.get("sleepTestType").asString == "lab" }
        assertEquals("lab", patient.get("sleepTestType").asString)
        screen.close()

        ActivityScenario.launch(MyHealthActivity::class.java)
        shown(app.getString(R.string.my_health_test_lab))
        compose.onNodeWithText(app.getString(R.string.my_health_start_justStarting)).assertExists()
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheAnswer() {
        ActivityScenario.launch(MyHealthActivity::class.java)
        shown(app.getString(R.string.my_health_start_justStarting))
        patient.addProperty("onboardingInProgress", true)
        click(app.getString(R.string.my_health_start_justStarting))
        click(app.getString(R.string.my_health_start_moreThanOneYearAgo))
        shown("Patient is still in the onboarding flow")
        compose.onNodeWithText(app.getString(R.string.my_health_start_justStarting)).assertExists()
        assertEquals("justStarting", patient.get("startTherapyGroup").asString)
    }
}
