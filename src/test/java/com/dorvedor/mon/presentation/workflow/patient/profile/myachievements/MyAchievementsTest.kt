package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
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
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAchievementsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val server = BackendServer().start()
    private val notificationIds get() =
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonArray("notifications").map { it.asJsonObject.get("id").asString }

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

    @Test
    fun theListFromTheProfileOpensAnAchievementWithoutClearingNotifications() {
        val hub = ActivityScenario.launch(UserProfileActivity::class.java)
        idleUntil { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.profile_achievements)))
        click(app.getString(R.string.profile_achievements))
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        hub.close()
        assertEquals(MyAchievementsActivity::class.java.name, intent!!.component?.className)
        ActivityScenario.launch<Activity>(intent!!)

        click("First night")
        shown("Used therapy for one night")
        compose.onNodeWithContentDescription(app.getString(R.string.top_bar_navigate_back)).performClick()
        shown("First night")
        compose.onNodeWithText("Used therapy for one night").assertDoesNotExist()
        assertEquals(listOf("n-1"), notificationIds)
    }

    @Test
    fun theEarnedScreenOfAnAchievementPushClearsItsNotificationAndClosesOnDone() {
        val earned = AchievementData("ach-1", "n-1", "First night", "Used therapy for one night", null, LocalDate.of(2024, 1, 4).toDate())
        val screen = ActivityScenario.launch<Activity>(
            Intent(app, MyAchievementsActivity::class.java).putExtra("EXTRA_ACHIEVEMENT_DATA", earned)
        )
        shown("Used therapy for one night")
        idleUntil { notificationIds.isEmpty() }
        assertEquals(emptyList<String>(), notificationIds)
        lateinit var activity: Activity
        screen.onActivity { activity = it }
        click(app.getString(R.string.achievement_earned_done))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
