/*
 * Checks where each launch-screen action of the dashboard leads, and that several of the target
 * screens open with their expected content. Every scenario goes through launch, so the @After hook
 * closes all of them, including intents launched later from recorded starts. The main test runs
 * each Action.ScreenName through its handler inside the dashboard activity, records the intent
 * Robolectric saw and compares the whole table. The streak test launches the same streak intent
 * twice, changing the server's answer in between.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.dashboard.card.Action
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.featuresplash.FeatureSplashActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.ui.common.jsoncontent.JsonContentBaseActivity
import com.dorvedor.ui.common.jsoncontent.JsonContentConfig
import com.google.gson.JsonNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LaunchScreenTest : OnBackEnd() {
    /**
     * Every scenario opened in a test; they are all closed together afterwards so that no activity
     * outlives its test.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
    }

    /**
     * Records the scenario and returns it unchanged, so calls such as onActivity can be chained
     * onto it.
     */
    private fun <A : android.app.Activity> launch(scenario: ActivityScenario<A>) = scenario.also { scenarios += it }

    /**
     * The streak card's tag is the readiness marker: once it is in the tree, the dashboard has
     * rendered its cards.
     */
    private fun dashboard() = launch(ActivityScenario.launch(DashboardActivity::class.java)).also {
        idleUntil { compose.onAllNodesWithTag("card_streak").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aLaunchScreenActionOpensItsScreen() {
        val tab = dashboard()
        compose.onNodeWithTag("button_goal_open").performScrollTo().performClick()
        // Only the simple class name is compared, taken after the last dot.
        assertEquals("GoalTrackingCalendarActivity", nextStarted().component?.shortClassName?.substringAfterLast('.'))

        val opened = mutableMapOf<Action.ScreenName, Intent?>()
        // The handlers run inside onActivity because each one starts its screen from the given
        // activity.
        tab.onActivity { activity ->
            Action.ScreenName.entries.forEach { name ->
                Action.LaunchScreen(name.name, name, Transition.Push).launchScreenAction.handleActionInActivity(activity, null) {}
                // nextStartedActivity pops the queue, so each name records only its own start. The
                // value is null when the handler starts nothing, which is what the Unknown and
                // TherapyDataDetails entries expect.
                opened[name] = shadowOf(app).nextStartedActivity
            }
        }
        // The whole map is compared, so a new ScreenName entry fails this test until it is listed
        // here with its target. DeviceControl and DeviceControlMyOptions share one target.
        assertEquals(
            mapOf(
                "GoalDetails" to "JsonContentActivity", "ScoreDetails" to "ScoreDetailsActivity", "MyAchievements" to "MyAchievementsActivity",
                "Coaching" to "CoachingTabActivity", "MaskMagnetInformation" to "MaskMagnetInformationActivity",
                "GoalCalendar" to "GoalTrackingCalendarActivity", "NightOwlSetup" to "StartNewSleepTestActivity",
                "SleepStages" to "SleepStageSummaryActivity", "SplashScreen" to "FeatureSplashActivity", "PreTherapyToTherapy" to "HipaaFlowActivity",
                "PreTherapyTestFailureMitigation" to "SleepTestFailureMitigationActivity",
                "DeviceControlMyOptions" to "TherapyControlDeviceCheckActivity",
                "DeviceControlPTCSRecommendation" to "DeviceSettingRecommendationModalActivity",
                "DeviceControlPTCSLearnMore" to "TherapyControlActivity", "DeviceControl" to "TherapyControlDeviceCheckActivity",
                "ActivateSleepTest" to "PostAuthActivity", "VirtualCoach" to "VirtualCoachActivity", "Unknown" to null,
                "TherapyDataDetails" to null, "StreakDetails" to "StreakDetailsActivity", "Dawn" to "DashboardActivity",
                "EquipmentFirstReplacement" to "EquipmentActivity"
            ),
            opened.entries.associate { (name, intent) -> name.name to intent?.component?.className?.substringAfterLast('.') }
        )
        // The transition given to the LaunchScreen action travels with the intent as a
        // serializable extra.
        assertEquals(Transition.Push, opened[Action.ScreenName.ScoreDetails]?.getSerializableExtra("com.dorvedor.mon.ui.base.transition_type"))
        // Dawn reopens the dashboard itself, and this boolean extra tells that start apart from a
        // plain launch.
        assertEquals(true, opened[Action.ScreenName.Dawn]?.getBooleanExtra("com.dorvedor.mon.presentation.workflow.patient.dashboard.dawn_launch", false))

        // The goal details: the bundled content, light, under the title the handler names by number
        val goal = JsonContentConfig.fromJson(opened[Action.ScreenName.GoalDetails]!!.getStringExtra(JsonContentBaseActivity.EXTRA_CONFIG)!!)
        // Compared with equals, so the asset path, the title resource and the theme flag must all
        // match.
        assertEquals(JsonContentConfig("Goal/goal_details.json", titleResId = R.string.goal_calendar_details, lightTheme = true), goal)
        // The recorded GoalDetails intent is launched for real to check the screen built from that
        // config.
        launch(ActivityScenario.launch<android.app.Activity>(opened[Action.ScreenName.GoalDetails]))
        waitForText(app.getString(R.string.goal_details_title))

        // The splash screen action hands on its feature
        tab.onActivity { Action.LaunchSplashScreen("splash", "direct", null).launchScreenAction.handleActionInActivity(it, null) {} }
        val splash = nextStarted()
        assertEquals("direct", splash.getStringExtra(FeatureSplashActivity.EXTRA_FEATURE))
        launch(ActivityScenario.launch<android.app.Activity>(splash))
        waitForText(app.getString(R.string.feature_splash_title))

        // A recorded intent can be launched after the fact; the screen shows that it opened by
        // displaying its title string.
        launch(ActivityScenario.launch<android.app.Activity>(opened[Action.ScreenName.PreTherapyTestFailureMitigation]))
        waitForText(app.getString(R.string.pre_therapy_test_failure_mitigation_title_7))

        launch(ActivityScenario.launch<android.app.Activity>(opened[Action.ScreenName.MaskMagnetInformation])).onActivity {
            // This screen is built from views, so the link text is read through findViewById and
            // not through the Compose tree.
            assertEquals(it.getString(R.string.global_ama_how_it_works), it.findViewById<TextView>(R.id.mask_magnet_link)!!.text.toString())
        }

        // The HIPAA flow is the post-sign-in steps from the HIPAA pitch
        launch(ActivityScenario.launch<android.app.Activity>(opened[Action.ScreenName.PreTherapyToTherapy]))
        // Opening this flow starts the next screen at once, and that start is captured here
        // without being run.
        val steps = nextStarted()
        assertEquals("PostAuthActivity", steps.component?.className?.substringAfterLast('.'))
        // The step extra is compared through its string form.
        assertEquals("HipaaPitch", steps.getSerializableExtra("postauth_step").toString())
    }

    @Test
    fun streakDetailsShowTheStreakOfTheServer() {
        dashboard()
        compose.onNodeWithTag("button_streak_open").performScrollTo().performClick()
        val streak = nextStarted()
        // The intent is kept so that the same screen can be launched again after the server's data
        // changes.
        launch(ActivityScenario.launch<android.app.Activity>(streak))
        waitForText(app.getString(R.string.streak_details_current, 5))
        compose.onNodeWithText(app.getString(R.string.streak_details_period, "2024-05-27", "2024-05-31")).assertExists()
        compose.onNodeWithText(app.getString(R.string.streak_details_longest, 12)).assertExists()
        compose.onNodeWithText(app.getString(R.string.streak_details_freeze, 1, 2)).assertExists()
        compose.onNodeWithText(app.getString(R.string.streak_details_unqualified, "2024-05-26", "missed")).assertExists()

        // A patient without a streak: the server answers none
        server.state.getAsJsonObject("getPatientWrapper").add("streakDetails", JsonNull.INSTANCE)
        // The same intent is launched again, so the screen must query the server afresh and not
        // reuse the earlier answer, and must then show its error node.
        launch(ActivityScenario.launch<android.app.Activity>(streak))
        idleUntil { compose.onAllNodesWithTag("StreakError").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.streak_details_none)).assertExists()
    }
}
