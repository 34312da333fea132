/*
 * Receives the outcome of associate: an IntentSender when a device is available, or an error
 * string.
 */
package com.dorvedor.bluetooth.arch.api

import android.content.IntentSender

interface CompanionDeviceCallback {
    fun onDeviceAvailable(intentSender: IntentSender)
    fun onFailure(error: String)
}
