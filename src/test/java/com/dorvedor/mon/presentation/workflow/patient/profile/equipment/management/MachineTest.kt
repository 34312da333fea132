/*
 * Checks the machine's parts screen against equipment data from which the tube's replacement
 * record has been removed. Setting the last-replaced date saves a due date 90 days from today,
 * shown as 90 / 7 = 12 weeks by integer division. Resetting the reorder card sets the resupply due
 * date to today, and tapping Filter opens that part's detail.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MachineTest : SignedInEquipment() {
    @Test
    fun aPartsLastReplacedDateAndTheReorderDateAreSavedAndAComponentOpensItsDetail() {
        component("fgDevices", "tube").remove("replacementInfo")
        // Read again after the edit, so the screen starts from the changed data.
        readEquipment()
        ActivityScenario.launch(MachineActivity::class.java)
        waitForText("Tubing")

        tap(app.getString(R.string.equipment_component_last_replaced))
        tap("OK")
        waitForText(app.resources.getQuantityString(R.plurals.equipment_management_replace_in_weeks, 90 / 7, 90 / 7))
        assertEquals(LocalDate.now().plusDays(90).toString(), component("fgDevices", "tube").getAsJsonObject("replacementInfo").get("dueDate").asString)

        tap(app.getString(R.string.equipment_reset_card_cta_reset))
        tap("OK")
        idleUntil { wrapper.getAsJsonObject("resupplyInfo").get("dueDate").asString == LocalDate.now().toString() }

        tap("Filter")
        waitForText(app.getString(R.string.equipment_swap_component_detail_r6_desc_filter))
    }
}
