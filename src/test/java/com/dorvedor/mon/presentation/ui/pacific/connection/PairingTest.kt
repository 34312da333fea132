package com.dorvedor.mon.presentation.ui.pacific.connection

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.companion.CompanionDeviceManager
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.ConnectConfirmationActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.device.SelectDeviceActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.SetupFlowActivity
import com.dorvedor.stubs.device.As11Machine
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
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
    private val keys = listOf(R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
        R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9)

    private fun masterPairKey() = component.as11DeviceController.getMasterPairKey(machine.bluetoothDevice.address)

    /** The machine as the companion chooser hands it back: its scan result, with the AS11 service. */
    private fun scanResult(): ScanResult {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(As11Device.SERVICE_UUID.leastSignificantBits).putLong(As11Device.SERVICE_UUID.mostSignificantBits).array()
        return ScanResult(machine.bluetoothDevice, ScanRecord.parseFromBytes(byteArrayOf(17, 0x07) + uuid), -50, 0)
    }

    /** Pair, the machine found and picked in the chooser, then the PIN typed on the keypad. */
    private fun pairWith(pin: String): PairDeviceRouterActivity {
        shadowOf(adapter).setEnabled(true)
        val router = Robolectric.buildActivity(PairDeviceRouterActivity::class.java).setup().get()
        router.findViewById<View>(R.id.bt_pair_bluetooth)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val chooser = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        shadowOf(app.getSystemService(CompanionDeviceManager::class.java)).lastAssociationCallback.onDeviceFound(chooser)
        shadowOf(Looper.getMainLooper()).idle()
        val picked = Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, scanResult())
        router.activityResultRegistry.dispatchResult(shadowOf(router).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, picked)
        runMainLooperUntil { router.findViewById<View>(R.id.keyboard_0)?.isShown == true }
        pin.forEach { router.findViewById<View>(keys[it - '0'])!!.performClick() }
        return router
    }

    @Test
    fun theChosenMachineModelIsStored() {
        val select = Robolectric.buildActivity(SelectDeviceActivity::class.java).setup().get()
        val models = select.findViewById<RecyclerView>(R.id.recycler_view_select_device)!!
        models.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(component.appPreferences.getBoolean("com.dorvedor.mon.app.preferences.is_air11_selected"))
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertTrue(select.isFinishing)
    }

    @Test
    fun theRightPinPairsTheMachineAndReadsItsSettings() {
        machine.fgState = "THERAPY"
        val router = pairWith("4821")
        runMainLooperUntil { router.isFinishing }
        assertEquals(ConnectConfirmationActivity::class.java.name, shadowOf(router).nextStartedActivity.component?.className)
        val bluetooth = component.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
        runMainLooperUntil { bluetooth.deviceStatus.value!!.deviceConnectionStatus.deviceState == FgState.THERAPY }
        assertTrue(bluetooth.deviceStatus.value!!.deviceConnectionStatus.isAuthenticatedAndReady())
        assertNotNull(masterPairKey())
    }

    @Test
    fun aWrongPinShowsTheWrongPinErrorAndClearsTheKey() {
        val router = pairWith("1234")
        val warning = router.findViewById<TextView>(R.id.manual_input_error_text_warning)!!
        runMainLooperUntil { warning.isShown }
        assertEquals(app.getString(R.string.invalid_key), warning.text.toString())
        assertEquals("", router.findViewById<TextView>(R.id.manual_input_edit_text_1)!!.text.toString())
        assertFalse(router.isFinishing)
        assertNull(masterPairKey())
    }

    @Test
    fun withBluetoothOffTheChainAsksToTurnItOnAndAfterARefusalCanGoOnToPairing() {
        shadowOf(adapter).setEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val flow = Robolectric.buildActivity(SetupFlowActivity::class.java).setup().get()
        fun enableRequest() = generateSequence { shadowOf(flow).nextStartedActivityForResult }
            .last { it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }

        // Back from the app's settings with the Bluetooth permission given: the chain goes on.
        flow.permissionHandler!!.onActivityResult(165, Activity.RESULT_OK)
        shadowOf(flow).receiveResult(enableRequest().intent, Activity.RESULT_CANCELED, null)
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)

        // Trying again from the error, the user turns Bluetooth on: pairing opens.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(adapter).setEnabled(true)
        shadowOf(flow).receiveResult(enableRequest().intent, Activity.RESULT_OK, null)
        runMainLooperUntil { flow.isFinishing }
        assertEquals(PairDeviceRouterActivity::class.java.name, shadowOf(flow).nextStartedActivity.component?.className)
    }
}
