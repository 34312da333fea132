/*
 * Holds two shared composables for the response history: a lazy-list item that gives a_2.g a
 * full-width modifier of fixed height, and a sample history passed to CCIResponseHistoryScreen.
 * The sample builds three Survey values, each a dated list of SurveyItem questions whose answers
 * are TextWithAction entries tagged with an ActionType. They are passed newest first, so the
 * screen receives survey, survey1 and survey2 in descending date order. The three callbacks are
 * empty lambdas, so any action the screen raises is dropped. The dates are read from the clock on
 * each run, so the shown dates move with the current day.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import Fa.ColorTokens
import Y2.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf

/**
 * The samples differ in shape: survey has one answer per question and one recommendation, survey1
 * has four answers to the third question and two recommendations, and survey2 has only two
 * questions and no recommendation. NoAction entries pass just text and type, while LocalAction
 * adds a "#"-prefixed string and CCIWebview adds a web address as a third argument. Each sample
 * calls LocalDateTime.now() on its own, so with the clock at noon on day D the surveys fall at
 * about noon on D, D−5 and D−10, a few microseconds apart.
 */
object `ComposableSingletons$CCIResponseHistoryScreenKt` {
    /**
     * Height is fixed by ColorTokens.itemSpacing and width follows the list, so every use of this
     * item takes the same height.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        a_2.g(Modifier.fillMaxWidth().height(ColorTokens.itemSpacing))
    }

    // Sample history of three surveys taken today, 5 days ago and 10 days ago.
    internal var lambda_2: @Composable () -> Unit = {
        val time = LocalDateTime.now()
        val survey = CCISurveyUiModels.Survey(
            time,
            persistentListOf(
                CCISurveyUiModels.SurveyItem(
                    "How was your sleep quality this past week?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Poor", CCISurveyUiModels.ActionType.NoAction))
                ),
                CCISurveyUiModels.SurveyItem(
                    "How is your therapy?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Challenging", CCISurveyUiModels.ActionType.NoAction))
                ),
                CCISurveyUiModels.SurveyItem(
                    "What about your therapy is bothering you most?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Fitting the Mask", CCISurveyUiModels.ActionType.NoAction))
                ),
                CCISurveyUiModels.SurveyItem(
                    "Recommended for you:",
                    persistentListOf(
                        CCISurveyUiModels.TextWithAction(
                            "Review mask setup steps",
                            CCISurveyUiModels.ActionType.LocalAction,
                            "#start_coaching_pta_mask_setup"
                        )
                    )
                )
            )
        )
        val time1 = LocalDateTime.now().minusDays(5)
        val survey1 = CCISurveyUiModels.Survey(
            time1,
            persistentListOf(
                CCISurveyUiModels.SurveyItem(
                    "How was your sleep quality this past week?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Poor", CCISurveyUiModels.ActionType.NoAction))
                ),
                CCISurveyUiModels.SurveyItem(
                    "How is your therapy?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Challenging", CCISurveyUiModels.ActionType.NoAction))
                ),
                CCISurveyUiModels.SurveyItem(
                    "What about your therapy is bothering you most?",
                    persistentListOf(
                        CCISurveyUiModels.TextWithAction("Fitting the Mask", CCISurveyUiModels.ActionType.NoAction),
                        CCISurveyUiModels.TextWithAction("Lack of sleep", CCISurveyUiModels.ActionType.NoAction),
                        CCISurveyUiModels.TextWithAction("Comfort", CCISurveyUiModels.ActionType.NoAction),
                        CCISurveyUiModels.TextWithAction("Device Noise", CCISurveyUiModels.ActionType.NoAction)
                    )
                ),
                CCISurveyUiModels.SurveyItem(
                    "Recommended for you:",
                    persistentListOf(
                        CCISurveyUiModels.TextWithAction(
                            "Review mask setup steps",
                            CCISurveyUiModels.ActionType.LocalAction,
                            "#start_coaching_pta_mask_setup"
                        ),
                        CCISurveyUiModels.TextWithAction(
                            "Check out this article",
                            CCISurveyUiModels.ActionType.CCIWebview,
                            "https://articles.example/v2/article?patient_id=example-patient&type=smart-coaching&locale=en-us&articles=skin_irritation&prevArticles="
                        )
                    )
                )
            )
        )
        val time2 = LocalDateTime.now().minusDays(10)
        val survey2 = CCISurveyUiModels.Survey(
            time2,
            persistentListOf(
                CCISurveyUiModels.SurveyItem(
                    "How was your sleep quality this past week?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Good", CCISurveyUiModels.ActionType.NoAction))
                ),
                CCISurveyUiModels.SurveyItem(
                    "How is your therapy?",
                    persistentListOf(CCISurveyUiModels.TextWithAction("Great", CCISurveyUiModels.ActionType.NoAction))
                )
            )
        )
        CCIResponseHistoryScreen(
            CCISurveyUiModels.CCISurveyData(persistentListOf(survey, survey1, survey2)),
            {},
            {},
            {}
        )
    }
}
