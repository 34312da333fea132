/*
 * Holds the check-in's display models, all Serializable so the whole survey set can travel as one
 * intent extra.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models

import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The care check-in's surveys as the screens show them. */
object CCISurveyUiModels {
    /** What tapping an answer does: open an app screen, open a web page, or nothing. */
    enum class ActionType { LocalAction, CCIWebview, NoAction }

    /** An answer, and the screen or page ([actionArg]) that its action opens. */
    data class TextWithAction(
        val localizedText: String,
        val actionType: ActionType = ActionType.NoAction,
        val actionArg: String? = null,
    ) : Serializable

    /** A question and the patient's answers to it. */
    data class SurveyItem(val headerText: String, val bodyTexts: List<TextWithAction>) : Serializable

    /** One check-in: when it was answered and its questions. */
    data class Survey(val cciUpdatedDateTime: LocalDateTime?, val surveyItems: List<SurveyItem>) : Serializable {
        /**
         * Formats only the date part, in the long style of the default locale; null when the time
         * is unknown.
         */
        val formattedDateText: String? get() = cciUpdatedDateTime?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
    }

    /** All the patient's check-ins; the latest is an empty one when there is none. */
    data class CCISurveyData(val surveys: List<Survey>) : Serializable {
        /**
         * Sorted again on every read. Surveys with a null time come last, because null compares
         * lowest and the order is descending.
         */
        val surveysSortedByDescending: List<Survey> get() = surveys.sortedByDescending { it.cciUpdatedDateTime }
        /**
         * An empty list gives an empty survey with no date, so callers never receive null.
         */
        val latestSurvey: Survey get() = surveysSortedByDescending.firstOrNull() ?: Survey(null, emptyList())
    }
}
