/*
 * Returns PtcsTurnOffModalViewModel.Factory to the activity's viewModels delegate.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import androidx.lifecycle.ViewModelProvider

val ptcsTurnOffModalViewModelFactoryProducer: () -> ViewModelProvider.Factory = { PtcsTurnOffModalViewModel.Factory }
