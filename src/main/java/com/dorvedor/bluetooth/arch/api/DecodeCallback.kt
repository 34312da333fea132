/*
 * Receives decoded output as a String, since Encoder.decode returns nothing itself.
 */
package com.dorvedor.bluetooth.arch.api

interface DecodeCallback {
    fun receive(value: String)
}
