/*
 * Covers the device check started from the equipment tab's device-control card, and the therapy
 * control screen it leads to. Robolectric only records started activities. Each step therefore
 * reads the recorded intent, checks its target class and launches it with ActivityScenario. Tests
 * pair the machine as they need it and break the link through the accessory manager. They then
 * read back the machine's state and called methods; @After forgets the machine.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.bluetooth
import com.dorvedor.mon.forgetMachine
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.pairMachine
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.TherapyControlCardTestTag
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.SignedInEquipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlPowerStripTestTag
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlSleepWellTextTestTag
import com.dorvedor.stubs.device.As11Machine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TherapyControlTest : SignedInEquipment() {
    private val component get() = RMONApplication.appComponent()
    private val machine = As11Machine("00:11:22:33:44:77", "4821", ByteArray(0))

    @After
    fun letGo() = forgetMachine()

    private fun pairMachine() = pairMachine(machine)

    /**
     * Launched on the first openDeviceCheck and reused, so a second check in the same test taps
     * the card on the same tab.
     */
    private var equipmentTab: ActivityScenario<EquipmentActivity>? = null

    /** The equipment tab's device-control card, and the device check it starts. */
    private fun openDeviceCheck(): ActivityScenario<TherapyControlDeviceCheckActivity> {
        if (equipmentTab == null) equipmentTab = ActivityScenario.launch(EquipmentActivity::class.java)
        // The card appears only after the tab has loaded, so this waits up to 5 seconds. It may
        // lie below the visible area, hence the scroll before the click.
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TherapyControlCardTestTag).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(TherapyControlCardTestTag).performScrollTo().performClick()
        compose.waitForIdle()
        // nextStartedActivity also removes the intent from Robolectric's record, so each later
        // read sees only screens started afterwards.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TherapyControlDeviceCheckActivity::class.java.name, started.component?.className)
        return ActivityScenario.launch(started)
    }

    private fun assertFinishes(check: ActivityScenario<TherapyControlDeviceCheckActivity>) {
        // The check must be finishing by now. Closing the scenario releases it before the next
        // launch.
        check.onActivity { assertTrue(it.isFinishing) }
        check.close()
    }

    @Test
    fun theDeviceCheckSendsAnUnpairedMachineToBluetoothSetupAndStopsAtAnUnconnectedOne() {
        val unpaired = openDeviceCheck()
        waitForText(app.getString(R.string.arp_switchpatient_not_paired_desc))
        // OK on the not-paired notice must open manual Bluetooth setup at its last step and finish
        // the check.
        compose.onNodeWithText(app.getString(R.string.arp_settings_status_okay)).performClick()
        compose.waitForIdle()
        val setup = shadowOf(app).nextStartedActivity
        assertEquals(BluetoothSetupManualActivity::class.java.name, setup.component?.className)
        assertTrue(setup.getBooleanExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, false))
        assertFinishes(unpaired)

        pairMachine()
        // disconnect suspends, hence runBlocking. The status is then polled until it reports not
        // connected, so the next check sees the dropped link.
        runBlocking { component.accessoryManager.disconnect(bluetooth.connectedDevice!!.deviceId, true) }
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isConnected() == false }
        val unconnected = openDeviceCheck()
        waitForText(app.getString(R.string.arp_settings_msg10))
        compose.onNodeWithText(app.getString(R.string.arp_settings_status_okay)).performClick()
        compose.waitForIdle()
        // With the machine paired but not connected, OK starts nothing. The record is empty here
        // because the setup intent was already taken above.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFinishes(unconnected)
    }

    @Test
    fun thePowerButtonStartsAndStopsTherapyOnTheMachine() {
        pairMachine()
        val connected = openDeviceCheck()
        // A connected machine needs no dialog: the check starts therapy control itself, in
        // STANDBY, and finishes.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TherapyControlActivity::class.java.name, started.component?.className)
        assertEquals(TherapyState.STANDBY, started.getSerializableExtra(TherapyControlActivity.EXTRA_THERAPY_STATE))
        assertFinishes(connected)
        ActivityScenario.launch<TherapyControlActivity>(started)

        // The power button is found as the clickable node whose parent carries the power-strip
        // tag.
        val power = hasClickAction() and hasParent(hasTestTag(TherapyControlPowerStripTestTag))
        compose.waitUntil(5_000) { compose.onAllNodes(power).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(power).performClick()
        idleUntil { machine.fgState == "THERAPY" }
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TherapyControlSleepWellTextTestTag).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(power).performClick()
        idleUntil { machine.fgState == "STANDBY" }
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TherapyControlSleepWellTextTestTag).fetchSemanticsNodes().isEmpty() }
        // Each tap sent exactly one therapy call: start first, then stop.
        assertEquals(listOf("StartTherapy", "StopTherapy"), machine.methods.filter { "Therapy" in it })
    }

    @Test
    fun aMachineLostDuringTherapyControlIsToldAndItsOkClosesTheScreen() {
        pairMachine()
        val therapyControl = ActivityScenario.launch<TherapyControlActivity>(
            Intent(app, TherapyControlActivity::class.java).putExtra(TherapyControlActivity.EXTRA_THERAPY_STATE, TherapyState.STANDBY)
        )
        // Dropping the link with the screen open must raise the disconnected notice; its OK then
        // finishes the activity.
        runBlocking { component.accessoryManager.disconnect(bluetooth.connectedDevice!!.deviceId, true) }
        idleUntil { compose.onAllNodesWithText(app.getString(R.string.text_device_disconnected_device_control)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.ok)).performSemanticsAction(SemanticsActions.OnClick)
        var finishing = false
        // onActivity runs the block on the main thread before returning, so the flag is current at
        // each poll's check.
        idleUntil { therapyControl.onActivity { finishing = it.isFinishing }; finishing }
        assertTrue(finishing)
    }
}
