/*
 * Looks the adapter up from the system service on every access, so each call sees the current
 * adapter. When the service or adapter is missing, every member falls back to off, an empty set or
 * null.
 */
package com.dorvedor.bluetooth.arch.rmon

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterWrapper
import com.dorvedor.mon.common.ContextGetter

/** The phone's Bluetooth adapter; with none, it is off and knows no devices. */
@SuppressLint("MissingPermission")
class RmonBluetoothAdapter(private val contextGetter: ContextGetter) : BluetoothAdapterWrapper, BluetoothAdapterCheck {
    private val adapter
        get() = (contextGetter.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager?)?.adapter

    override val isEnabled: Boolean
        get() = adapter?.isEnabled == true

    override val bondedDevices: Set<BluetoothDevice>
        get() = adapter?.bondedDevices.orEmpty()

    /**
     * The address is checked first, because getRemoteDevice throws IllegalArgumentException for a
     * malformed address. Here a malformed address gives null.
     */
    override fun getRemoteDevice(address: String): BluetoothDevice? =
        adapter?.takeIf { android.bluetooth.BluetoothAdapter.checkBluetoothAddress(address) }?.getRemoteDevice(address)

    override fun isBluetoothEnabled(): Boolean = isEnabled
}
