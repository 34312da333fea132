/*
 * Kind of transfer a BleData or BleRequest carries; three values with no numeric codes.
 */
package com.dorvedor.bluetooth.arch.ble

enum class BleDataType {
    WRITE,
    READ,
    CHANGED
}
