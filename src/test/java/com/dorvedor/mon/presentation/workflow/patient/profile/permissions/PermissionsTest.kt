/*
 * Tests the permissions screen opened from settings. The products-and-services toggle is saved to
 * the patient's marketingOptIn, while the screenshots toggle is kept in the app's preferences and
 * shows a warning. Both toggles read back as on after the activity is recreated.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.permissions

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PermissionsTest : OnBackEnd() {
    /**
     * Each row's switch carries the tag "switch:" plus the row's label, so a switch is found by
     * the string resource of its row.
     */
    private fun switch(row: Int) = compose.onNodeWithTag("switch:${app.getString(row)}")

    /**
     * waitUntil throws if no such switch appears within 5000 ms.
     */
    private fun waitForSwitch(row: Int) =
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("switch:${app.getString(row)}").fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun fromSettingsTheMarketingToggleIsSavedAndTheScreenshotsToggleKeptOnThePhone() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(R.string.permissions))
        assertEquals(PermissionsActivity::class.java.name, openStarted())

        waitForSwitch(R.string.profile_permissions_allow_personalized_coaching)
        switch(R.string.profile_products_and_services).assertIsOff().performClick()
        idleUntil { patient.get("marketingOptIn").asBoolean }
        // assertIsEnabled throws until the screenshots switch is enabled; runCatching turns each
        // throw into another try until the 5000 ms run out.
        compose.waitUntil(5_000) { runCatching { switch(R.string.ENABLE_SCREENSHOTS).assertIsEnabled() }.isSuccess }
        switch(R.string.ENABLE_SCREENSHOTS).assertIsOff().performClick()
        waitForText(app.getString(R.string.SCREENSHOTS_ENABLED_WARNING))
        assertTrue(RMONApplication.appComponent().appPreferences.getBoolean("com.dorvedor.mon.app.preferences.screenshots_enabled"))

        // recreate rebuilds the activity, so both switches must be read back from stored values
        // rather than kept in memory.
        screen.recreate()
        waitForSwitch(R.string.profile_products_and_services)
        idleUntil { runCatching { switch(R.string.profile_products_and_services).assertIsOn() }.isSuccess }
        switch(R.string.ENABLE_SCREENSHOTS).assertIsOn()
        // The record is expected to hold smartCoachingEnabled as true, though the test never
        // touched that switch.
        assertEquals(true, patient.get("smartCoachingEnabled").asBoolean)
    }
}
