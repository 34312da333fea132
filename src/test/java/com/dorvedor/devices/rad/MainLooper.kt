/*
 * Gives device tests a bounded wait that drives Robolectric's paused main looper while work on
 * other threads finishes.
 */
package com.dorvedor.devices.rad

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, its clock going forward, until the condition holds (at most 10 s). */
fun runMainLooperUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Condition not met in time" }
        // Each pass moves the looper clock 10 ms and runs what is due, then sleeps 2 ms of real
        // time so other threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
}
