/*
 * Shows the latest care check-in in Compose and routes the view model's navigation events to
 * activities, web pages or an error dialog. The screen reads cciResponseUiState, user actions call
 * view model methods, and those emit EventRoute values that the activity collects while it is
 * started. On creation it requests the sleep library, which local links are resolved against,
 * before the check-in responses. The two top-level helpers are shared with the history screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.data.objects.SleepLibraryData
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.CCIResponsesViewModel.EventRoute
import com.dorvedor.mon.utils.Transition
import com.dorvedor.presentation.UiState
import theme.ComposeScaffold

/**
 * The profile's "Care check-in": the latest check-in's answers ([CCILatestResponseScreen]); its
 * history opens [CCIResponseHistoryActivity]. A recommended link opens its page, or the sleep
 * library's item that it names.
 */
class CCILatestResponseActivity : BaseActivity() {
    private val viewModel: CCIResponsesViewModel by viewModels { CCIResponsesViewModel.Factory }
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                val state by viewModel.cciResponseUiState.collectAsStateWithLifecycle()
                ComposeScaffold {
                    // Idle means no result yet, so a loading screen offering only back is shown
                    // instead of the full screen.
                    if (state == UiState.Idle) {
                        CCILatestResponseInitialLoadingScreen(::onHandleBackPress)
                    } else {
                        CCILatestResponseScreen(
                            uiState = state,
                            cciWebviewHandler = viewModel::onCCIWebviewActionLink,
                            cciLocalActionHandler = viewModel::onLocalActionLink,
                            onBackClick = ::onHandleBackPress,
                            onViewFullHistory = viewModel::onGoToHistory,
                            onPullToRefresh = viewModel::onPullToRefresh,
                        )
                    }
                }
            }
        })
        // Hidden because the Compose screen supplies its own back action through onBackClick.
        toolbar?.visibility = View.GONE
        // Collected only while started, so routes emitted in the background are not acted on then.
        collectWhenStarted(viewModel.eventRoute) { route ->
            when (route) {
                is EventRoute.ResponseHistory -> push(
                    Intent(this, CCIResponseHistoryActivity::class.java).putExtra(CCIResponseHistoryActivity.EXTRA_CCI_SURVEY_DATA, route.cciSurveyData),
                    Transition.Push
                )
                is EventRoute.RecommendedContentWebAction -> openPage(route.url)
                is EventRoute.RecommendedContentLocalAction -> openSleepLibraryItem(viewModel.sleepLibraryStateFlow.value, route.param)
                is EventRoute.LatestResponseOnError -> showPatientErrorDialog(ErrorMessage(message = route.errorMessage))
                // Needs no navigation; it is listed so the when covers every route.
                EventRoute.LatestResponse -> Unit
            }
        }
        viewModel.querySleepLibrary(CachePolicy.NetworkFirst)
        viewModel.queryCCIResponses(CachePolicy.NetworkFirst)
    }

    /**
     * Retries only the check-in query; the sleep library is not reloaded.
     */
    override fun remakeServerCall() = viewModel.queryCCIResponses(CachePolicy.NetworkFirst)
}

/** Opens the web page at [url]. */
internal fun BaseActivity.openPage(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Opens the sleep library's item named by the local link [param] ("#start_coaching_library_<id>"). */
internal fun BaseActivity.openSleepLibraryItem(library: SleepLibraryData?, param: String) {
    // The prefix is stripped to get the ID: for example, '#start_coaching_library_42' looks up
    // '42', and a param without the prefix is used whole. A missing library, an unknown ID or an
    // item without a URL opens nothing.
    library?.find(param.removePrefix("#start_coaching_library_"))?.videoOrHtmlUrl?.let(::openPage)
}
