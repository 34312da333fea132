/*
 * Supplies creation extras for building a view model, preferring the caller's producer and falling
 * back to the activity's defaults.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisCreateViewModel: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies both when no producer is given and when the producer returns null.
        return (extrasProducer?.invoke() ?: thisCreateViewModel.defaultViewModelCreationExtras)
    }
}
