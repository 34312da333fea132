/*
 * Formats the app's device identifier and its software version as one GS1-style labelled string.
 */
package com.dorvedor.mon.data.objects

import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** The app's unique device identifier as a medical device: its device identifier and its software version. */
class UDI(
    private val deviceIdentifier: String = DEVICE_IDENTIFIER,
    private val version: String = RMONApplication.getVersionName(),
) {
    /**
     * Puts each value after its bracketed application identifier, so version 2.1.0 gives
     * "(01)00000000022250(8012)2.1.0".
     */
    override fun toString(): String = "(01)$deviceIdentifier(8012)$version"

    private companion object {
        /** The app's catalogue number (22250) as a GTIN-14. */
        const val DEVICE_IDENTIFIER = "00000000022250"
    }
}
