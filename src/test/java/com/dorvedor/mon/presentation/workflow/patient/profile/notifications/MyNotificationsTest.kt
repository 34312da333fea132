/*
 * Tests of the notification preferences screen. In the first test, an email toggle reached through
 * profile and settings is saved to the patient record and shows off after a relaunch. In the
 * second, a push toggle stays off, with a toast, while Android reports notifications disabled.
 * awaitPreferences must follow every launch, because the switches hold real values only once the
 * view model's state is Success.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import android.app.NotificationManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.presentation.UiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MyNotificationsTest : OnBackEnd() {
    /** Waits until the screen's view model holds the preferences that the stand-in answered. */
    private fun awaitPreferences() {
        var viewModel: MyNotificationsViewModel? = null
        // ViewModelProvider returns the instance already stored for the activity under this class,
        // so the test watches the screen's own view model, not a new one.
        screen.onActivity { viewModel = ViewModelProvider(it as MyNotificationsActivity, MyNotificationsViewModel.Factory)[MyNotificationsViewModel::class.java] }
        idleUntil { viewModel!!.myPreferencesDataViewState.value is UiState.Success }
        // waitForIdle lets Compose redraw with the loaded values before any switch is asserted.
        compose.waitForIdle()
    }

    /**
     * Switches are tagged "switch:" plus their row's label. index chooses among rows sharing that
     * label; for example, 0 selects the first email switch.
     */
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
        // The wait is on the record, and cleaningEmailEnabled staying true shows that the click
        // changed only the coaching preference.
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
        // Robolectric's NotificationManager shadow now answers that the app's notifications are
        // disabled.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        screen = ActivityScenario.launch(MyNotificationsActivity::class.java)
        awaitPreferences()
        switch(R.string.recipe_213_notif_item_push, 0).assertIsOff().performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.notifications_system_disabled) }
        // The record keeps coachingPushEnabled false, so the refused toggle sent no change.
        assertEquals(false, patient.get("coachingPushEnabled").asBoolean)
    }
}
