/*
 * A connection manager that never connects: every command has an empty body and the state it
 * reports is fixed. The request queue, scope and dispatcher are created once per instance, so
 * callers get the same objects on each read. Its device status always reports not ready, not
 * connected and not authenticated, while the separate socket status reads SOCKET_CONNECTED.
 */
package com.dorvedor.bluetooth.arch.rmon

import Wi.B_2
import Wi.C_2
import Wi.x_2

import Zi.W_2
import Zi.Z_2
import Zi.g0_2
import Zi.h0_2
import Zi.i0_2

import H1.o_2

import manager.ConnectionManager

import queue.RequestQueue

import ej.b_2

import android.bluetooth.BluetoothDevice

import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.connection.DeviceConnectionStatus
import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.serializable.JsonBoolean

class VoidBluetoothManager(
) : ConnectionManager<JsonBoolean> {
    private val requestQueue: RequestQueue = RequestQueue()
    private val scope = C_2.a(o_2.e())
    private val ioDispatcher: x_2 = b_2.c

    override fun reset() {
    }

    override fun disconnect() {

    }

    override fun sendBleRequest(rpc: BleRequest) {

    }

    override fun getNotificationEvents(): W_2<AccessoryNotification> {
        return Z_2.b(0, 7, null)
    }

    /**
     * Each call builds a new VoidDeviceConnectionStatus from its defaults, DISCONNECTED and
     * JsonBoolean.FALSE for both current and previous state, because updateDeviceConnection stores
     * nothing.
     */
    override fun getDeviceConnectionStatus(): h0_2<DeviceConnectionStatus<JsonBoolean>> {
       return i0_2.a(VoidDeviceConnectionStatus())
    }

    override fun updateDeviceConnection(
        state: AppState,
        status: JsonBoolean
    ) {
    }

    override fun getConnectionStatus(): g0_2<BluetoothConnectionStatus> {
        return i0_2.a(BluetoothConnectionStatus.SOCKET_CONNECTED)
    }

    override fun getRequestQueue(): RequestQueue {
       return requestQueue
    }


    override fun getScope(): B_2 {
        return scope
    }

    override fun getIoDispatcher(): x_2 {
        return ioDispatcher
    }

    override fun resetSessionKey() {
    }

    override fun selectDevice(device: BluetoothDevice) {
    }

    override fun setAutoReconnect(autoReconnect: Boolean) {
    }

    override fun setSessionKey(sessionKey: String) {
    }

    /**
     * Every check returns false whatever states were passed in, and updateToUnknownDeviceState
     * leaves the states unchanged.
     */
    inner class VoidDeviceConnectionStatus(appState: AppState = AppState.DISCONNECTED, deviceState: JsonBoolean = JsonBoolean.FALSE, previousAppState: AppState = AppState.DISCONNECTED, previousDeviceState: JsonBoolean = JsonBoolean.FALSE) : DeviceConnectionStatus<JsonBoolean>(appState, deviceState, previousAppState, previousDeviceState) {
        override fun isReady(): Boolean = false

        override fun isConnected(): Boolean = false

        /**
         * Copies all four states into a new instance, so the copy is independent of this one but
         * answers every check the same way.
         */
        override fun copy(): DeviceConnectionStatus<JsonBoolean> {
            return VoidDeviceConnectionStatus(this.appState, this.deviceState, this.previousAppState, this.previousDeviceState)
        }

        override fun hasBeenAuthenticated(): Boolean = false

        override fun isAuthenticatedAndReady(): Boolean = false
        override fun toJson(): String = ""
        override fun updateToUnknownDeviceState() {}
    }
}
