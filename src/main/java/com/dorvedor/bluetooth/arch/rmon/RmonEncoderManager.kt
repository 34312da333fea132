/*
 * Connects the JSON layer to the radio in both directions. Incoming radio bytes are decoded by the
 * encoder mapped to their characteristic and re-emitted as JSON messages. Outgoing JSON requests
 * are encoded and written back. Each encoder's last write target is remembered, so pullTxData can
 * flush whatever that encoder still holds to the same service and characteristic. All work runs in
 * coroutines on the given scope, which collects the radio flow for as long as the scope lives.
 */
package com.dorvedor.bluetooth.arch.rmon

import com.dorvedor.bluetooth.arch.api.BluetoothRadio
import com.dorvedor.bluetooth.arch.api.DecodeCallback
import com.dorvedor.bluetooth.arch.api.Encoder
import com.dorvedor.bluetooth.arch.api.EncoderManager
import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleDataType
import com.dorvedor.bluetooth.arch.ble.RawData
import com.dorvedor.serializable.JsonString
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Turns JSON into bytes for the radio and the radio's bytes back into JSON, with the encoder of
 * each characteristic. Bytes an encoder has pending go out where it last wrote.
 */
class RmonEncoderManager(
    private val encoders: Map<UUID, Encoder>,
    private val radio: BluetoothRadio,
    private val scope: CoroutineScope
) : EncoderManager {
    private val received = MutableSharedFlow<BleData<JsonString>>(extraBufferCapacity = 256)
    override val receivedJsonData: SharedFlow<BleData<JsonString>> = received
    /**
     * Keyed by encoder, not by characteristic, so two characteristics that share one encoder keep
     * only the latest target. An encoder that has never been written to is not in the map and is
     * never pulled.
     */
    private val lastWrite = HashMap<Encoder, Pair<UUID, UUID>>()

    init {
        scope.launch {
            radio.receivedData.collect { bleData ->
                encoders[bleData.characteristic]?.decode(bleData.data.bytes, object : DecodeCallback {
                    override fun receive(value: String) {
                        // tryEmit never suspends; when all 256 extra slots are full, it returns
                        // false and the message is not delivered.
                        received.tryEmit(BleData(bleData.service, bleData.characteristic, bleData.type, JsonString(value)))
                    }
                })
            }
        }
    }

    override fun processBleDataRequest(jsonRequest: BleData<JsonString>) {
        // A request for a characteristic that has no encoder is ignored without any log.
        val encoder = encoders[jsonRequest.characteristic] ?: return
        scope.launch {
            // The target is recorded before encoding, so a later pullTxData writes there even when
            // encode returns null and nothing is sent now.
            lastWrite[encoder] = jsonRequest.service to jsonRequest.characteristic
            encoder.encode(jsonRequest.data.toJson())?.let { send(jsonRequest.service, jsonRequest.characteristic, it) }
        }
    }

    override fun pullTxData() {
        scope.launch {
            lastWrite.forEach { (encoder, target) ->
                encoder.pullTxData()?.let { send(target.first, target.second, it) }
            }
        }
    }

    override fun setSessionKey(sessionKey: String) {
        // toSet makes an encoder shared by several characteristics receive the key once, not once
        // per characteristic.
        encoders.values.toSet().forEach { it.setSessionKey(sessionKey) }
    }

    override fun resetSessionKey() {
        encoders.values.toSet().forEach { it.resetSessionKey() }
    }

    /**
     * Every outgoing frame is a WRITE of raw bytes.
     */
    private fun send(service: UUID, characteristic: UUID, bytes: ByteArray) {
        radio.processBleData(BleData(service, characteristic, BleDataType.WRITE, RawData(bytes)))
    }
}
