package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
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
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyNotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val patient get() = server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient")

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    private lateinit var screen: ActivityScenario<out Activity>

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): String? {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent!!.component?.className
    }

    private fun click(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    private fun switch(row: Int, index: Int) = compose.onAllNodesWithTag("switch:${app.getString(row)}")[index]

    @Test
    fun fromSettingsACoachingEmailToggleIsSavedAndReadBack() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(R.string.notification_settings))
        assertEquals(MyNotificationsActivity::class.java.name, openStarted())

        compose.waitUntil(5_000) { compose.onAllNodesWithTag("switch:${app.getString(R.string.recipe_213_notif_item_email)}").fetchSemanticsNodes().size == 2 }
        switch(R.string.recipe_213_notif_item_email, 0).assertIsOn().performClick()
        idleUntil { !patient.get("coachingEmailEnabled").asBoolean }
        switch(R.string.recipe_213_notif_item_email, 0).assertIsOff()
        assertEquals(true, patient.get("cleaningEmailEnabled").asBoolean)

        screen.recreate()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("switch:${app.getString(R.string.recipe_213_notif_item_email)}").fetchSemanticsNodes().size == 2 }
        switch(R.string.recipe_213_notif_item_email, 0).assertIsOff()
    }

    @Test
    fun withTheSystemsNotificationsOffAPushOptionIsNotTurnedOn() {
        patient.addProperty("coachingPushEnabled", false)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        screen = ActivityScenario.launch(MyNotificationsActivity::class.java)
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("switch:${app.getString(R.string.recipe_213_notif_item_push)}").fetchSemanticsNodes().isNotEmpty() }
        switch(R.string.recipe_213_notif_item_push, 0).assertIsOff().performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.notifications_system_disabled) }
        assertEquals(false, patient.get("coachingPushEnabled").asBoolean)
    }
}
