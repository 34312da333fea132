/*
 * Gives each RAD handler RPC error an analytics value whose text is its error number rather than
 * the constant's name.
 */
package com.dorvedor.devices.rad.model

import com.dorvedor.mon.common.AnalyticsValue

/** The RAD handlers' error numbers, reported by number. */
enum class AnalyticsErrors(private val errorNumber: String) : AnalyticsValue {
    RPC_ERROR_12("65602012"),
    RPC_ERROR_13("65602013"),
    RPC_ERROR_14("65602014"),
    RPC_ERROR_15("65602015"),
    RPC_ERROR_16("65602016"),
    RPC_ERROR_17("65602017"),
    RPC_ERROR_18("65602018"),
    RPC_ERROR_19("65602019"),
    RPC_ERROR_20("65602020"),
    RPC_ERROR_21("65602021"),
    RPC_ERROR_22("65602022");

    /**
     * Reports go through toString, for example RadDeviceController.reportEvent's "$type", so
     * RPC_ERROR_12 is reported as "65602012".
     */
    override fun toString(): String = errorNumber
}
