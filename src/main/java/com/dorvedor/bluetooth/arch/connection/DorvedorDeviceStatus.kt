package com.dorvedor.bluetooth.arch.connection

import com.dorvedor.serializable.JsonSerializable

/** A device with its connection status at one moment. */
class DorvedorDeviceStatus<T : JsonSerializable>(
    val device: DorvedorDevice<T>,
    val deviceConnectionStatus: DeviceConnectionStatus<T>
)
