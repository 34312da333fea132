/*
 * Exercises the machine setup reached from the virtual coach against the test back end that
 * OnBackEnd provides, reading the status the app reports from server.state. The setup screen is
 * launched for a result, so its result code can be checked after it finishes. Completing all three
 * steps must store a setup-complete status, return OK and start the test-drive dialog. Backing out
 * from the first step must return cancelled and store nothing.
 */
package com.dorvedor.mon.presentation.ui.pacific.virtualcoach

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.finished
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogActivity
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup.MachineSetupActivity
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.start.VirtualCoachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MachineSetupTest : OnBackEnd() {

    /**
     * Null until a ptaStatus member is written under getPatientWrapper in the server state; if
     * getPatientWrapper itself were missing, the second call would throw instead.
     */
    private fun pta() = server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("ptaStatus")

    /** The virtual coach opened from a card: it leads to the machine setup, which is launched here. */
    private fun openSetup(): ActivityScenario<Activity> {
        val start = Intent(app, VirtualCoachActivity::class.java)
            .putExtra("com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator", "PTA_CARD")
        ActivityScenario.launch<Activity>(start)
        var next: Intent? = null
        // nextStartedActivity removes the start from the queue, so it is caught in next as soon as
        // it shows up.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MachineSetupActivity::class.java.name, next!!.component?.className)
        // Launched for a result so each test can read setup.result once the screen finishes.
        return ActivityScenario.launchActivityForResult(next!!)
    }

    private fun waitFor(text: String) =
        idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMachinesStepsLeadToTheStatusUpdateAndCompletion() {
        val setup = openSetup()
        waitFor("Put the machine on a flat surface below the level of your bed.")
        waitFor(app.getString(R.string.machine_setup_step, 1, 3))
        // Three clicks, one for each of the three steps counted on the step label; the last click
        // ends the setup.
        repeat(3) { compose.onNodeWithText(app.getString(R.string.machine_setup_next)).performClick() }
        // The status is polled for until it exists, and only then is its value read.
        idleUntil { pta() != null }
        assertEquals("DEVICE_SETUP_COMPLETE", pta().get("virtualCoachingPta").asString)
        idleUntil { finished(setup) }
        assertEquals(Activity.RESULT_OK, setup.result.resultCode)
        assertEquals(TestDriveDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun backOnTheFirstStepDismissesWithoutAStatus() {
        val setup = openSetup()
        waitFor(app.getString(R.string.machine_setup_step, 1, 3))
        compose.onNodeWithText(app.getString(R.string.machine_setup_next)).performClick()
        waitFor("Connect the air tube to the machine and to your mask.")
        // The first back press returns from the second step to the first; the second press, made
        // on the first step, dismisses the setup.
        setup.onActivity { (it as MachineSetupActivity).run { onBackPressedDispatcher.onBackPressed(); onBackPressedDispatcher.onBackPressed() } }
        idleUntil { finished(setup) }
        assertEquals(Activity.RESULT_CANCELED, setup.result.resultCode)
        assertNull(pta())
    }
}
