/*
 * Forwards each device status from a flow to TherapyControlViewModel, but only when its connection
 * status is a RadConnectionStatus; other statuses are dropped.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(private val viewModel: TherapyControlViewModel) :
    FlowCollector<DorvedorDeviceStatus<*>?> {

    override suspend fun emit(status: DorvedorDeviceStatus<*>?) {
        // A null status makes the safe call yield null, which fails the type check, so nothing is
        // forwarded.
        if (status?.deviceConnectionStatus is RadConnectionStatus) {
            viewModel.onRadConnectionStatus(
                status.deviceConnectionStatus as RadConnectionStatus
            )
        }
    }
}
