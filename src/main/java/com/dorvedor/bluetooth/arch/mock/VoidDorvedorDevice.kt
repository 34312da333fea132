/*
 * A device with no real link: it returns null for both the post-connection and disconnect requests
 * and hands out a VoidBluetoothManager, whose commands do nothing. Its BluetoothDevice is rebuilt
 * from JSON holding only the address.
 */
package com.dorvedor.bluetooth.arch.mock

import manager.ConnectionManager

import Wi.B_2

import android.bluetooth.BluetoothDevice

import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.rmon.VoidBluetoothManager
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonBoolean

import common.ContextGetter

class VoidDorvedorDevice : DorvedorDevice<JsonBoolean> {
    // Creates a BluetoothDevice from JSON that only sets its address.
    constructor(address: String) : super(
        GsonUtil.gson.e(
            BluetoothDevice::class.java,
            "{\"mAddress\": \"" + address + "\"}"
        ) as BluetoothDevice
    ) { }

    /**
     * Uses deviceId as the Bluetooth address and keeps deviceId and name as given, unlike the
     * one-argument form, which reads both back from the built device.
     */
    constructor(deviceId: String, name: String) :
        super(
            GsonUtil.gson.e(
                BluetoothDevice::class.java,
                "{\"mAddress\": \"" + deviceId + "\"}"
            ) as BluetoothDevice,
            deviceId,
            name

        ) {
    }

    override fun createBluetoothManager(
        contextGetter: ContextGetter,
        scope: B_2
    ): ConnectionManager<JsonBoolean> {
        return VoidBluetoothManager()
    }

    /**
     * Null means nothing is sent after connecting; disconnectRequest does the same on disconnect.
     */
    override fun postConnectionRequest(): AccessoryRequest? {
        return null
    }

    override fun disconnectRequest(): AccessoryRequest? {
        return null
    }

    override fun toJson(): String {
        val json = GsonUtil.gson.m(this)
        return json
    }
}
