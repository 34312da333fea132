/*
 * Shows the latest CCI survey response inside a top-bar scaffold whose body can be refreshed by
 * pulling it down. `CCILatestResponseScreen` reads one `UiState`: while it is Loading it drives
 * the refresh indicator and the top-bar spinner, on Success it renders `CCIResponseSurvey`, and in
 * any other state it shows a caption instead. A "view full history" button is laid over the bottom
 * edge only when the latest survey has items, and `getBottomBarBackgroundColor` supplies its
 * translucent backdrop. The preview functions feed fixed states through the same entry point so
 * that each branch can be inspected.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.TopBarStyle as AppBarStyle
import theme.AppTopBar
import theme.AppButton
import theme.ButtonVariant as ButtonStyle
import theme.ColorTokens
import theme.backIcon
import theme.blend
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.components.CCIResponseSurvey
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf
import theme.FourScreenVariants as DefaultScreenVariant
import theme.DefaultScreenVariant as DefaultThemeMode
import theme.PullToRefreshContent
import com.dorvedor.presentation.UiState
import theme.AppTheme
import theme.Dimens
import theme.LocalEquipmentVariant as LocalThemeMode
import theme.PreviewTheme
import theme.ThemeMode
import theme.toTextStyle

/**
 * Main screen that displays the latest response from the CCI survey
 *
 * This is a stateless composable; its state is hoisted to the caller.
 *
 * @param uiState The current UI state containing the survey data
 * @param cciWebviewHandler Callback for handling links that will react with a webview
 * @param cciLocalActionHandler Callback for handling CCI-specific local actions
 * @param onBackClick Callback when back navigation is requested
 * @param onViewFullHistory Callback when full history navigation is requested
 * @param onPullToRefresh Callback to be notified of pull refresh
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CCILatestResponseScreen(
    uiState: UiState<CCISurveyUiModels.CCISurveyData>,
    cciWebviewHandler: (String) -> Unit,
    cciLocalActionHandler: (String) -> Unit,
    onBackClick: () -> Unit,
    onViewFullHistory: () -> Unit,
    onPullToRefresh: () -> Unit
) {
    // Taken once per composition and used for every `getString` lookup below, so the texts follow
    // the current configuration's resources.
    val context = LocalContext.current
    // Refreshing is derived from the state rather than kept locally, so the indicator stops only
    // when the caller moves `uiState` out of Loading. `onPullToRefresh` is passed straight
    // through, so the caller must start the reload and publish Loading itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState is UiState.Loading,
        onRefresh = onPullToRefresh
    )

    Scaffold(
        topBar = {
            Surface {
                // The same Loading check drives the bar's `isLoading` flag, so the bar and the
                // pull indicator always agree. The back icon forwards taps to `onBackClick`
                // without any guard, even during loading.
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = 2131951849,
                    isLoading = uiState is UiState.Loading,
                    navigationIcon = backIcon(),
                    onNavigationClick = onBackClick,
                    style = AppBarStyle.PRIMARY
                )
            }
        }
    ) { innerPadding ->
        val isLoading = uiState is UiState.Loading
        // Extract survey data only if we have a valid success state
        val successData = (uiState as? UiState.Success<CCISurveyUiModels.CCISurveyData>)?.data
        // Computed once here so the trailing spacer and the bottom button share one condition. A
        // state that is not Success gives null, and so does a missing survey or a missing items
        // list; each of these resolves to false through the elvis. A Success state with zero items
        // also gives false.
        val latestSurveyIsNotEmpty = successData?.latestSurvey?.surveyItems?.isNotEmpty() ?: false

        // The `pullRefresh` modifier on this full-size box is what turns drag gestures anywhere in
        // the body into `pullRefreshState` updates.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(MaterialTheme.colorScheme.surface)
                    .pullRefresh(pullRefreshState)
        ) {
            // Receives the same Loading flag and refresh callback as `pullRefreshState`. The
            // modifier it hands to the lambda is applied to the list, so the list takes whatever
            // layout the refresh container needs.
            PullToRefreshContent(
                isRefreshing = uiState is UiState.Loading,
                onRefresh = onPullToRefresh,
                modifier = Modifier.fillMaxSize()
            ) { modifier ->
                LazyColumn(
                    modifier = modifier.fillMaxSize().padding(horizontal = Dimens.medium)
                ) {
                    // The heading and the line below it are outside the state branch, so they
                    // appear in Loading, Success and Error alike.
                    item {
                        Text(
                            text = context.getString(2131951845),
                            modifier = Modifier.padding(top = Dimens.large),
                            style = AppTheme.typography.headline.toTextStyle()
                        )
                    }
                    // The small bottom padding separates this intro line from the state-dependent
                    // item that follows.
                    item {
                        Text(
                            text = context.getString(2131951846),
                            modifier = Modifier.padding(top = Dimens.large, bottom = Dimens.small),
                            style = AppTheme.typography.body.toTextStyle()
                        )
                    }
                    // Render content based on state
                    item {
                        // The `is Success` check and the null check on the already cast
                        // `successData` must both pass. Only then does `successData.latestSurvey`
                        // compile without a null assertion. The link and local-action callbacks
                        // are handed down unchanged, so any tap inside the survey reaches the
                        // caller.
                        if (uiState is UiState.Success && successData != null) {
                            // Display the latest survey response
                            CCIResponseSurvey(
                                successData.latestSurvey,
                                cciWebviewHandler,
                                cciLocalActionHandler,
                                Modifier.fillMaxWidth()
                            )
                        } else if (uiState is UiState.Loading) {
                            // Nothing is shown while loading
                        } else {
                            // Reached for Error and for any state other than Success or Loading.
                            // It is also reached for a Success whose data is null.
                            Text(
                                text = context.getString(2131952639),
                                style = AppTheme.typography.caption.toTextStyle()
                            )
                        }
                    }
                    // With no survey items there is no button to leave room for, so the list ends
                    // directly after the content item.
                    if (latestSurveyIsNotEmpty) {
                        // Leaves room below the list for the bottom button
                        item {
                            Spacer(modifier = Modifier.height(Dimens.xLarge))
                        }
                    }
                }

                // This box is drawn after the list inside the same container, so it sits on top of
                // the list's bottom edge instead of taking space in the column. Navigation-bar
                // padding keeps the button clear of the system bar.
                if (latestSurveyIsNotEmpty) {
                    Box(
                        modifier =
                            (
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                            ).navigationBarsPadding().background(getBottomBarBackgroundColor())
                    ) {
                        // `enabled` greys the button out while loading. The `onClick` lambda also
                        // checks `isLoading` itself, so a tap that races a state change still does
                        // nothing.
                        AppButton(
                            text = context.getString(2131951848),
                            onClick = remember(isLoading, onViewFullHistory) {
                                {
                                    // `remember` is keyed on `isLoading` and `onViewFullHistory`.
                                    // The lambda is rebuilt when either one changes, so it never
                                    // tests an outdated loading flag or calls a replaced callback.
                                    if (!isLoading) {
                                        onViewFullHistory()
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth().padding(Dimens.xLarge),
                            variant = ButtonStyle.PRIMARY,
                            enabled = !isLoading
                        )
                    }
                }
            }
        }
    }
}

/**
 * Get the bottom bar background color based on theme mode
 */
