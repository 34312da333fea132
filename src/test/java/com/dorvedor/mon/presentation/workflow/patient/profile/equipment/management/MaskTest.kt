/*
 * Checks the mask screen against data where the cushion has no replacement record and the resupply
 * due date is null. Marking the part never replaced saves epoch day 30 as its due date, far in the
 * past, which matches the replace-now prompt. Reordering then sets the resupply due date to today.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.google.gson.JsonNull
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask.MaskActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaskTest : SignedInEquipment() {
    @Test
    fun aNeverReplacedPartAndTheLastOrderDateAreSaved() {
        component("masks", "cushion").remove("replacementInfo")
        wrapper.getAsJsonObject("resupplyInfo").add("dueDate", JsonNull.INSTANCE)
        readEquipment()
        ActivityScenario.launch(MaskActivity::class.java)
        waitForText("Full face mask F20")

        tap(app.getString(R.string.equipment_component_never_replaced))
        waitForText(app.getString(R.string.equipment_replace_now))
        assertEquals(LocalDate.ofEpochDay(30).toString(), component("masks", "cushion").getAsJsonObject("replacementInfo").get("dueDate").asString)

        tap(app.getString(R.string.ee_reorder_here))
        tap("OK")
        // The due date starts as JsonNull, and asString throws on JsonNull, so null is ruled out
        // before comparing.
        idleUntil { wrapper.getAsJsonObject("resupplyInfo").get("dueDate").let { !it.isJsonNull && it.asString == LocalDate.now().toString() } }
    }
}
