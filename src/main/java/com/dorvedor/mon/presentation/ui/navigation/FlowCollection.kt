/*
 * Runs a collector in the owner's lifecycle scope, which repeatOnLifecycle cancels when the owner
 * stops and restarts when it starts again.
 */
package com.dorvedor.mon.presentation.ui.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] while this screen is started: the events and states a screen reacts to. */
fun <T> LifecycleOwner.collectWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart collects the flow anew, so a cold flow runs again from its start.
            flow.collect { action(it) }
        }
    }
}
