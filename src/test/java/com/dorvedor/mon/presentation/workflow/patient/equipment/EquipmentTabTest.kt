/*
 * Runs on Robolectric with SignedInEquipment's setup and checks the equipment tab. It covers the
 * machine and mask summaries, their detail screens and the care screen, then the pair-Bluetooth
 * button on the machine screen. Each tap is followed by a check of the class of the screen it
 * started, so the taps and checks must keep this order.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.AboutEquipmentCareActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.SignedInEquipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask.MaskActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.MachineOverviewTestTag
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.MaskOverviewTestTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EquipmentTabTest : SignedInEquipment() {
    @Test
    fun theTabShowsTheMachineAndMaskStatusAndOpensTheirDetailsAndCare() {
        ActivityScenario.launch(EquipmentActivity::class.java)
        waitForText("AirSense 11")
        compose.onNodeWithText("Full face mask F20").assertExists()

        // The OnClick semantics action is invoked directly, so the click does not depend on an
        // injected touch landing on the node.
        compose.onNodeWithTag(MachineOverviewTestTag).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MachineActivity::class.java.name, nextStarted().component?.className)
        compose.onNodeWithTag(MaskOverviewTestTag).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MaskActivity::class.java.name, nextStarted().component?.className)
        // The care entry is found by its shape: a clickable node with no text of its own, next to
        // the equipment status label. onLast picks the last match when several qualify.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(app.getString(R.string.equipment_status))) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        launchStarted(AboutEquipmentCareActivity::class.java)
    }

    @Test
    fun theMachineScreensPairBluetoothStartsThePairing() {
        readEquipment()
        ActivityScenario.launch(MachineActivity::class.java)
        tap(app.getString(R.string.bluetooth_pair_button))
        compose.waitForIdle()
        // Earlier starts in the queue are drained and dropped until the pairing screen appears. If
        // none is found, the sequence ends at null and first throws NoSuchElementException.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == BluetoothSetupManualActivity::class.java.name }
        // The pairing intent must carry INTENT_GO_TO_LAST_STEP set to true.
        assertTrue(started.getBooleanExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, false))
    }
}
