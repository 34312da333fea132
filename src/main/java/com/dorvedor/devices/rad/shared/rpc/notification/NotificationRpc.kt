package com.dorvedor.devices.rad.shared.rpc.notification

import com.dorvedor.bluetooth.arch.ble.BleNotification

/** A JSON-RPC notification from the device: a method and its params, with no id. */
class NotificationRpc<T>(val method: String, val params: T?) : BleNotification()
