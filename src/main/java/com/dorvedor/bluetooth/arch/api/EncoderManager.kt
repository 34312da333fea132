package com.dorvedor.bluetooth.arch.api

import com.dorvedor.bluetooth.arch.ble.BleData
import unnamed.JsonData
import unnamed.kpf

interface EncoderManager : KeySessionManager {
    val receivedJsonData: kpf<BleData<JsonData>>
    fun pullTxData()
    /**
     * Takes JSON to encode; decoded incoming data comes out on receivedJsonData.
     */
    fun processBleDataRequest(jsonRequest: BleData<JsonData>)
}
