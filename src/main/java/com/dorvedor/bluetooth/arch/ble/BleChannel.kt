/*
 * Pairs a set of UUIDs with the Encoder and optional Serializer that handle them, and flattens a
 * list of such channels into per-UUID lookup maps.
 */
package com.dorvedor.bluetooth.arch.ble

import com.dorvedor.bluetooth.arch.api.Encoder
import com.dorvedor.bluetooth.arch.api.Serializer
import java.util.HashMap
import java.util.UUID

class BleChannel(
    val uuid: Set<UUID?>,
    val encoder: Encoder,
    val serializer: Serializer?
) {
    companion object {
        /**
         * Maps each non-null UUID to its channel's encoder; when channels share a UUID, the later
         * one wins, e.g. A{u1} then B{u1} gives u1 to B's encoder.
         */
        fun encoderMap(bleChannels: List<BleChannel>): Map<UUID, Encoder> {
            return HashMap<UUID, Encoder>().also { map ->
                bleChannels.forEach { channel ->
                    channel.uuid.forEach { uuid ->
                        if (uuid != null) {
                            map[uuid] = channel.encoder
                        }
                    }
                }
            }
        }

        /**
         * Same flattening, but a channel with a null serializer adds no entries, so a lookup of
         * its UUIDs returns null.
         */
        fun serializerMap(bleChannels: List<BleChannel>): Map<UUID, Serializer> {
            return HashMap<UUID, Serializer>().also { map ->
                bleChannels.forEach { channel ->
                    channel.serializer?.let {
                        channel.uuid.forEach { uuid ->
                            if (uuid != null) {
                                map[uuid] = it
                            }
                        }
                    }
                }
            }
        }
    }
}
