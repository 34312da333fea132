package com.dorvedor.mon

import androidx.test.core.app.ActivityScenario
import org.robolectric.shadows.ShadowLooper

/** Runs the main thread until [condition] holds, 15 s at most: the stand-ins answer on other threads. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        // Unlike runMainLooperUntil, this never throws: after 15 s it simply returns, and the
        // caller's own assertion decides the outcome.
        ShadowLooper.idleMainLooper()
    }
}

/** True once [screen] is closing or closed. */
fun finished(screen: ActivityScenario<*>): Boolean = try {
    var finishing = false
    screen.onActivity { finishing = it.isFinishing }
    finishing
} catch (e: Exception) {
    true
}
