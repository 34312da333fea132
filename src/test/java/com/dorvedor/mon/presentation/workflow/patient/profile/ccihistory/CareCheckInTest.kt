package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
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
import com.google.gson.JsonArray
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
class CareCheckInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val server = BackendServer().start()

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

    private fun started(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun theLatestAnswersFromTheProfileLeadToTheirHistory() {
        val hub = ActivityScenario.launch(UserProfileActivity::class.java)
        idleUntil { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.profile_therapy_check_in)))
        click(app.getString(R.string.profile_therapy_check_in))
        val latest = started()
        hub.close()
        assertEquals(CCILatestResponseActivity::class.java.name, latest.component?.className)
        val screen = ActivityScenario.launch<Activity>(latest)

        shown("It fits well")
        compose.onNodeWithText("How is your mask?").assertExists()
        click(app.getString(R.string.cci_latest_response_view_history))
        val history = started()
        screen.close()
        assertEquals(CCIResponseHistoryActivity::class.java.name, history.component?.className)
        ActivityScenario.launch<Activity>(history)
        shown("It fits well")
        compose.onNodeWithText("How is your mask?").assertExists()
    }

    @Test
    fun withoutAnyCheckInTheScreenSaysSoAndOffersNoHistory() {
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("cciTherapyResponse").add("cciSurveys", JsonArray())
        ActivityScenario.launch(CCILatestResponseActivity::class.java)
        shown(app.getString(R.string.cci_history_message_no_cci_result))
        compose.onNodeWithText(app.getString(R.string.cci_history_message_no_cci_result)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cci_latest_response_view_history)).assertDoesNotExist()
    }
}
