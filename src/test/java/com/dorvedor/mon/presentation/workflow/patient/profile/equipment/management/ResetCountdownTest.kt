/*
 * Tests the countdown reset screen, whose confirmations are AppCompat dialogs read through
 * Robolectric's latest dialog. Saving with Filter selected asks first, then writes a due date 30
 * days from today and finishes the screen. Backing out with Cushion selected also asks first, then
 * finishes without changing the cushion's due date.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.finished
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown.ResetCountdownActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResetCountdownTest : SignedInEquipment() {
    /**
     * Looked up anew on each call, since the latest dialog changes whenever the screen raises
     * another.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theSelectedPartsAreSavedAfterTheConfirmDialog() {
        readEquipment()
        val screen = ActivityScenario.launch(ResetCountdownActivity::class.java)
        waitForText("Filter")
        tap("Filter")
        compose.onNodeWithText(app.getString(R.string.common_save)).performClick()
        compose.waitForIdle()
        // The text is read from the platform message view; it tells the confirm dialog apart from
        // the cancel one.
        assertEquals(app.getString(R.string.reset_countdown_dialog_confirm_description), dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { finished(screen) }
        assertTrue(finished(screen))
        assertEquals(LocalDate.now().plusDays(30).toString(), component("fgDevices", "filter").getAsJsonObject("replacementInfo").get("dueDate").asString)
    }

    @Test
    fun cancellingASelectionAsksFirstAndSavesNothing() {
        readEquipment()
        val screen = ActivityScenario.launch(ResetCountdownActivity::class.java)
        waitForText("Cushion")
        tap("Cushion")
        screen.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(app.getString(R.string.reset_countdown_dialog_cancel_description), dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { finished(screen) }
        assertTrue(finished(screen))
        // The cushion's due date keeps the value it had in the data, so nothing was saved.
        assertEquals("2024-06-20", component("masks", "cushion").getAsJsonObject("replacementInfo").get("dueDate").asString)
    }
}
