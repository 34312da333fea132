package com.dorvedor.devices.rad.shared.notification

import com.dorvedor.bluetooth.arch.request.AccessoryNotification
import com.dorvedor.devices.rad.shared.ipc.IpcNotification
import com.dorvedor.serializable.JsonSerializable

/** A notification of the app's own handlers, with what it is about. */
open class RMONNotification(val notification: IpcNotification, data: JsonSerializable = notification) :
    AccessoryNotification(data)
