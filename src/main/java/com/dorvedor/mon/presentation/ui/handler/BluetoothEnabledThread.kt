/*
 * Polls the handler's readiness from a background thread, then hands control back to the main
 * thread.
 */
package com.dorvedor.mon.presentation.ui.handler

import android.os.Handler
import android.os.Looper

/**
 * After the user allowed Bluetooth, waits off the main thread (up to 5 s) for the adapter to come
 * on, then goes on with the handler's chain on the main thread.
 */
class BluetoothEnabledThread(private val handler: DiscoverPermissionHandler) : Thread() {
    override fun run() {
        var waited = 0
        // At most 50 sleeps of 100 ms, about 5 s; the handler is called back whether or not it
        // became ready.
        while (!handler.isBluetoothReady && waited < 50) {
            sleep(100)
            waited++
        }
        Handler(Looper.getMainLooper()).post { handler.requestBluetoothEnable() }
    }
}
