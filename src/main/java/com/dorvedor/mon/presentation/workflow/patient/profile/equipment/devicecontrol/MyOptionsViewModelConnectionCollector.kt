/*
 * Passes device status updates to the view model, forwarding only connection statuses of the RAD
 * type. Null updates and any other kind of status are dropped silently.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import kotlinx.coroutines.flow.FlowCollector

import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus

internal class MyOptionsViewModelConnectionCollector<T>(
    private val viewModel: MyOptionsViewModel
) : FlowCollector<DorvedorDeviceStatus<*>?> {

    override suspend fun emit(value: DorvedorDeviceStatus<*>?) {
        // The safe cast returns null for a null value or a non-RAD connection status, so the let
        // block below runs only for RAD statuses.
        val radConnectionUpdated: RadConnectionStatus? = value?.deviceConnectionStatus as? RadConnectionStatus
        radConnectionUpdated?.let {
            viewModel.onRadConnectionStatus(it)
        }
    }
}
