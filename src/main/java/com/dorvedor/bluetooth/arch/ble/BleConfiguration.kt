/*
 * Describes the BLE services an accessory uses, each with its service UUID, an optional descriptor
 * UUID and sets of write and read characteristics. Its queries scan the whole configuration set on
 * each call and build answers from it: unions of UUIDs, membership tests, and reverse lookups from
 * a characteristic to its services. Each call returns a new HashSet, so callers may change the
 * result freely.
 */
package com.dorvedor.bluetooth.arch.ble

import java.util.HashSet
import java.util.UUID

class BleConfiguration(val bleServiceConfigurations: Set<BleServiceConfiguration>) {
    class BleServiceConfiguration(
        val serviceUuid: UUID,
        val descriptorUuid: UUID?,
        val writeCharacteristics: Set<UUID>,
        val readCharacteristics: Set<UUID>,
    )

    /**
     * Duplicates collapse, so two configurations with the same service UUID give one entry; an
     * empty configuration set gives an empty set.
     */
    fun getAllServicesUuid(): Set<UUID> {
        val uuids = HashSet<UUID>()
        bleServiceConfigurations.forEach {
            uuids.add(it.serviceUuid)
        }
        return uuids
    }

    /**
     * Union across all services, e.g. {w1,w2} and {w2,w3} give {w1,w2,w3}.
     */
    fun getAllWriteCharacteristics(): Set<UUID> {
        val uuids = HashSet<UUID>()
        bleServiceConfigurations.forEach {
            uuids.addAll(it.writeCharacteristics)
        }
        return uuids
    }

    fun getAllReadCharacteristics(): Set<UUID> {
        val uuids = HashSet<UUID>()
        bleServiceConfigurations.forEach {
            uuids.addAll(it.readCharacteristics)
        }
        return uuids
    }

    /**
     * Stops at the first service listing the UUID; false when no service lists it.
     */
    fun containsWriteCharacteristics(uuid: UUID): Boolean {
        bleServiceConfigurations.forEach {
            if (it.writeCharacteristics.contains(uuid))
                return true
        }
        return false
    }

    fun containsReadCharacteristic(uuid: UUID): Boolean {
        bleServiceConfigurations.forEach {
            if (it.readCharacteristics.contains(uuid))
                return true
        }
        return false
    }

    /**
     * Returns the first match in iteration order, or null if none; with duplicate service UUIDs,
     * which one wins depends on the set's ordering.
     */
    fun getBleServiceConfiguration(serviceUuid: UUID): BleServiceConfiguration? {
        bleServiceConfigurations.forEach {
            if (it.serviceUuid == serviceUuid)
                return it
        }
        return null
    }

    /**
     * Checks both read and write sets of every service, e.g. c read in S1 and written in S2 gives
     * {S1,S2}; c in both sets of S1 gives {S1} once; unknown c gives an empty set.
     */
    fun getServicesUuid(characteristic: UUID): Set<UUID> {
        val servicesUUID = HashSet<UUID>()
        bleServiceConfigurations.forEach {
            if (it.readCharacteristics.contains(characteristic))
                servicesUUID.add(it.serviceUuid)
            if (it.writeCharacteristics.contains(characteristic))
                servicesUUID.add(it.serviceUuid)

        }
        return servicesUUID
    }
}
