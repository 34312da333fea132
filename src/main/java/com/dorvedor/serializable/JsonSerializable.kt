package com.dorvedor.serializable

/**
 * A value that writes itself as JSON: the payloads, requests and responses of the Bluetooth layer.
 */
interface JsonSerializable {
    fun toJson(): String
}
