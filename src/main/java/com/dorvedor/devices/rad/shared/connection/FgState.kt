/*
 * Lists the flow generator's states; RadConnectionStatus treats UNKNOWN as not ready.
 */
package com.dorvedor.devices.rad.shared.connection

import com.dorvedor.serializable.JsonSerializable

/** The state the flow generator reports. */
enum class FgState : JsonSerializable {
    UNKNOWN,
    STANDBY,
    THERAPY,
    MASK_FIT,
    RESET,
    RESET_COMPLIANCE,
    TEST_MODE,
    TEST_DRIVE,
    SYSTEM_ERROR,
    SETUP;

    /**
     * Written as a JSON string: THERAPY becomes "THERAPY", quotes included.
     */
    override fun toJson(): String = "\"$name\""
}
