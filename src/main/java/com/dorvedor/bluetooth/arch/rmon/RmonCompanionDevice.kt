/*
 * associate asks the system chooser for one device that matches the filter, and forwards the
 * chooser's IntentSender or the failure text to the callback. getAssociatedDevices turns the
 * stored association addresses back into devices through the adapter. DeviceCreator calls are
 * delegated to the given creator.
 */
package com.dorvedor.bluetooth.arch.rmon

import android.bluetooth.BluetoothDevice
import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.IntentSender
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterWrapper
import com.dorvedor.bluetooth.arch.api.CompanionDevice
import com.dorvedor.bluetooth.arch.api.CompanionDeviceCallback
import com.dorvedor.bluetooth.arch.api.DeviceCreator

/**
 * Finds a machine through the system's companion-device chooser: the chooser's IntentSender goes to
 * the callback, and the device picked there (its scan result) is made by the device creator.
 */
@Suppress("DEPRECATION")
class RmonCompanionDevice(
    private val deviceCreator: DeviceCreator,
    private val adapter: BluetoothAdapterWrapper
) : CompanionDevice, DeviceCreator by deviceCreator {

    override fun associate(appContext: Context, deviceFilter: BluetoothLeDeviceFilter, callback: CompanionDeviceCallback) {
        // setSingleDevice(true) tells the system to look for one matching device.
        val request = AssociationRequest.Builder().addDeviceFilter(deviceFilter).setSingleDevice(true).build()
        manager(appContext).associate(request, object : CompanionDeviceManager.Callback() {
            override fun onDeviceFound(chooserLauncher: IntentSender) = callback.onDeviceAvailable(chooserLauncher)

            // A null error reaches the callback as the text "null".
            override fun onFailure(error: CharSequence?) = callback.onFailure(error.toString())
        }, null)
    }

    override fun getAssociatedDevices(appContext: Context): List<BluetoothDevice> =
        manager(appContext).associations.mapNotNull { adapter.getRemoteDevice(it) }

    /**
     * The !! throws if the system does not provide the companion-device service.
     */
    private fun manager(context: Context) = context.getSystemService(CompanionDeviceManager::class.java)!!
}
