/*
 * Wraps raw link bytes and serializes them as a JSON string holding their Base64, on one line with
 * no line breaks.
 */
package com.dorvedor.bluetooth.arch.ble

import android.util.Base64
import com.dorvedor.serializable.JsonSerializable

/** Bytes as they go over the air, before decoding. */
class RawData(val bytes: ByteArray) : JsonSerializable {
    override fun toJson(): String = "\"" + Base64.encodeToString(bytes, Base64.NO_WRAP) + "\""
}
