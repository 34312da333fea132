/*
 * Actions a narrative can trigger, each carrying its GraphQL string in rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class NarrativeAction(val rawValue: String) {
    share("share"),
    navigateForward("navigateForward"),
    restartFlow("restartFlow"),
    dismiss("dismiss"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The four real actions in declared order; UNKNOWN__ is kept out because the schema lacks
         * it.
         */
        val type: EnumType = EnumType("NarrativeAction", listOf("share", "navigateForward", "restartFlow", "dismiss"))
    }
}
