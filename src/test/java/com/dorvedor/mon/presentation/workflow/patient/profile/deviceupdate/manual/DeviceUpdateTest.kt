/*
 * Drives the manual Bluetooth help with Bluetooth off to its last row, and declines the enable
 * request; the screen started next must be DeviceUpdateActivity. There the serial and device
 * number are typed twice. The first pair is one the validation rejects, and its error must appear.
 * The second is one it accepts, after which the shared device-setup repository holds a valid model
 * and the error is gone.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.DeviceSetupRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualHelpActivity
import com.dorvedor.mon.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DeviceUpdateTest : OnBackEnd() {
    private val component = RMONApplication.appComponent()

    /**
     * Each field is cleared before typing, so a second call replaces the earlier entry instead of
     * appending to it. Field 0 takes the serial and field 1 the device number.
     */
    private fun enter(serial: String, device: String) {
        compose.onAllNodes(hasSetTextAction())[0].run { performTextClearance(); performTextInput(serial) }
        compose.onAllNodes(hasSetTextAction())[1].run { performTextClearance(); performTextInput(device) }
        compose.onNodeWithTag("PrimaryButton").performClick()
    }

    @Test
    fun afterDecliningBluetoothAWrongDeviceNumberShowsTheErrorAndTheRightOneFindsTheMachine() {
        // The help's last item asks to turn Bluetooth on; the patient says no.
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val help = Robolectric.buildActivity(BluetoothSetupManualHelpActivity::class.java).setup().get()
        help.findViewById<RecyclerView>(R.id.recycler_view_fragment)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The tap asked for a result. Answering it with RESULT_CANCELED is the patient's no, and
        // the screen started next is read only after that answer.
        val enable = shadowOf(help).nextStartedActivityForResult
        shadowOf(help).receiveResult(enable.intent, Activity.RESULT_CANCELED, null)
        val next = shadowOf(help).nextStartedActivity
        assertEquals(DeviceUpdateActivity::class.java.name, next.component?.className)

        ActivityScenario.launch<DeviceUpdateActivity>(next)
        val error = app.getString(R.string.device_validation_error)
        enter("22255109940", "123")
        // Validation runs asynchronously, so this polls until the error text is in the tree before
        // asserting on it.
        idleUntil { compose.onAllNodes(hasText(error)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(error).assertExists()

        enter("22255109940", "390")
        val setup = component.sharedRepository(SharedId.DEVICE_SETUP) as DeviceSetupRepository
        // The accepted number is confirmed through the repository, not the screen: the wait lasts
        // until its setup model is present and valid.
        idleUntil { setup.setupDeviceModel?.isValid == true }
        compose.onNodeWithText(error).assertDoesNotExist()
        assertEquals("Series 11 machine" to "series11", setup.setupDeviceModel!!.run { localizedName to deviceSeries })
    }
}
