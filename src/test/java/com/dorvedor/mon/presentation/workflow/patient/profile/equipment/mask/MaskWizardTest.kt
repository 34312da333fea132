/*
 * Robolectric tests of the mask flow. The first test adds a mask from the equipment tab through
 * the new-equipment intro. The others walk MaskUpdateActivity's wizard of fragments to completion
 * and on to the mask questions. The helpers share one path: step() finds the top fragment,
 * waitForStep idles until a given step has its view, next() and choose() act inside that step, and
 * masks() reads the saved mask codes from the back-end data. wizard must be assigned before any
 * helper that calls step().
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import android.app.AlertDialog
import android.widget.Button
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.finished
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.SignedInEquipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.squareup.picasso.PicassoProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MaskWizardTest : SignedInEquipment() {
    /**
     * Only the wizard tests assign this; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wizard: ActivityScenario<*>

    /** The image library's provider, which the manifest declares and Robolectric doesn't start by itself. */
    @Before
    fun startImageLibrary() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.dorvedor.mon.com.squareup.picasso")
    }

    private fun step(): Fragment? {
        var top: Fragment? = null
        // onActivity runs the block on the main thread and returns after it, so top is set by the
        // time it is returned. It stays null when neither container holds a fragment, and callers
        // using !! then fail.
        wizard.onActivity {
            // the first step shows in the base's fragment container, the later ones over it
            val fragments = (it as MaskUpdateActivity).supportFragmentManager
            top = fragments.findFragmentById(R.id.container) ?: fragments.findFragmentById(R.id.base_fragment_container)
        }
        return top
    }

    /**
     * Both checks must hold together: the top fragment has the given type, and its view has been
     * created. A step of the right type that has not built its view yet does not count.
     */
    private inline fun <reified T : Fragment> waitForStep() = idleUntil { step() is T && step()!!.view != null }

    /** Taps the step's Continue (or Done) once it is enabled. */
    private fun next(id: Int = R.id.button) {
        // The button is looked up once, before the wait, so the wait watches that same view. The
        // step must already be shown, or requireView throws.
        val button = step()!!.requireView().findViewById<Button>(id)!!
        idleUntil { button.isEnabled }
        button.performClick()
    }

    /** Chooses [value] in the picker of the step's row [row]. */
    private fun choose(row: Int, value: String) {
        val rows = step()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Row indexes are adapter children, so row 0 needs childCount 1 and row 2 needs 3.
        idleUntil { rows.childCount > row }
        rows.getChildAt(row).performClick()
        // The row click opens an AlertDialog list, and ShadowAlertDialog's latest dialog is the
        // one just shown.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val items = dialog.listView.adapter
        // Finds the first list position whose item equals value and clicks it. If the value is not
        // offered, first() throws NoSuchElementException and the test fails.
        shadowOf(dialog).clickOnItem((0 until items.count).first { items.getItem(it) == value })
    }

    /**
     * The mask codes in the wrapper's masks array, in order; for example, ["N30i-AF"] after the
     * full wizard below.
     */
    private fun masks() = wrapper.getAsJsonArray("masks").map { it.asJsonObject.get("maskCode").asString }

    @Test
    fun addMaskFromTheTabOpensTheIntroWhoseContinueOpensTheWizard() {
        ActivityScenario.launch(EquipmentActivity::class.java)
        waitForText("Full face mask F20")
        // Picks the last clickable node with the Button role and no Text property, that is, a
        // button without a label, and runs its OnClick action; the mask menu item is tapped after
        // it.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        tap(app.getString(R.string.equipment_menu_mask_item))
        val intro = nextStarted()
        assertEquals(NewEquipmentActivity::class.java.name, intro.component?.className)
        // The intro learns which kind of equipment to add from the EQUIPMENT_TYPE extra.
        assertEquals(EquipmentType.MASK, intro.getSerializableExtra(NewEquipmentViewModel.EQUIPMENT_TYPE))
        // Launched from the captured intent so that its extras reach the activity.
        ActivityScenario.launch<NewEquipmentActivity>(intro)
        waitForText(app.getString(R.string.patient_profile_equipment_new_screen_mask_subtitle))
        tap(app.getString(R.string.action_button_continue))
        launchStarted(MaskUpdateActivity::class.java)
    }

    @Test
    fun theWizardReplacesTheMaskWithTheChosenModelCushionSizeAndFrame() {
        readEquipment()
        wizard = ActivityScenario.launch(MaskUpdateActivity::class.java)
        waitForStep<MaskWizardStartFragment>()
        next()
        waitForStep<MaskWizardDorvedorFragment>()
        choose(0, "Nasal cradle mask N30i")
        next()
        waitForStep<MaskWizardCushionFragment>()
        // The cushion step has no picker row: its option is a layout clicked directly, and its
        // continue button has its own id instead of R.id.button.
        step()!!.requireView().findViewById<android.view.View>(R.id.mask_wizard_cushion_airfit_layout)!!.performClick()
        next(R.id.mask_wizard_cushion_button)
        waitForStep<MaskWizardSizeFragment>()
        choose(0, "M")
        next()
        waitForStep<MaskWizardFrameFragment>()
        choose(0, "Standard")
        next()
        waitForStep<MaskWizardCompletedFragment>()

        // The same result is checked in two places, the back-end data and
        // GetEquipmentSharedRepository's last mask. Both must hold the code N30i-AF for the chosen
        // model, cushion, size and frame.
        assertEquals(listOf("N30i-AF"), masks())
        val equipment = RMONApplication.appComponent().sharedRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository
        assertEquals("N30i-AF", equipment.equipment.getLastMask()?.code)
    }

    @Test
    fun theMaskQuestionsAreAnsweredAndSubmittedAfterTheSave() {
        readEquipment()
        wizard = ActivityScenario.launch(MaskUpdateActivity::class.java)
        waitForStep<MaskWizardStartFragment>()
        next()
        waitForStep<MaskWizardDorvedorFragment>()
        // With Nasal mask N30 the wizard goes from the model step straight to completion, with no
        // cushion, size or frame step, unlike N30i above.
        choose(0, "Nasal mask N30")
        next()
        waitForStep<MaskWizardCompletedFragment>()
        assertEquals(listOf("N30"), masks())
        // The completed step's primary button leads on to the questions instead of closing the
        // wizard.
        next(R.id.primary_button)

        waitForStep<MaskWizardQuestionsFragment>()
        val done = step()!!.requireView().findViewById<Button>(R.id.button)!!
        // no answer chosen yet: Done waits for one
        assertFalse(done.isEnabled)
        val answers = step()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The question is expected to show two answers. The second one, at index 1, is chosen, and
        // the submission must report it as a-2.
        idleUntil { answers.childCount == 2 }
        answers.getChildAt(1).performClick()
        next()

        // Waits until exactly one submission is in the server state, so a single Done posted a
        // single set of answers.
        idleUntil { server.state.getAsJsonArray("submissions").size() == 1 }
        val submitted = server.state.getAsJsonArray("submissions")[0].asJsonObject
        assertEquals("N30", submitted.get("maskCode").asString)
        assertEquals("a-2", submitted.getAsJsonArray("answers")[0].asJsonObject.get("answerId").asString)
        // The wizard is expected to finish only after the submission has been sent.
        idleUntil { finished(wizard) }
        assertTrue(finished(wizard))
    }
}
