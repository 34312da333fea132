/*
 * Renders one survey response: a header line above the chosen answers. The first answer's action
 * type picks the layout for the whole list. If it is anything other than NoAction, each answer
 * becomes its own clickable link text, and a click passes the answer's actionArg to the webview
 * callback or the local-action callback. Otherwise all answers are joined into one plain
 * comma-separated line. The private previews feed sample items, with Toast handlers, into both the
 * plain layout and the linked layout.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.components

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels.ActionType.CCIWebview
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels.ActionType.LocalAction
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels.ActionType.NoAction
import com.dorvedor.mon.common.log.Logger
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import com.dorvedor.mon.common.log.DefaultLogger
import theme.DefaultScreenVariant
import theme.LinkAnnotation
import theme.LinkedBodyText
import theme.AppTheme
import theme.ItemSpacing
import theme.PreviewTheme
import theme.SectionSpacing
import theme.ThemeMode
import theme.linkColor
import theme.toTextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Used only by the plain branch, so five answers come out as one line such as "Fitting the Mask,
 * Lack of sleep, Comfort, Device noise, Waking my partner".
 */
private const val SEPARATOR = ", "

/**
 * Both callbacks receive the actionArg string of the clicked answer and are never called for
 * answers without an argument. The caller's modifier applies only to the outer column; the inner
 * header row and answer column always fill the width.
 */
@Composable
fun CCIResponseSurveyItem(
    surveyItem: CCISurveyUiModels.SurveyItem,
    cciWebviewHandler: (String) -> Unit,
    cciLocalActionHandler: (String) -> Unit,
    modifier: Modifier = Modifier,
) {

    val headerText = surveyItem.headerText

    // SectionSpacing separates the header from the answer block, while ItemSpacing inside
    // separates individual answers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SectionSpacing),
    ) {

        // The header is one Text in the header typography, with no click handling whatever the
        // answers' action types are.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = headerText,
                style = AppTheme.typography.header.toTextStyle(),
            )
        }

        // In link mode every answer is a separate child, so ItemSpacing stacks them vertically. In
        // plain mode the block holds a single Text.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        ) {

            // Only the first entry is checked. [LocalAction, NoAction] takes the link branch,
            // while [NoAction, LocalAction] takes the plain branch and loses the link. An empty
            // list gives firstOrNull() == null, which is not NoAction, so the link branch runs
            // forEach over nothing and no answer text is drawn.
            val isTextLinks = surveyItem.bodyTexts.firstOrNull()?.actionType != NoAction

            if (isTextLinks) {
                // Each answer is rendered independently, so a list with several links produces
                // several stacked link texts rather than one combined paragraph.
                surveyItem.bodyTexts.forEach {
                    // The annotation's stringValue is the whole localizedText, so the entire
                    // answer is the clickable span. It is styled as body text with linkColor()
                    // applied; the click handler is captured per answer.
                    val clickableSegments = listOf(LinkAnnotation(
                        stringValue = it.localizedText,
                        annotatedStyle = AppTheme.typography.body.toTextStyle().copy(color = linkColor()),
                        onClick = {
                            when (it.actionType) {
                                // This branch is reached only when a NoAction entry sits in a list
                                // whose first entry has an action. The click then logs the same
                                // error through both loggers and calls neither handler.
                                NoAction -> {
                                    DefaultLogger.e(
                                        2,
                                        false,
                                        "Action type `None` should not be processed with other action types"
                                    )
                                    Logger.e(
                                        "com.dorvedor.mon.ui",
                                        "Action type `None` should not be processed with other action types",
                                        null
                                    )
                                }

                                // Routing follows actionType, not the content of actionArg. A null
                                // actionArg makes the click do nothing.
                                CCIWebview -> it.actionArg?.let { arg -> cciWebviewHandler(arg) }
                                LocalAction -> it.actionArg?.let { arg -> cciLocalActionHandler(arg) }
                            }
                        },
                    )).toImmutableList()
                    // The plain body style covers the full text, and the single annotation
                    // overrides it with link styling and the click action for the matching span.
                    LinkedBodyText(
                        text = it.localizedText,
                        annotations = clickableSegments,
                        style = AppTheme.typography.body.toTextStyle(),
                    )
                }
            }
            else {
                // Answers without actions are shown as one comma-separated text
                val bodyText: String = surveyItem.bodyTexts.joinToString(SEPARATOR) { it.localizedText }

                // One Text holds the joined answers, so none of them is individually clickable,
                // even if a later entry carries an action.
                Text(
                    text = bodyText,
                    style = AppTheme.typography.body.toTextStyle(),
                )
            }
        }

    }
}

/**
 * The variant comes from EquipmentVariantsProvider, and a null variant falls back to
 * DefaultScreenVariant. The single NoAction answer exercises the plain branch with one item, so no
 * separator appears.
 */
