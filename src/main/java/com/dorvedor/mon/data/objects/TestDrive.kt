/*
 * Parses the test drive guide from JSON into its ordered steps.
 */
package com.dorvedor.mon.data.objects

import com.dorvedor.serializable.GsonUtil

/** The mask test drive's guide (an asset of the app): its steps in order. */
class TestDrive(val steps: List<Step>) {
    class Step(val description: String?)

    /**
     * Gson gives null for empty input, which becomes an IllegalArgumentException; malformed JSON
     * throws Gson's own exception instead.
     */
    companion object {
        /** Throws when the JSON is no guide. */
        fun fromJsonOrException(json: String): TestDrive =
            GsonUtil.gson.fromJson(json, TestDrive::class.java) ?: throw IllegalArgumentException("No test drive in $json")
    }
}
