/*
 * Analytics event names and parameter keys, each rendered as its constant name in lowercase; for
 * example, CONNECTION_STATUS becomes connection_status.
 */
package com.dorvedor.bluetooth.model

import com.dorvedor.mon.common.AnalyticsValue

import java.util.Locale

enum class AccessoryEvent : AnalyticsValue {
    RPC_MISMATCH,
    CONNECTION_STATUS,
    DATA_VALIDATION_INVALID_JSON_COMMAND;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }

    /**
     * The parameter keys use the same lowercase rendering.
     */
    enum class ParamValue : AnalyticsValue {
        FG_STATE,
        APP_STATE;

        override fun toString(): String {
            return super.toString().lowercase(Locale.getDefault())
        }
    }
}