@Composable
private fun getBottomBarBackgroundColor(): Color {
    // The theme mode is read from the composition local, so the colour follows whichever mode the
    // surrounding theme provides.
    val themeMode = LocalThemeMode.current
    // Two translucent variants of the same surface colour, at alpha 0.8 and 0.95, are passed to
    // `ColorTokens.blend` together with the theme mode. The colour that comes back is whatever
    // `blend` produces from these for that mode.
    val surfaceColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.95f)
    return ColorTokens.blend(
        MaterialTheme.colorScheme.surface.copy(alpha = 0.8f),
        themeMode,
        surfaceColor
    )
}

// region Preview Functions

@Preview
@Composable
private fun CCIResponseScreenInitialLoadingPreview(
    @PreviewParameter(DefaultScreenVariant::class) variant: ThemeMode?
) {
    // When the preview parameter is null, `DefaultThemeMode` is used, so each preview still
    // renders under a concrete theme.
    PreviewTheme(variant ?: DefaultThemeMode) {
        CCILatestResponseScreen(
            uiState = UiState.Loading,
            cciWebviewHandler = {},
            cciLocalActionHandler = {},
            onBackClick = {},
            onViewFullHistory = {},
            onPullToRefresh = {}
        )
    }
}

@Preview
@Composable
private fun CCIResponseScreenLoadingPreview(
    @PreviewParameter(DefaultScreenVariant::class) variant: ThemeMode?
) {
    // Renders the same Loading input as the preview above: refresh indicator and top-bar spinner,
    // intro texts, no survey, no button.
    PreviewTheme(variant ?: DefaultThemeMode) {
        CCILatestResponseScreen(
            uiState = UiState.Loading,
            cciWebviewHandler = {},
            cciLocalActionHandler = {},
            onBackClick = {},
            onViewFullHistory = {},
            onPullToRefresh = {}
        )
    }
}

