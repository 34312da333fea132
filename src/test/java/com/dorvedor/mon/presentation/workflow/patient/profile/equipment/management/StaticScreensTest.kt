/*
 * Robolectric tests of the equipment-care screens with fixed content. The first test covers three
 * things: the machine screen's first visit opens the care splash, a second visit does not, and the
 * machine screen's cards start the reorder-info and replacement-instructions screens. The second
 * test follows the About equipment care link to My schedule. Both tests inherit their back-end
 * data and helpers from SignedInEquipment, drive Compose through its rule, and read started
 * intents from Robolectric's application shadow.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import com.dorvedor.mon.finished
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash.EquipmentCareSplashActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo.ReorderInfoActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement.EquipmentReplacementInstructionsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StaticScreensTest : SignedInEquipment() {
    @Test
    fun theCareScreensOpenFromTheMachineScreenAndTheSplashOnlyOnce() {
        // The back-end value and the removed seen-preference are both set before readEquipment, so
        // the screens launched below see them. Clearing the preference is what makes this first
        // MachineActivity launch start the splash. The next launch expects the machine screen
        // itself, which is the "only once" of the test's name.
        component("fgDevices", "filter").getAsJsonObject("replacementInfo").addProperty("remainingDays", 0)
        RMONApplication.appComponent().appPreferences.delete("com.dorvedor.mon.app.preferences.has_seen_mask_machine_screen")
        readEquipment()
        ActivityScenario.launch(MachineActivity::class.java)
        val splash = launchStarted(EquipmentCareSplashActivity::class.java)
        tap(app.getString(R.string.equipment_care_splash_close))
        assertTrue(finished(splash))

        ActivityScenario.launch(MachineActivity::class.java)
        waitForText("AirSense 11")
        tap(app.getString(R.string.equipment_reorder_card_cta_learn_more))
        assertEquals(ReorderInfoActivity::class.java.name, nextStarted().component?.className)
        // Robolectric pops started intents from a queue, so null here means the Learn more tap
        // left no further activity behind.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        tap(app.getString(R.string.equipment_reset_card_cta_view_instructions))
        val instructions = launchStarted(EquipmentReplacementInstructionsActivity::class.java)
        tap(app.getString(R.string.continue_button))
        tap(app.getString(R.string.generic_done))
        assertTrue(finished(instructions))

        // ReorderInfoActivity is launched on its own because the Learn more tap was only checked
        // as an intent, never run.
        ActivityScenario.launch(ReorderInfoActivity::class.java)
        waitForText(app.getString(R.string.sleepon_equipment_reorder_info_text))
    }

    @Test
    fun aboutEquipmentCareLinksToMySchedule() {
        ActivityScenario.launch(AboutEquipmentCareActivity::class.java)
        waitForText(app.getString(R.string.about_equipment_care_title))
        // substring is true because "My schedule" is only part of the notice's text.
        val notice = compose.onNodeWithText("My schedule", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        notice.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // Robolectric lays text out without real fonts, so the link is followed through its own listener.
        val text = layouts[0].layoutInput.text
        // single() fails the test unless the text carries exactly one link annotation, and the
        // cast fails unless that link is Clickable.
        val link = text.getLinkAnnotations(0, text.length).single().item as LinkAnnotation.Clickable
        // The listener runs on the UI thread as a real tap would. The launch check that follows
        // then expects it to start MyScheduleActivity.
        compose.runOnUiThread { link.linkInteractionListener!!.onClick(link) }
        launchStarted(MyScheduleActivity::class.java)
    }
}
