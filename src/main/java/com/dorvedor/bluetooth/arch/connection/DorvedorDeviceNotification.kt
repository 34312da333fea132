package com.dorvedor.bluetooth.arch.connection

import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.serializable.JsonSerializable

/** A notification and the device it came from. */
class DorvedorDeviceNotification<T : JsonSerializable>(
    val device: DorvedorDevice<T>,
    val notification: AccessoryNotification
)
