/*
 * Exercises the My Options device-control screen against an in-memory As11Machine stub, under
 * Robolectric. Before each test, openMyOptions picks the layout version through the app preference
 * and pairs the stub. It then launches therapy control in STANDBY and opens My Options, waiting
 * for the initial "5 min" ramp time. Tests change settings through the UI, then check the stub's
 * settings JSON and its log of called methods. The V2 and V3 tests first tear down and reopen in
 * that layout, and the machine is forgotten after every test. The rounding test calls
 * EvaluateMyOptionsUseCase directly, with no screen involved.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.devicecontrol.MyOptions.Section.ControlGroup.Control.Condition.Operator
import com.dorvedor.mon.forgetMachine
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.pairMachine
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.usecase.EvaluateMyOptionsUseCase
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlSleepWellTextTestTag
import com.dorvedor.stubs.device.As11Machine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyOptionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val component get() = RMONApplication.appComponent()
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own stub, and
     * settings changed in one test do not carry into the next.
     */
    private val machine = As11Machine("00:11:22:33:44:88", "4821", ByteArray(0))
    /**
     * Set by openMyOptions. reopenMyOptions closes it before a new scenario replaces it.
     */
    private lateinit var therapyControl: ActivityScenario<TherapyControlActivity>

    /** The machine paired and connected, therapy control open as the device check opens it, then My Options. */
    @Before
    fun openMyOptions() = openMyOptions(DeviceControlMetadata.Version.V1)

    private fun openMyOptions(version: DeviceControlMetadata.Version) {
        // Written before pairing and launch, so the screens opened below see this version.
        component.appPreferences.deviceControlMetadata = DeviceControlMetadata(true, version)
        pairMachine(machine)
        therapyControl = ActivityScenario.launch(
            Intent(app, TherapyControlActivity::class.java).putExtra(TherapyControlActivity.EXTRA_THERAPY_STATE, TherapyState.STANDBY)
        )
        waitForText("My Options")
        compose.onNodeWithText("My Options").performClick()
        // "5 min" is the ramp time shown before any change. pickRampTime's default from argument
        // relies on it.
        waitForText("5 min")
        assertBelowTheBar("My Options", text(R.string.device_control_comfort_header))
    }

    /** The screen's first text lies below the top bar's [title]. */
    private fun assertBelowTheBar(title: String, first: String) {
        // Both bounds are in root coordinates. For example, with the bar ending at 120 px, a first
        // text whose top is at 120 or lower on screen passes, while one at 100 px would sit under
        // the bar and fail.
        val bar = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        assertTrue(compose.onNodeWithText(first).fetchSemanticsNode().boundsInRoot.top >= bar.bottom)
    }

    /** My Options opened again in [version], the machine's settings as they are. */
    private fun reopenMyOptions(version: DeviceControlMetadata.Version) {
        // The same machine object is paired again, so whatever was written to its settings before
        // stays in place.
        forgetMachine()
        therapyControl.close()
        openMyOptions(version)
    }

    @After
    fun letGo() = forgetMachine()

    /** With [runClock], Compose's clock runs on too, for the PTCS sheet's timed loading screens. */
    private fun waitForText(text: String, runClock: Boolean = false) = idleUntil {
        // Each poll advances Compose's main clock by 100 ms before checking again.
        if (runClock) compose.mainClock.advanceTimeBy(100)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun text(id: Int) = app.getString(id)

    /**
     * from must be the ramp text currently shown, because it is clicked to open the choices. After
     * one change the caller passes the new value, as the hide-rule step passes 15 min.
     */
    private fun pickRampTime(label: String, from: Int = R.string.device_control_ramp_time_5_min) {
        compose.onNodeWithText(text(from)).performClick()
        waitForText(label)
        compose.onNodeWithText(label).performClick()
        waitForText(label)
    }

    @Test
    fun theMachinesSettingsAreShownChangedWithinTheirRulesAndApplied() {
        // "4.0" is the start pressure shown. Clicking it opens a picker where 6 is chosen and
        // confirmed with OK, after which the field reads "6.0".
        waitForText("4.0")
        pickRampTime(text(R.string.device_control_ramp_time_15_min))
        compose.onNodeWithText("4.0").performClick()
        waitForText("6")
        compose.onNodeWithText("6").performClick()
        compose.onNodeWithText(text(R.string.target_pickerdialog_button_ok)).performClick()
        waitForText("6.0")

        compose.onNodeWithText(text(R.string.device_control_ramp_time_apply)).performClick()
        waitForText(text(R.string.device_controls_snackbar_title))
        // After Apply, the stub must hold ramp 15 and start pressure 6.0, keep its serial number
        // unchanged, and mark the profile source with the MYAIR tag.
        assertEquals(15.0, machine.settings["RampTime"].asDouble, 0.0)
        assertEquals(6.0, machine.settings["StartPressure"].asDouble, 0.0)
        assertEquals("22255109940", machine.settings["SerialNumber"].asString)
        assertEquals(SourceTag.MYAIR.source, machine.settings.getAsJsonObject("SettingProfiles").getAsJsonObject("Attributes")["Source"].asString)

        // Ramp off hides the start pressure (the control's hide rule).
        pickRampTime(text(R.string.device_control_ramp_time_off), R.string.device_control_ramp_time_15_min)
        idleUntil { compose.onAllNodesWithText("6.0").fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodesWithText("6.0").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aRuleComparesAValueWithMoreDecimalsRoundedToOne() {
        // The rule must treat 4.25 as greater than 4.2. If 4.25 rounded to one decimal came out as
        // 4.2, GREATER_THAN would compare 4.2 with 4.2 and be false.
        assertTrue(EvaluateMyOptionsUseCase()(4.25, Operator.GREATER_THAN, 4.2))
    }

    @Test
    fun settingsChangedOnTheMachineMeanwhileAreAConflictThatReloads() {
        pickRampTime(text(R.string.device_control_ramp_time_15_min))
        // The machine's ramp is changed behind the app's back after the user's edit. Apply then
        // shows the conflict message, and its action reloads the machine's 30 min value. The
        // absence of SetFgSettings in the stub's call log shows nothing was written.
        machine.settings.addProperty("RampTime", 30)
        compose.onNodeWithText(text(R.string.device_control_ramp_time_apply)).performClick()
        waitForText(text(R.string.arp_settings_msg3))
        compose.onNodeWithText(text(R.string.arp_settings_msg4)).performClick()
        waitForText(text(R.string.device_control_ramp_time_30_min))
        assertFalse("SetFgSettings" in machine.methods)
    }

    @Test
    fun backWithUnsavedChangesAsksAndDiscardingLeavesTheMachineAsItWas() {
        pickRampTime(text(R.string.device_control_ramp_time_15_min))
        // Back goes to the therapy control activity that hosts My Options. Dismissing the
        // unsaved-changes dialog discards the edit, so reopening shows the original 5 min again.
        therapyControl.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.device_control_dialog_unsaved_changes_body))
        compose.onNodeWithText(text(R.string.device_control_dialog_unsaved_changes_dismiss_button_text)).performClick()
        waitForText(text(R.string.device_controls_title))
        assertFalse("SetFgSettings" in machine.methods)

        compose.onNodeWithText("My Options").performClick()
        waitForText(text(R.string.device_control_ramp_time_5_min))
    }

    @Test
    fun therapyStartedOnTheMachineWhileEditingAsksAndContinuesToTherapyControl() {
        // The stub switches to therapy while My Options is open. The dialog's button leads to
        // therapy control, recognised by its sleep-well text tag.
        machine.fgState = "THERAPY"
        waitForText(text(R.string.device_control_dialog_therapy_detected_body))
        compose.onNodeWithText(text(R.string.device_control_dialog_therapy_detected_dismiss_button_text)).performSemanticsAction(SemanticsActions.OnClick)
        idleUntil { compose.onAllNodesWithTag(TherapyControlSleepWellTextTestTag).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithTag(TherapyControlSleepWellTextTestTag).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun version2ShowsAGridWhoseControlsDetailChangesASettingThatIsApplied() {
        // In V2, the ramp label opens the control's own detail screen, whose first option must sit
        // below that screen's bar. Back returns to the grid with 15 min still shown, so the choice
        // is kept rather than discarded, and Apply writes it.
        reopenMyOptions(DeviceControlMetadata.Version.V2)
        waitForText(text(R.string.device_control_discard_button))
        compose.onNodeWithText(text(R.string.device_control_ramp_time_label)).performClick()
        waitForText(text(R.string.device_control_ramp_time_15_min))
        assertBelowTheBar(text(R.string.device_control_ramp_time_label), text(R.string.device_control_ramp_time_off))
        compose.onNodeWithText(text(R.string.device_control_ramp_time_15_min)).performClick()
        therapyControl.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.device_control_discard_button))
        compose.onNodeWithText(text(R.string.device_control_ramp_time_15_min)).assertExists()
        compose.onNodeWithText(text(R.string.device_control_ramp_time_apply)).performClick()
        waitForText(text(R.string.device_controls_snackbar_title))
        assertEquals(15.0, machine.settings["RampTime"].asDouble, 0.0)
    }

    @Test
    fun version3ListsTheMachinesSettingsAndAChangeIsApplied() {
        // The same edit as V2, but every wait runs Compose's clock, as V3's screens need.
        reopenMyOptions(DeviceControlMetadata.Version.V3)
        compose.onNodeWithText(text(R.string.device_control_ramp_time_label)).performClick()
        waitForText(text(R.string.device_control_ramp_time_15_min), runClock = true)
        compose.onNodeWithText(text(R.string.device_control_ramp_time_15_min)).performClick()
        therapyControl.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.device_control_ramp_time_apply), runClock = true)
        compose.onNodeWithText(text(R.string.device_control_ramp_time_apply)).performClick()
        waitForText(text(R.string.device_controls_snackbar_title), runClock = true)
        assertEquals(15.0, machine.settings["RampTime"].asDouble, 0.0)
    }

    @Test
    fun version3sPtcsSheetsApplyWritesTheRecommendationToTheMachine() {
        // PTCS offered, not yet on: what the recommendation modal keeps when PTCS is turned off.
        component.appPreferences.putString(
            "com.dorvedor.mon.app.preferences.ptcs_device_control_settings",
            """{"isEnabled":true,"hasUserOptedIn":false,"recommendation":{"rampTime":20}}""",
        )
        // The preference is written before reopening, so the V3 screen reads this PTCS state when
        // it opens. Turning PTCS on shows the recommendation, and applying it must write its
        // rampTime of 20 to the machine with the MYAIR source tag.
        reopenMyOptions(DeviceControlMetadata.Version.V3)
        waitForText(text(R.string.device_control_ptcs_card_title), runClock = true)
        compose.onNodeWithText(text(R.string.device_control_ptcs_on)).performClick()
        waitForText(text(R.string.device_control_ptcs_recommendation_title), runClock = true)
        compose.onNodeWithText(text(R.string.device_control_ptcs_apply)).performClick()
        // The clock is advanced on every poll until the stub reports the new ramp.
        idleUntil { compose.mainClock.advanceTimeBy(100); machine.settings["RampTime"].asInt == 20 }
        assertEquals(20, machine.settings["RampTime"].asInt)
        assertEquals(SourceTag.MYAIR.source, machine.settings.getAsJsonObject("SettingProfiles").getAsJsonObject("Attributes")["Source"].asString)
        waitForText(text(R.string.device_control_ramp_time_20_min), runClock = true)
    }
}
