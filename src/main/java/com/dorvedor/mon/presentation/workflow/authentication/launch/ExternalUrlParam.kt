/*
 * Maps each external URL parameter to the exact lowercase string it is matched by.
 */
package com.dorvedor.mon.presentation.workflow.authentication.launch

enum class ExternalUrlParam(val value: String) {
    DASHBOARD("dashboard"),
    EQUIPMENT_CARE("equipment_care"),
    HISTORY("history"),
    TIMELINE("timeline"),
    ROOT("root"),
    INTEGRATIONS("integrations");

    companion object {
        /**
         * Matching is exact and case-sensitive, for example "history" gives HISTORY; unmatched
         * strings give null.
         */
        fun fromValue(value: String?): ExternalUrlParam? = entries.associateBy { it.value }[value ?: ""]
    }
}
