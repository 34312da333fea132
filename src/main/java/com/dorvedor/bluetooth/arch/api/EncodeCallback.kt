/*
 * Receives encoded bytes with the service, characteristic and BleDataType they belong to.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleDataType
import java.util.UUID

interface EncodeCallback {
    fun encodeComplete(service: UUID, characteristic: UUID, bleDataType: BleDataType, bytes: ByteArray)
}
