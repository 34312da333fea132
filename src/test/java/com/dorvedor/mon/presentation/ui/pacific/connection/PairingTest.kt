package com.dorvedor.mon.presentation.ui.pacific.connection

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.mon.R
import com.dorvedor.mon.pairOnScreen
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.ConnectConfirmationActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.device.SelectDeviceActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.SetupFlowActivity
import com.dorvedor.stubs.device.As11Machine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val app: RMONApplication = ApplicationProvider.getApplicationContext()
    private val component = RMONApplication.appComponent()
    private val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val machine = As11Machine("00:11:22:33:44:66", "4821", ByteArray(0))
    /**
     * The master pair key stored for this machine's address, which is null while the machine is
     * not paired.
     */
    private fun masterPairKey() = component.as11DeviceController.getMasterPairKey(machine.bluetoothDevice.address)

    @Test
    fun theChosenMachineModelIsStored() {
        val select = Robolectric.buildActivity(SelectDeviceActivity::class.java).setup().get()
        val models = select.findViewById<RecyclerView>(R.id.recycler_view_select_device)!!
        // Tapping position 1 of the model list is expected to store the air11 flag, set RESULT_OK
        // and finish the screen.
        models.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(component.appPreferences.getBoolean("com.dorvedor.mon.app.preferences.is_air11_selected"))
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertTrue(select.isFinishing)
    }

    @Test
    fun theRightPinPairsTheMachineAndReadsItsSettings() {
        // The state is set before pairing, so reading THERAPY afterwards shows the settings were
        // read from the machine.
        machine.fgState = "THERAPY"
        val router = pairOnScreen(machine, "4821")
        // After success, the router finishes and starts the confirmation screen.
        runMainLooperUntil { router.isFinishing }
        assertEquals(ConnectConfirmationActivity::class.java.name, shadowOf(router).nextStartedActivity.component?.className)
        val bluetooth = component.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
        // The !! relies on the status being set once pairing has succeeded; the wait ends when the
        // machine's therapy state appears.
        runMainLooperUntil { bluetooth.deviceStatus.value!!.deviceConnectionStatus.deviceState == FgState.THERAPY }
        assertTrue(bluetooth.deviceStatus.value!!.deviceConnectionStatus.isAuthenticatedAndReady())
        assertNotNull(masterPairKey())
    }

    @Test
    fun aWrongPinShowsTheWrongPinErrorAndClearsTheKey() {
        val router = pairOnScreen(machine, "1234")
        val warning = router.findViewById<TextView>(R.id.manual_input_error_text_warning)!!
        // The warning shows once the machine refuses the PIN, after which the input is emptied,
        // the router stays open and no key is stored.
        runMainLooperUntil { warning.isShown }
        assertEquals(app.getString(R.string.invalid_key), warning.text.toString())
        assertEquals("", router.findViewById<TextView>(R.id.manual_input_edit_text_1)!!.text.toString())
        assertFalse(router.isFinishing)
        assertNull(masterPairKey())
    }

    @Test
    fun withBluetoothOffTheChainAsksToTurnItOnAndAfterARefusalCanGoOnToPairing() {
        // Bluetooth is off while the permissions and location are on, so the enable request is the
        // step left in the chain.
        shadowOf(adapter).setEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val flow = Robolectric.buildActivity(SetupFlowActivity::class.java).setup().get()
        // Drains every start recorded so far and keeps the last Bluetooth-enable request; last()
        // throws if there is none.
        fun enableRequest() = generateSequence { shadowOf(flow).nextStartedActivityForResult }
            .last { it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }

        // Back from the app's settings with the Bluetooth permission given: the chain goes on.
        flow.permissionHandler!!.onActivityResult(165, Activity.RESULT_OK)
        // A refused enable request brings up the error dialog.
        shadowOf(flow).receiveResult(enableRequest().intent, Activity.RESULT_CANCELED, null)
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)

        // Trying again from the error, the user turns Bluetooth on: pairing opens.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The retry posts a fresh enable request, and idling lets it be recorded before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The adapter is switched on before the OK result arrives, as the system would do.
        shadowOf(adapter).setEnabled(true)
        shadowOf(flow).receiveResult(enableRequest().intent, Activity.RESULT_OK, null)
        runMainLooperUntil { flow.isFinishing }
        // With Bluetooth on, the flow finishes and opens the pairing router.
        assertEquals(PairDeviceRouterActivity::class.java.name, shadowOf(flow).nextStartedActivity.component?.className)
    }
}
