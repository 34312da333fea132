/*
 * Scopes the ResupplyProgram enum, two named programs plus UNKNOWN, under this sealed class.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment

sealed class SnapResupplyData {

    /** Which resupply program applies. */
    enum class ResupplyProgram {
        MYAIR,
        SNAP,
        UNKNOWN
    }
}
