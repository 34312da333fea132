/*
 * Renders a patient's saved survey responses as one vertical stack. With no items it shows a fixed
 * fallback message; otherwise it shows an optional date line and then one CCIResponseSurveyItem
 * per item. The two callback parameters are never invoked here: both are handed unchanged to every
 * item, so any action a body text triggers reaches the caller through them. The three private
 * functions build fixed sample surveys inside PreviewTheme and Surface and wire both callbacks to
 * short Toasts that echo the received string. Their samples cover one answer per question, no
 * items at all, and several answers with mixed action types.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.components

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import kotlinx.collections.immutable.persistentListOf
import theme.Dimens
import theme.AppTheme
import theme.toTextStyle
import theme.PreviewTheme
import theme.ThemeMode
import theme.ScreenVariants as DefaultScreenVariant
import java.time.LocalDateTime

/**
 * Emits UI only and returns nothing. The caller's modifier is applied to the outer Column alone;
 * every item is given its own Modifier.fillMaxWidth() whatever the caller passes.
 */
@Composable
fun CCIResponseSurvey(
    cciSurvey: CCISurveyUiModels.Survey,
    cciWebviewHandler: (String) -> Unit,
    cciLocalActionHandler: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy puts Dimens.spacing between every pair of emitted children, so the date line and
    // the first item are also separated by one gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The emptiness of surveyItems alone picks the branch. In the empty case the date line is
        // skipped even when formattedDateText is non-null, as in the no-answers preview whose
        // empty persistentListOf lands here.
        if (cciSurvey.surveyItems.isEmpty()) {
            // The message is resolved through the composition's Context on every composition, so
            // it follows the current resource configuration.
            Text(
                text = LocalContext.current.getString(R.string.cci_history_message_no_cci_result),
                style = AppTheme.typography.body.toTextStyle()
            )
        } else {
            // A null formattedDateText emits nothing, and since spacedBy only spaces emitted
            // children, no empty gap is left where the date would be.
            cciSurvey.formattedDateText?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.body.toTextStyle()
                )
            }

            // Items appear in list order. For example, four items with a date line give five
            // children and four spacing gaps, and each item receives the same pair of handlers.
            cciSurvey.surveyItems.forEach { surveyItem ->
                CCIResponseSurveyItem(
                    surveyItem = surveyItem,
                    cciWebviewHandler = cciWebviewHandler,
                    cciLocalActionHandler = cciLocalActionHandler,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Sample with four items, each holding a single answer. The first three use NoAction, and the last
 * uses LocalAction with a hash-prefixed argument.
 */
@Composable
private fun CCIResponseSurveyGroupPreview(variant: ThemeMode?) {
    // Read here in composable scope because LocalContext.current cannot be read inside the plain
    // Toast lambdas below, which only capture this value.
    val context = LocalContext.current
    // A null variant falls back to DefaultScreenVariant.Default, so callers can omit a theme
    // choice.
    PreviewTheme(variant = variant ?: DefaultScreenVariant.Default) {
        // Surface paints the theme's surface color behind the content, giving the text the same
        // background it is styled against.
        Surface(color = MaterialTheme.colorScheme.surface) {
            // Each handler's Toast prefixes the received string with its own label, so the webview
            // route and the local-action route can be told apart when either fires.
            CCIResponseSurvey(
                CCISurveyUiModels.Survey(
                    cciUpdatedDateTime = LocalDateTime.now(),
                    surveyItems = persistentListOf(
                        CCISurveyUiModels.SurveyItem(
                            headerText = "How was your sleep quality this past week?",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Poor",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                )
                            )
                        ),
                        CCISurveyUiModels.SurveyItem(
                            headerText = "How is your therapy?",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Challenging",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                )
                            )
                        ),
                        CCISurveyUiModels.SurveyItem(
                            headerText = "What about your therapy is bothering you most?",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Fitting the Mask",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                )
                            )
                        ),
                        CCISurveyUiModels.SurveyItem(
                            headerText = "Recommended for you:",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Review mask setup steps",
                                    actionType = CCISurveyUiModels.ActionType.LocalAction,
                                    actionArg = "#start_coaching_pta_mask_setup"
                                )
                            )
                        )
                    )
                ),
                cciWebviewHandler = {
                    Toast.makeText(
                        context,
                        "CCIWebviewAction - $it",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(
                        context,
                        "LocalAction - $it",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Fixed light-theme sample with a null date and an empty item list, which drives the fallback
 * message branch of CCIResponseSurvey.
 */
@Suppress("unused")
@Composable
private fun CCIResponseSurveyGroupNoAnswersPreview() {
    // Captured for the same reason as in the first preview: the Toast lambdas are not composable
    // and cannot read LocalContext themselves.
    val context = LocalContext.current
    // The theme is fixed to ThemeMode.LIGHT rather than taken from a parameter.
    PreviewTheme(variant = ThemeMode.LIGHT) {
        Surface(color = MaterialTheme.colorScheme.surface) {
            // Both handlers are still required by the signature even though no item exists that
            // could call them.
            CCIResponseSurvey(
                CCISurveyUiModels.Survey(
                    cciUpdatedDateTime = null,
                    surveyItems = persistentListOf()
                ),
                cciWebviewHandler = {
                    Toast.makeText(
                        context,
                        "CCIWebviewAction - $it",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(
                        context,
                        "LocalAction - $it",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Fixed light-theme sample stressing longer content. The third item carries five NoAction answers,
 * and the last item mixes two LocalAction entries with one CCIWebview entry whose argument is a
 * full URL string.
 */
@Suppress("unused")
@Composable
private fun CCIResponseSurveyGroupMultiAnswersPreview() {
    // Same context capture as the other previews, used only inside the Toast callbacks.
    val context = LocalContext.current
    PreviewTheme(variant = ThemeMode.LIGHT) {
        Surface(color = MaterialTheme.colorScheme.surface) {
            // cciUpdatedDateTime is null here, unlike the first preview, which passes
            // LocalDateTime.now().
            CCIResponseSurvey(
                CCISurveyUiModels.Survey(
                    cciUpdatedDateTime = null,
                    surveyItems = persistentListOf(
                        CCISurveyUiModels.SurveyItem(
                            headerText = "How was your sleep quality this past week?",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Poor",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                )
                            )
                        ),
                        CCISurveyUiModels.SurveyItem(
                            headerText = "How is your therapy?",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Challenging",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                )
                            )
                        ),
                        CCISurveyUiModels.SurveyItem(
                            headerText = "What about your therapy is bothering you most?",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Fitting the Mask",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                ),
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Lack of sleep",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                ),
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Comfort",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                ),
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Device noise",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                ),
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Waking my partner",
                                    actionType = CCISurveyUiModels.ActionType.NoAction
                                )
                            )
                        ),
                        CCISurveyUiModels.SurveyItem(
                            headerText = "Recommended for you:",
                            bodyTexts = persistentListOf(
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Review mask setup steps",
                                    actionType = CCISurveyUiModels.ActionType.LocalAction,
                                    actionArg = "#start_coaching_pta_mask_setup"
                                ),
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Read mask setup article",
                                    actionType = CCISurveyUiModels.ActionType.CCIWebview,
                                    actionArg = "https://content.example/v2/article?patient_id=0000000&type=smart-coaching&locale=en-us&articles=skin_irritation&prevArticles="
                                ),
                                CCISurveyUiModels.TextWithAction(
                                    localizedText = "Watch mask setup video",
                                    actionType = CCISurveyUiModels.ActionType.LocalAction,
                                    actionArg = "#start_coaching_library_mask_video"
                                )
                            )
                        )
                    )
                ),
                cciWebviewHandler = {
                    Toast.makeText(
                        context,
                        "CCIWebviewAction - $it",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(
                        context,
                        "LocalAction - $it",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
