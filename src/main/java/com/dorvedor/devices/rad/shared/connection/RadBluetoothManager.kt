package com.dorvedor.devices.rad.shared.connection

import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.ble.BleChannel
import com.dorvedor.bluetooth.arch.ble.BleConfiguration
import com.dorvedor.bluetooth.arch.ble.BleFrameFilter
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothController
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothManager
import com.dorvedor.devices.rad.airmini.fig.FigSerializer
import com.dorvedor.mon.common.ContextGetter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/** The link to a machine's JSON-RPC service: requests written on [rx], replies and notifications read on [tx]. */
fun radBluetoothManager(
    contextGetter: ContextGetter,
    scope: CoroutineScope,
    service: UUID,
    rx: UUID,
    tx: UUID
): BluetoothManager<FgState> = RmonBluetoothManager(
    listOf(BleChannel(setOf(rx, tx), BleFrameFilter(), FigSerializer())),
    RmonBluetoothController(contextGetter, BleConfiguration(setOf(BleConfiguration.BleServiceConfiguration(service, null, setOf(rx), setOf(tx))))),
    RadConnectionStatus(FgState.UNKNOWN, FgState.UNKNOWN),
    scope
)
