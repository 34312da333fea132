/*
 * Stands in for the Airmini on the JSON channel. Frames written on the write characteristic go to
 * AirminiSim, and the sim's reply is posted back to the client on the main looper after 300 ms.
 * Notifications the sim pushes arrive through receiveNotification and are forwarded at once.
 * Without an out channel, responses are dropped with a warning and notifications are dropped
 * silently.
 */
package com.dorvedor.devices.rad.airmini.mock

import com.dorvedor.bluetooth.arch.api.JsonInterface
import com.dorvedor.bluetooth.arch.mock.JsonChannel
import com.dorvedor.mon.common.log.Logger

import android.os.Handler
import android.os.Looper

import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.serializable.JsonString

import java.util.UUID

class AirminiMock(airminiMockController: AirminiMockController, readCharacteristic: UUID, writeCharacteristic: UUID) : AirminiSim.NotificationChannel, JsonChannel {

    /**
     * The sim gets this instance as its notification channel, which is why its pushes come back
     * through receiveNotification.
     */
    private var airminiSim: AirminiSim = AirminiSim(
        airminiMockController,
        this, readCharacteristic)
    private val writeCharacteristic: UUID = writeCharacteristic
    private var clientInterface: JsonInterface? = null

    override fun setOutChannel(jsonInterface: JsonInterface?) {
        this.clientInterface = jsonInterface
    }

    override fun put(json: BleData<JsonString>) {
        // Frames on any other characteristic are only logged and get no response.
        if (this.writeCharacteristic == json.characteristic) {
            Logger.log("com.dorvedor.mon.sim", "AirminiMock sending data to AirminiSim: " + json.data.toJson(), null)
            // handleRequest runs on the caller's thread; only the delivery of its result is
            // delayed.
            receiveData(airminiSim.handleRequest(json))
            return
        }
        Logger.log("com.dorvedor.mon.sim", "Error Receiving data in AirminiMock in a wrong channel. Expected: $writeCharacteristic received: " + json.characteristic, null)
    }

    override fun receiveNotification(bleNotification: BleData<JsonString>) {
        this.clientInterface?.put(bleNotification)
    }

    // Delivers the simulated response to the client after a short delay
    private fun receiveData(jsonResponse: BleData<JsonString>) {
        Handler(Looper.getMainLooper()).postDelayed({
            // clientInterface is read when the delayed task runs, not when it is scheduled, so an
            // out channel set during the delay still receives the response.
            if (this.clientInterface == null) {
                Logger.warn("com.dorvedor.mon.sim", "AirminiMock has no out channel for its response", null)
            }
            this.clientInterface?.put(jsonResponse)
        }, 300)
    }

    companion object {
        private const val RESPONSE_DELAY = 300
    }
}
