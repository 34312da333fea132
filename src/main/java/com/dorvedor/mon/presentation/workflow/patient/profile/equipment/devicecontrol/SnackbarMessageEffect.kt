/*
 * Suspend block that shows one snackbar with the device controls title on the shared host state.
 * It suspends in the launching scope until that snackbar is dismissed or times out.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.material3.SnackbarHostState
import com.dorvedor.mon.R
import kotlinx.coroutines.CoroutineScope

internal class SnackbarMessageEffect(
    private val snackbarHostState: SnackbarHostState,
    private val activity: TherapyControlActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val snackbarHost = snackbarHostState
        val message = activity.getString(R.string.device_controls_snackbar_title)
        snackbarHost.showSnackbar(message)
    }
}
