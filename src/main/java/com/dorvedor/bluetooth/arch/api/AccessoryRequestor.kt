/*
 * Single entry point through which an AccessoryRequest is passed for processing.
 */
package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.request.AccessoryRequest

interface AccessoryRequestor {
    fun processRequest(accessoryRequest: AccessoryRequest)
}
