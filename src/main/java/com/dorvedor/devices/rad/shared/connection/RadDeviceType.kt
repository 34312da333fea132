/*
 * Ties each RAD model to the UUIDs its device class declares, so the two cannot drift apart.
 * Requests for each model are written to its RX characteristic.
 */
package com.dorvedor.devices.rad.shared.connection

import com.dorvedor.devices.rad.airmini.connection.AirminiDevice
import com.dorvedor.devices.rad.pacific.connection.As11Device
import java.util.UUID

/** The RAD device models, with the service and characteristic that requests are written on. */
enum class RadDeviceType(val serviceUuid: UUID, val writeCharacteristic: UUID) {
    AIRMINI(AirminiDevice.SERVICE_UUID, AirminiDevice.RX_CHAR_UUID),
    AIRSENSE_11(As11Device.SERVICE_UUID, As11Device.RX_CHAR_UUID)
}
