/*
 * Models a machine setup guide as read from JSON; the outer classes only nest the types.
 */
package com.dorvedor.mon.data.objects

import com.dorvedor.serializable.GsonUtil

/** A machine setup guide (an asset of the app or the back end's): its steps in order. */
class MachineSetupResponse {
    class Entity {
        class MachineSetup(val steps: List<MachineSetupStep>) {
            class MachineSetupStep(val description: String?)

            /**
             * Gson gives null for empty text, which becomes an IllegalArgumentException here;
             * malformed JSON throws from Gson itself.
             */
            companion object {
                /** Throws when the JSON is no guide. */
                fun fromJsonOrException(json: String): MachineSetup =
                    GsonUtil.gson.fromJson(json, MachineSetup::class.java) ?: throw IllegalArgumentException("No machine setup in $json")
            }
        }
    }
}