@Preview
@Composable
private fun CCIResponseScreenWithDataPreview(
    @PreviewParameter(DefaultScreenVariant::class) variant: ThemeMode?
) {
    val context = LocalContext.current
    // The four items cover plain answers with `NoAction` and one `LocalAction` carrying an
    // argument. The handlers only show toasts, so tapping in the interactive preview shows which
    // callback fired.
    PreviewTheme(variant ?: DefaultThemeMode) {
        // The data has non-empty items, so this preview shows both the trailing spacer and the
        // bottom button.
        CCILatestResponseScreen(
            uiState = UiState.Success(
                CCISurveyUiModels.CCISurveyData(
                    surveys = persistentListOf(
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
                        )
                    )
                )
            ),
            cciWebviewHandler = { Toast.makeText(context, "Tap - CCIWebview", Toast.LENGTH_SHORT).show() },
            cciLocalActionHandler = { Toast.makeText(context, "Tap - Local Action", Toast.LENGTH_SHORT).show() },
            onBackClick = { Toast.makeText(context, "Tap - Back", Toast.LENGTH_SHORT).show() },
            onViewFullHistory = { Toast.makeText(context, "Tap - View Full History", Toast.LENGTH_SHORT).show() },
            onPullToRefresh = { /* Preview no-op */ }
        )
    }
}

@Preview
@Composable
private fun CCIResponseScreenWithErrorPreview(
    @PreviewParameter(DefaultScreenVariant::class) variant: ThemeMode?
) {
    PreviewTheme(variant ?: DefaultThemeMode) {
        // A null error payload still takes the fallback branch, so the caption text is shown and
        // the button is not.
        CCILatestResponseScreen(
            uiState = UiState.Error(null),
            cciWebviewHandler = {},
            cciLocalActionHandler = {},
            onBackClick = {},
            onViewFullHistory = {},
            onPullToRefresh = {}
        )
    }
}

@Preview
@Composable
private fun CCIResponseScreenWithNoAnswersPreview(
    @PreviewParameter(DefaultScreenVariant::class) variant: ThemeMode?
) {
    // The only survey has an empty items list, so if it is the `latestSurvey` the screen reads,
    // `latestSurveyIsNotEmpty` is false. The Success branch still calls `CCIResponseSurvey`, while
    // the spacer and the history button are left out.
    PreviewTheme(variant ?: DefaultThemeMode) {
        CCILatestResponseScreen(
            uiState = UiState.Success(
                CCISurveyUiModels.CCISurveyData(
                    surveys = persistentListOf(
                        CCISurveyUiModels.Survey(
                            cciUpdatedDateTime = LocalDateTime.now(),
                            surveyItems = persistentListOf()
                        )
                    )
                )
            ),
            cciWebviewHandler = {},
            cciLocalActionHandler = {},
            onBackClick = {},
            onViewFullHistory = {},
            onPullToRefresh = {}
        )
    }
}

// endregion
