package com.dorvedor.devices.rad.pacific

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.bluetooth.arch.rmon.RmonAccessoryManager
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.connection.As11DeviceController
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.handler.As11PostAuthenticationHandler
import com.dorvedor.devices.rad.pacific.handler.As11StartSpoolRequestHandler
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.pacific.rpc.request.As11StartSpoolRpcRequest
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcNotification
import com.dorvedor.devices.rad.shared.notification.RMONNotification
import com.dorvedor.devices.rad.shared.notification.RMONPostAuthenticationCompleteNotification
import com.dorvedor.devices.rad.shared.rpc.notification.SpoolDataNotification
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.stubs.device.As11Machine
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class As11Test {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val therapyData = ByteArray(300) { (it * 7).toByte() }
    private val machine = As11Machine("00:11:22:33:44:55", "4821", therapyData)
    private val deviceController = As11DeviceController(context.getSharedPreferences("rad_devices", Context.MODE_PRIVATE))
    private val device = As11Device(machine.bluetoothDevice, deviceController)
    private val accessoryManager = RmonAccessoryManager()
    private val notifications = mutableListOf<AccessoryNotification>()

    private fun status() = accessoryManager.connectedDevicesMap[device.deviceId]?.deviceConnectionStatus

    @Before
    fun connect() {
        As11PostAuthenticationHandler.timeServer = "127.0.0.1"
        CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) {
            accessoryManager.allDeviceNotification.collect { notifications += it.notification }
        }
        runBlocking { accessoryManager.connect({ context }, device, deviceController) }
        runMainLooperUntil { status()?.appState == AppState.NOT_AUTHENTICATED }
    }

    private fun send(command: IpcCommand, data: Bundle): RMONResponse<AccessoryResponse> {
        var response: RMONResponse<AccessoryResponse>? = null
        accessoryManager.processRequest(As11IpcRequest(command, device.deviceId, data, { response = it }))
        runMainLooperUntil { response != null }
        return response!!
    }

    private fun pair(pin: String) = send(IpcCommand.GET_PAIR_KEY, As11KeyExchangeHandler.createGetPairKeyBundle(pin))

    @Test
    fun theRightPinPairsAuthenticatesAndReadsTheSettings() {
        machine.fgState = "THERAPY"
        assertTrue(pair("4821").isSuccessful)
        runMainLooperUntil { status()?.isAuthenticatedAndReady() == true && status()?.deviceState == FgState.THERAPY }
        assertNotNull(deviceController.getMasterPairKey(device.deviceId))
    }

    @Test
    fun aWrongPinReachesTheCallerAsAVerificationFailure() {
        val response = pair("1234")
        assertFalse(response.isSuccessful)
        assertEquals(As11Machine.VERIFICATION_FAILURE, response.errorCode)
        assertEquals(AppState.NOT_AUTHENTICATED, status()?.appState)
        assertNull(deviceController.getMasterPairKey(device.deviceId))
    }

    @Test
    fun afterAuthenticationTheMachineIsSetUpAndTheAppTold() {
        pair("4821")
        runMainLooperUntil { notifications.any { it is RMONPostAuthenticationCompleteNotification } }
        assertEquals(listOf("GetPairKey", "Subscribe", "GetSettings", "RegisterHeartbeat", "GetDateTime"), machine.methods)
        assertEquals(AppState.NORMAL, status()?.appState)
    }

    @Test
    fun aPairedMachineOpensASessionWithTheStoredKeysOnReconnection() {
        pair("4821")
        runMainLooperUntil { notifications.any { it is RMONPostAuthenticationCompleteNotification } }
        runBlocking { accessoryManager.disconnect(device.deviceId, true) }
        runMainLooperUntil { status()?.appState == AppState.DISCONNECTED }
        runBlocking { accessoryManager.connect({ context }, device, deviceController) }
        runMainLooperUntil { status()?.appState == AppState.NORMAL }
        assertTrue("GetSessionKey" in machine.methods)
    }

    @Test
    fun theTherapySpoolComesWholeAndABadHashIsRefused() {
        pair("4821")
        runMainLooperUntil { notifications.any { it is RMONPostAuthenticationCompleteNotification } }
        assertArrayEquals(therapyData, Base64.decode(pullSpool().data, Base64.NO_WRAP))

        machine.corruptSpoolHash = true
        val refused = pullSpool()
        assertNull(refused.data)
        assertEquals(-11005, refused.errorCode)
    }

    @Test
    fun aSpoolThatCannotStartGoesNoFurtherAndItsCommandTimesOut() {
        var timedOut: Int? = null
        val request = As11IpcRequest(
            IpcCommand.SPOOL_DATA, device.deviceId, spoolBundle(), null,
            object : AccessoryRequest.AccessoryTimeoutCallback {
                override fun onTimeout(commandId: Int) {
                    timedOut = commandId
                }
            }
        )
        accessoryManager.processRequest(request)
        runMainLooperUntil { "StartSpool" in machine.methods }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(IpcCommand.SPOOL_DATA.ordinal, timedOut)
        assertFalse("PullSpoolFragments" in machine.methods)
    }

    private fun spoolBundle() =
        As11StartSpoolRequestHandler.createBundle(As11StartSpoolRpcRequest(As11StartSpoolRpcRequest.StartSpoolParams(null)))

    private fun pullSpool(): SpoolDataNotification {
        notifications.clear()
        accessoryManager.processRequest(As11IpcRequest(IpcCommand.SPOOL_DATA, device.deviceId, spoolBundle(), null))
        runMainLooperUntil { notifications.any { it is RMONNotification && it.notification == IpcNotification.SPOOL_NOTIFICATION } }
        return notifications.filterIsInstance<RMONNotification>().single().data as SpoolDataNotification
    }
}
