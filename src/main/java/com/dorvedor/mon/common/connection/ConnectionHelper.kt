/*
 * Asks the connectivity service about the active network's capabilities.
 */
package com.dorvedor.mon.common.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the phone is on a network that reaches the internet. */
class ConnectionHelper(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // No service, no active network or no capabilities all give false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This reports the capability the network claims, not whether the internet was actually
        // reached.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
