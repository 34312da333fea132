/*
 * Posts the action on a handler bound to the main looper. cancel removes every pending post of
 * this timer's runnable, so calling start twice queues the action twice, and one cancel clears
 * both.
 */
package com.dorvedor.bluetooth.arch.request

import android.os.Handler
import android.os.Looper

/** Runs the action once, on the main thread, when the time has passed, unless cancelled first. */
class TimeoutTimer(private val timeout: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { action() }

    fun start() {
        handler.postDelayed(runnable, timeout)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }
}
