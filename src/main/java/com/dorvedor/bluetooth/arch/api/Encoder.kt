/*
 * Encodes strings to bytes and decodes bytes under a settable session key; encode and pullTxData
 * may return null, and decode answers through a DecodeCallback.
 */
package com.dorvedor.bluetooth.arch.api

interface Encoder {
    fun setSessionKey(sessionKey: String)
    fun resetSessionKey()
    suspend fun pullTxData(): ByteArray?
    suspend fun encode(data: String): ByteArray?
    fun decode(bytes: ByteArray, decodeCallback: DecodeCallback)
}
