/*
 * Edits the equipment schedule in two places: the reorder interval, whose save stays disabled for
 * an out-of-limit value, and a part's replacement interval. Each saved value is checked in the
 * equipment data. A second test backs out of an unsaved edit and keeps editing. The edit helper
 * finds a heading's edit control as the first clickable node that shares a parent with that
 * heading.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyScheduleTest : SignedInEquipment() {
    private fun edit(heading: String) {
        waitForText(heading)
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(heading))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    @Test
    fun reorderDaysAndReplacementIntervalsAreSavedWithinTheScheduleLimits() {
        readEquipment()
        val screen = ActivityScenario.launch(MyScheduleActivity::class.java)
        // The description carries the data's 90-day reorder interval, and opening the screen
        // records in the preferences that it has been seen.
        waitForText(app.getString(R.string.schedule_reorder_description, 90))
        assertTrue(RMONApplication.appComponent().appPreferences.getBoolean("com.dorvedor.mon.app.preferences.has_seen_schedule_screen"))

        tap(app.getString(R.string.reorder_schedule_description_label))
        edit(app.getString(R.string.replenishment_edit_replacement))
        // Save is disabled while the field holds 500, so that value lies outside the schedule's
        // limits. 45 is accepted and saved as the resupply's totalDays.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("500")
        compose.onNodeWithText(app.getString(R.string.replenishment_save_button)).assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("45")
        tap(app.getString(R.string.replenishment_save_button))
        idleUntil { wrapper.getAsJsonObject("resupplyInfo").get("totalDays").asInt == 45 }
        assertEquals(45, wrapper.getAsJsonObject("resupplyInfo").get("totalDays").asInt)
        waitForText(app.getString(R.string.reorder_reminder, 45))

        // Back returns to the schedule overview, so the replacement section can be opened next.
        screen.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap(app.getString(R.string.reorder_schedule_replacements_description_label))
        edit(app.getString(R.string.screen_replacement_interval_title))
        // The second text field holds the filter's interval; 14 becomes its totalDays.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("14")
        tap(app.getString(R.string.save))
        idleUntil { component("fgDevices", "filter").getAsJsonObject("replacementInfo").get("totalDays").asInt == 14 }
        // Unlike the today-based checks elsewhere, this due date is compared with a fixed value,
        // so it does not move with the clock.
        assertEquals("2024-05-30", component("fgDevices", "filter").getAsJsonObject("replacementInfo").get("dueDate").asString)
    }

    @Test
    fun backFromAnUnsavedEditAsksAndKeepEditingKeepsTheEdit() {
        readEquipment()
        val screen = ActivityScenario.launch(MyScheduleActivity::class.java)
        tap(app.getString(R.string.reorder_schedule_description_label))
        edit(app.getString(R.string.replenishment_edit_replacement))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("45")
        screen.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The unsaved-changes prompt is an AppCompat dialog, not Compose, so it is found through
        // Robolectric's latest dialog.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Keep editing is picked by its text from the positive and negative buttons, so the test
        // does not rely on which slot holds it.
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map(dialog::getButton)
            .first { it.text == app.getString(R.string.button_text_keep_editing) }.performClick()
        compose.waitForIdle()
        // Save and the typed 45 are still shown, so the edit screen stayed open with its value.
        compose.onNodeWithText(app.getString(R.string.replenishment_save_button)).assertExists()
        compose.onNodeWithText("45").assertExists()
    }
}
