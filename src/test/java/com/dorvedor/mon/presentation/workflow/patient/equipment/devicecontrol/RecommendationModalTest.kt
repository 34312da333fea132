package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.bluetooth
import com.dorvedor.mon.finished
import com.dorvedor.mon.forgetMachine
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.pairMachine
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlDeviceCheckActivity
import com.dorvedor.stubs.device.As11Machine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The recommendation modal and the PTCS turn-off modal against the machine and back-end stand-ins. */
class RecommendationModalTest : OnBackEnd() {
    /**
     * A getter, so each use asks the application for its current component instead of holding one
     * from construction.
     */
    private val component get() = RMONApplication.appComponent()
    /**
     * One machine per test instance; the assertions read its settings and the methods called on
     * it.
     */
    private val machine = As11Machine("00:11:22:33:44:89", "4821", ByteArray(0))

    /** Signed in, My Options of version 3, the machine paired and connected. */
    @Before
    fun connect() {
        // The modal tests run against version 3; the My Options test overwrites this with version
        // 1.
        component.appPreferences.deviceControlMetadata = DeviceControlMetadata(true, DeviceControlMetadata.Version.V3)
        pairMachine(machine)
    }

    @After
    fun letGo() = forgetMachine()

    /**
     * Read from server.state at every call, so it shows the status after the modal's requests.
     */
    private fun recommendation() = server.state.getAsJsonArray("getDeviceSettingsRecommendations")[0].asJsonObject

    /** Waits for [scenario]'s screen to close; fails if it stays. */
    private fun closes(scenario: ActivityScenario<Activity>) {
        // Compose's clock runs on too: a screen may close from a recomposition (LaunchedEffect).
        idleUntil { ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS); compose.mainClock.advanceTimeByFrame(); finished(scenario) }
        // Checked again after the wait, so a screen that never closed fails here.
        assertTrue(finished(scenario))
    }

    /** Opened as the dashboard's PTCS recommendation action opens it. */
    private fun openModal(): ActivityScenario<Activity> = ActivityScenario.launchActivityForResult(
        Intent(app, DeviceSettingRecommendationModalActivity::class.java).putExtra(
            "com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.extra_launch_args",
            RecommendationLaunchArgs.RecommendationLaunchArgsBuilder(
                RecommendationImageArgs.RecommendationImageArgsBuilder("${server.url}v1/device_control/ptcs_notification.png"),
                DeviceSettingsRecommendationType.PTCS,
            ),
        )
    )

    @Test
    fun acceptingAppliesTheRecommendationToTheMachineAndTheBackEnd() {
        val modal = openModal()
        waitForText(app.getString(R.string.device_setting_recommendation_title))
        waitForText(app.getString(R.string.device_control_ramp_time_label))
        compose.onNodeWithText(app.getString(R.string.device_setting_recommendation_accept_button)).performClick()
        closes(modal)
        // Accepting writes the recommended ramp time of 20 to the machine and marks its setting
        // profile with the PTCS source.
        assertEquals(20, machine.settings["RampTime"].asInt)
        assertEquals(SourceTag.PTCS.source, machine.settings.getAsJsonObject("SettingProfiles").getAsJsonObject("Attributes")["Source"].asString)
        // The server's recommendation becomes enabled once applied. The modal then returns
        // RESULT_OK with APPLIED as its result extra.
        assertEquals("enabled", recommendation()["status"].asString)
        assertEquals(Activity.RESULT_OK, modal.result.resultCode)
        assertEquals(DeviceSettingRecommendationModalResult.APPLIED, modal.result.resultData.getSerializableExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT))
    }

    @Test
    fun decliningLeavesTheMachineAsItWas() {
        val modal = openModal()
        waitForText(app.getString(R.string.device_control_ramp_time_label))
        compose.onNodeWithText(app.getString(R.string.device_setting_recommendation_cancel_button)).performClick()
        closes(modal)
        // Declining must never call SetFgSettings, so the machine's settings stay as paired.
        assertFalse("SetFgSettings" in machine.methods)
        assertEquals(DeviceSettingRecommendationModalResult.DECLINED, modal.result.resultData.getSerializableExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT))
    }

    @Test
    fun withoutAMachineTheModalClosesAsFailedAndNothingIsWritten() {
        // Unpairs before the modal opens, so it finds no machine; @After still calls forgetMachine
        // afterwards.
        forgetMachine()
        val modal = openModal()
        closes(modal)
        assertEquals(DeviceSettingRecommendationModalResult.FAILED, modal.result.resultData.getSerializableExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT))
        // With nothing applied, the server's status stays at its seeded pending.
        assertEquals("pending", recommendation()["status"].asString)
        assertFalse("SetFgSettings" in machine.methods)
    }

    @Test
    fun turningPtcsOffGivesTheMachineBackItsEarlierSettings() {
        val modal = openModal()
        waitForText(app.getString(R.string.device_control_ramp_time_label))
        compose.onNodeWithText(app.getString(R.string.device_setting_recommendation_accept_button)).performClick()
        closes(modal)
        // The same accept path as above first sets the ramp time to 20, so that the turn-off has a
        // change to undo.
        assertEquals(20, machine.settings["RampTime"].asInt)

        val turnOff = ActivityScenario.launch<Activity>(Intent(app, PtcsTurnOffModalActivity::class.java))
        waitForText(app.getString(R.string.ptcs_turn_off_confirm))
        compose.onNodeWithText(app.getString(R.string.ptcs_turn_off_confirm)).performClick()
        closes(turnOff)
        // Turning off restores the ramp time from before acceptance, 5, and marks the server
        // recommendation disabled.
        assertEquals(5, machine.settings["RampTime"].asInt)
        assertEquals("disabled", recommendation()["status"].asString)
    }

    @Test
    fun theMyOptionsActionOpensTherapyControlOnMyOptionsAfterTheDeviceCheck() {
        // Overrides the version 3 set by @Before, so this test sees My Options of version 1.
        component.appPreferences.deviceControlMetadata = DeviceControlMetadata(true, DeviceControlMetadata.Version.V1)
        val extras = TherapyControlActivity.routeExtras(NavigationRoute.MY_OPTIONS, null)
        ActivityScenario.launch<Activity>(Intent(app, TherapyControlDeviceCheckActivity::class.java).putExtras(extras))
        // The device check screen forwards to therapy control on its own; that start is captured
        // and then launched by hand.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TherapyControlActivity::class.java.name, started.component?.className)
        ActivityScenario.launch<Activity>(started)
        // The 5-minute label matches the ramp time of 5 that the machine has before any
        // recommendation is applied.
        waitForText(app.getString(R.string.device_control_ramp_time_5_min))
        compose.onNodeWithText(app.getString(R.string.device_control_ramp_time_5_min)).assertExists()
    }
}
