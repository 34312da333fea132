/*
 * Holds the simulated FgState and pushes every assignment to the callback that an AirminiSim
 * installs.
 */
package com.dorvedor.devices.rad.airmini.mock

import com.dorvedor.devices.rad.shared.connection.FgState

/** The state of the simulated Airmini; a change is told to the simulator that runs it. */
class AirminiMockController(fgState: FgState = FgState.STANDBY) {
    internal var onFgStateChanged: ((FgState) -> Unit)? = null

    var fgState: FgState = fgState
        set(value) {
            field = value
            // Fires on every assignment, even when the state is unchanged, and only after the
            // field already holds the new value.
            onFgStateChanged?.invoke(value)
        }
}
