/*
 * Sets or clears a String session key; BluetoothManager, EncoderManager and SerializerManager all
 * extend it.
 */
package com.dorvedor.bluetooth.arch.api

interface KeySessionManager {
    fun setSessionKey(sessionKey: String)
    fun resetSessionKey()
}