@Preview
@Composable
private fun CCIResponseSurveyItemPreviewText(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeMode?) {
    // Captured once so the Toast handlers below can show the handler name and the argument they
    // received, since the real navigation callbacks are not used in previews.
    val context = LocalContext.current

    PreviewTheme(variant ?: DefaultScreenVariant) {
        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            CCIResponseSurveyItem(
                surveyItem = CCISurveyUiModels.SurveyItem(
                    headerText = "How was your sleep quality this past week?",
                    bodyTexts = persistentListOf(
                        CCISurveyUiModels.TextWithAction(localizedText = "Poor", actionType = NoAction)
                    ),
                ),
                cciWebviewHandler = {
                    Toast.makeText(context,"CCIWebviewAction - $it", Toast.LENGTH_SHORT).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(context,"LocalAction - $it", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}

/**
 * Five NoAction answers show the joined single-line layout in the light theme.
 */
@Preview
@Composable
private fun CCIResponseSurveyItemPreviewMultiText() {
    val context = LocalContext.current

    PreviewTheme(ThemeMode.LIGHT) {
        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            CCIResponseSurveyItem(
                surveyItem = CCISurveyUiModels.SurveyItem(
                    headerText = "What about your therapy is bothering you most?",
                    bodyTexts = persistentListOf(
                        CCISurveyUiModels.TextWithAction(localizedText = "Fitting the Mask", actionType = NoAction),
                        CCISurveyUiModels.TextWithAction(localizedText = "Lack of sleep", actionType = NoAction),
                        CCISurveyUiModels.TextWithAction(localizedText = "Comfort", actionType = NoAction),
                        CCISurveyUiModels.TextWithAction(localizedText = "Device noise", actionType = NoAction),
                        CCISurveyUiModels.TextWithAction(localizedText = "Waking my partner", actionType = NoAction),
                    ),
                ),
                cciWebviewHandler = {
                    Toast.makeText(context,"CCIWebviewAction - $it", Toast.LENGTH_SHORT).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(context,"LocalAction - $it", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}

/**
 * Two LocalAction answers render as two separate links. Both clicks go to cciLocalActionHandler
 * even though one argument is a hash token and the other a URL, because only actionType decides
 * the route.
 */
@Preview
@Composable
private fun CCIResponseSurveyItemPreviewMultiLink() {
    val context = LocalContext.current

    PreviewTheme(ThemeMode.LIGHT) {
        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            CCIResponseSurveyItem(
                surveyItem = CCISurveyUiModels.SurveyItem(
                    headerText = "Recommended for you:",
                    bodyTexts = persistentListOf(
                        CCISurveyUiModels.TextWithAction(
                            localizedText = "Review mask setup steps",
                            actionType = LocalAction,
                            actionArg = "#start_coaching_pta_mask_setup",
                        ),
                        CCISurveyUiModels.TextWithAction(
                            localizedText = "Read mask setup article",
                            actionType = LocalAction,
                            actionArg = "https://content.example/v2/article?patient_id=sample01&type=smart-coaching&locale=en-us&articles=skin_irritation&prevArticles="
                        ),
                    ),
                ),
                cciWebviewHandler = {
                    Toast.makeText(context,"CCIWebviewAction - $it", Toast.LENGTH_SHORT).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(context,"LocalAction - $it", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}

/**
 * A single LocalAction link is shown under each theme variant from the provider, with the same
 * null fallback to DefaultScreenVariant.
 */
@Preview
@Composable
private fun CCIResponseSurveyItemPreviewLocalActionLink(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeMode?) {
    val context = LocalContext.current

    PreviewTheme(variant ?: DefaultScreenVariant) {
        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            CCIResponseSurveyItem(
                surveyItem = CCISurveyUiModels.SurveyItem(
                    headerText = "Recommended for you:",
                    bodyTexts = persistentListOf(
                        CCISurveyUiModels.TextWithAction(
                            localizedText = "Review mask setup steps",
                            actionType = LocalAction,
                            actionArg = "#start_coaching_pta_mask_setup",
                        ),
                    ),
                ),
                cciWebviewHandler = {
                    Toast.makeText(context,"CCIWebviewAction - $it", Toast.LENGTH_SHORT).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(context,"LocalAction - $it", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}

/**
 * The lone answer has actionType LocalAction, so clicking it shows the "LocalAction - " Toast
 * through cciLocalActionHandler, and cciWebviewHandler is not reached by this sample.
 */
@Preview
@Composable
private fun CCIResponseSurveyItemPreviewCCIWebviewLink() {
    val context = LocalContext.current

    PreviewTheme(ThemeMode.LIGHT) {
        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            CCIResponseSurveyItem(
                surveyItem = CCISurveyUiModels.SurveyItem(
                    headerText = "Recommended for you:",
                    bodyTexts = persistentListOf(
                        CCISurveyUiModels.TextWithAction(
                            localizedText = "Read mask setup article",
                            actionType = LocalAction,
                            actionArg = "https://content.example/v2/article?patient_id=sample01&type=smart-coaching&locale=en-us&articles=skin_irritation&prevArticles="
                        ),
                    ),
                ),
                cciWebviewHandler = {
                    Toast.makeText(context,"CCIWebviewAction - $it", Toast.LENGTH_SHORT).show()
                },
                cciLocalActionHandler = {
                    Toast.makeText(context,"LocalAction - $it", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}
