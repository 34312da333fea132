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
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.presentation.UiState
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

    /** Waits until the screen's view model holds the preferences that the stand-in answered. */
    private fun awaitPreferences() {
        var viewModel: MyNotificationsViewModel? = null
        screen.onActivity { viewModel = ViewModelProvider(it as MyNotificationsActivity, MyNotificationsViewModel.Factory)[MyNotificationsViewModel::class.java] }
        idleUntil { viewModel!!.myPreferencesDataViewState.value is UiState.Success }
        compose.waitForIdle()
    }

    private fun switch(row: Int, index: Int) = compose.onAllNodesWithTag("switch:${app.getString(row)}")[index]

    @Test
    fun fromSettingsACoachingEmailToggleIsSavedAndReadBack() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(R.string.notification_settings))
        assertEquals(MyNotificationsActivity::class.java.name, openStarted())

        awaitPreferences()
        switch(R.string.recipe_213_notif_item_email, 0).assertIsOn().performClick()
        idleUntil { !patient.get("coachingEmailEnabled").asBoolean }
        assertEquals(true, patient.get("cleaningEmailEnabled").asBoolean)

        screen.close()
        screen = ActivityScenario.launch(MyNotificationsActivity::class.java)
        awaitPreferences()
        switch(R.string.recipe_213_notif_item_email, 0).assertIsOff()
    }

    @Test
    fun withTheSystemsNotificationsOffAPushOptionIsNotTurnedOn() {
        patient.addProperty("coachingPushEnabled", false)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        screen = ActivityScenario.launch(MyNotificationsActivity::class.java)
        awaitPreferences()
        switch(R.string.recipe_213_notif_item_push, 0).assertIsOff().performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.notifications_system_disabled) }
        assertEquals(false, patient.get("coachingPushEnabled").asBoolean)
    }
}
