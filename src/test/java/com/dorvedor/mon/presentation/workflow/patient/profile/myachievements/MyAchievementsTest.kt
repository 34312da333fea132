/*
 * Tests of the achievements screen against OnBackEnd's data. When the screen is opened from the
 * profile list, it shows an achievement's detail and leaves notifications alone. When it is opened
 * with an achievement as an extra, it clears that achievement's notification and finishes on Done.
 * notificationIds is a getter, so every read, including those inside idleUntil, sees the current
 * wrapper state.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MyAchievementsTest : OnBackEnd() {
    private val notificationIds get() = wrapper.getAsJsonArray("notifications").map { it.asJsonObject.get("id").asString }

    @Test
    fun theListFromTheProfileOpensAnAchievementWithoutClearingNotifications() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        // performScrollToNode needs a scrollable node, so the test first waits for one to exist.
        // The achievements row may sit below the visible part of the profile.
        idleUntil { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.profile_achievements)))
        click(app.getString(R.string.profile_achievements))
        assertEquals(MyAchievementsActivity::class.java.name, openStarted())

        click("First night")
        waitForText("Used therapy for one night")
        compose.onNodeWithContentDescription(app.getString(R.string.top_bar_navigate_back)).performClick()
        waitForText("First night")
        // Back closes the detail and returns to the list inside the same activity, so the
        // description must be gone.
        compose.onNodeWithText("Used therapy for one night").assertDoesNotExist()
        // n-1 is still listed, because opening an achievement from the list does not clear its
        // notification.
        assertEquals(listOf("n-1"), notificationIds)
    }

    @Test
    fun theEarnedScreenOfAnAchievementPushClearsItsNotificationAndClosesOnDone() {
        // n-1 matches the notification id in the back-end data; opening this screen is expected to
        // remove it.
        val earned = AchievementData("ach-1", "n-1", "First night", "Used therapy for one night", null, LocalDate.of(2024, 1, 4).toDate())
        val screen = ActivityScenario.launch<Activity>(
            Intent(app, MyAchievementsActivity::class.java).putExtra("EXTRA_ACHIEVEMENT_DATA", earned)
        )
        waitForText("Used therapy for one night")
        idleUntil { notificationIds.isEmpty() }
        assertEquals(emptyList<String>(), notificationIds)
        // The activity is captured before Done so that isFinishing can still be read after the
        // click.
        lateinit var activity: Activity
        screen.onActivity { activity = it }
        click(app.getString(R.string.achievement_earned_done))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
