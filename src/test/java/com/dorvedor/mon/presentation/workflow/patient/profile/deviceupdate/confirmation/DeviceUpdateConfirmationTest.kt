/*
 * Tests the confirmation step after a machine is entered by hand. The entered machine may replace
 * the patient's current one, be added as a first one in coordinator mode, or be dropped with its
 * Bluetooth link when the user backs out. The base starts signed out, and a setup step names the
 * stub catalogue's first machine and signs in. A shared helper loads equipment, types the serial
 * and code into the manual screen, and relaunches the confirmation intent it started. serials
 * reads the stub's device list to show what the back end now holds.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.MachineOverviewTestTag
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.stubs.device.As11Machine
import org.junit.Assert.assertFalse
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.pairOnScreen
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.ConnectConfirmationActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceUpdateActivity
import com.dorvedor.stubs.backend.Auth
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeviceUpdateConfirmationTest : OnBackEnd(signedIn = false) {
    /**
     * Taken from the application once per test; the equipment and Bluetooth repositories come from
     * it.
     */
    private val component = RMONApplication.appComponent()
    /**
     * A getter, so each read lists the serial numbers in the stub's device list as it stands now.
     */
    private val serials get() = wrapper.getAsJsonArray("fgDevices").map { it.asJsonObject.get("serialNumber").asString }

    @Before
    fun signIn() {
        // The back end's catalogue names the machine that it adds.
        server.state.getAsJsonArray("fgCatalogue")[0].asJsonObject.addProperty("localizedName", "Series 11 machine")
        runBlocking { session.login(Auth.email, Auth.password) }
    }

    /** The manual entry of machine 22255109940 / 390, validated, leads to its confirmation. */
    private fun enterTheMachine(entry: Intent): ActivityScenario<Activity> {
        // Loads the patient's equipment into the shared repository before the manual screen opens.
        runBlocking { component.getEquipmentSharedRepository().requestEquipment() }
        val manual = ActivityScenario.launch<Activity>(entry)
        // The first text field takes the serial and the second the code, in that order on screen.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("22255109940")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("390")
        compose.onNodeWithTag("PrimaryButton").performClick()
        // (Screens that an earlier pairing opened are passed over.)
        var confirmation: Intent? = null
        // The confirmation intent is captured, not run in place: the manual scenario is closed and
        // the intent launched in a scenario of its own, so the test holds that activity.
        idleUntil {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == DeviceUpdateConfirmationActivity::class.java.name }?.also { confirmation = it } != null
        }
        manual.close()
        // Throws if the wait ended without a matching intent.
        return ActivityScenario.launch(confirmation!!)
    }

    private fun confirm() {
        // Waits until the confirm button exists before clicking it.
        idleUntil { compose.onAllNodesWithTag(DeviceUpdateConfirmationButtonTestTag).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(DeviceUpdateConfirmationButtonTestTag).performClick()
    }

    @Test
    fun aValidatedMachineReplacesThePatientsOneAndTheEquipmentTabShowsIt() {
        val screen = enterTheMachine(Intent(app, DeviceUpdateActivity::class.java))
        // The patient has a machine: the new one replaces it.
        idleUntil { compose.onAllNodesWithText(app.getString(R.string.profile_my_equipment_header_first)).fetchSemanticsNodes().isNotEmpty() }
        // With a machine already on the account, the button reads as an update.
        compose.onNodeWithTag(DeviceUpdateConfirmationButtonTestTag).assertTextEquals(app.getString(R.string.setup_button_update))
        confirm()
        val next = nextStarted()
        screen.close()
        assertEquals(ConnectConfirmationActivity::class.java.name, next.component?.className)
        // The connect screen that starts next is told it is in the update flow.
        assertTrue(next.getBooleanExtra(DeviceUpdateConfirmationActivity.EXTRA_IS_UPDATE_FLOW, false))
        // Only the new serial remains, so the old machine was replaced, not kept.
        assertEquals(listOf("22255109940"), serials)
        // The pre-therapy assistants' statuses were reset.
        assertTrue(wrapper.has("ptaStatus"))

        ActivityScenario.launch(EquipmentActivity::class.java)
        // The tab's equipment status names the machine.
        idleUntil { compose.onAllNodesWithText("Series 11 machine").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(MachineOverviewTestTag).assertExists()
    }

    @Test
    fun inAFlowAFirstMachineIsAddedAndAnsweredAsNew() {
        // Emptying fgDevices before the entry leaves the patient with no machine, so the entry
        // counts as a first one.
        wrapper.add("fgDevices", JsonArray())
        val screen = enterTheMachine(
            Intent(app, DeviceUpdateActivity::class.java).putExtra(DeviceUpdateConfirmationActivity.EXTRA_COORDINATOR_MODE, true)
        )
        lateinit var activity: Activity
        screen.onActivity { activity = it }
        confirm()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // In coordinator mode the screen finishes with RESULT_OK and NewDevice as its result.
        assertEquals(DeviceUpdateConfirmationActivity.Result.NewDevice, shadowOf(activity).resultIntent.getSerializableExtra(DeviceUpdateConfirmationActivity.EXTRA_RESULT))
        assertEquals(listOf("22255109940"), serials)
    }

    @Test
    fun cancelDropsTheMachinesBluetoothLink() {
        val bluetooth = component.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
        // Pairs a stub AS11 machine with its PIN, then runs the main looper until the repository
        // reports it authenticated and ready.
        pairWith(As11Machine("00:11:22:33:44:77", "4821", ByteArray(0)), "4821")
        runMainLooperUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == true }

        val screen = enterTheMachine(Intent(app, DeviceUpdateActivity::class.java))
        lateinit var activity: Activity
        screen.onActivity { activity = it }
        // The top bar's navigate-back control is the cancel.
        compose.onNodeWithContentDescription(app.getString(R.string.top_bar_navigate_back)).performClick()
        // The wait ends once the link is no longer ready.
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == false }
        assertFalse(bluetooth.deviceStatus.value!!.deviceConnectionStatus.isAuthenticatedAndReady())
        assertTrue(activity.isFinishing)
        // The stub still holds only the original serial, so cancelling added nothing.
        assertEquals(listOf("22211234567"), serials)
    }

    /** Pairs [machine] as the pairing screen does: found in the companion chooser, then its PIN typed. */
    private fun pairWith(machine: As11Machine, pin: String) {
        // pairOnScreen returns the pairing activity; the loop runs the main looper until it
        // finishes.
        val router = pairOnScreen(machine, pin)
        runMainLooperUntil { router.isFinishing }
    }
}
