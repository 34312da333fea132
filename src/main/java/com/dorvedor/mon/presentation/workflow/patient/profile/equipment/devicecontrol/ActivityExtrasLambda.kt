/*
 * Wraps an optional extras producer and an activity as a zero-argument function that builds a
 * CreationExtras value each time it is invoked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when present, otherwise the activity's defaults
class ActivityExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /**
     * The activity's defaults are used only when no producer was passed, because a producer's
     * result is non-null and so never triggers the fallback.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
