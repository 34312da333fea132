/*
 * Shows the full check-in history handed over in the intent and handles its recommended links the
 * same way as the latest-response screen. The surveys come only from the extra, so this screen
 * makes no check-in query; it loads just the sleep library that local links are resolved against.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.CCIResponseHistoryViewModel.EventRoute
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import theme.ComposeScaffold

/** All the patient's care check-ins ([CCIResponseHistoryScreen]), newest first, handed over in [EXTRA_CCI_SURVEY_DATA]. */
class CCIResponseHistoryActivity : BaseActivity() {
    private val viewModel: CCIResponseHistoryViewModel by viewModels { CCIResponseHistoryViewModel.Factory }
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializableExtra without a class argument is deprecated on newer Android. The as?
        // cast gives null when the extra is missing or of another type, and that null is passed to
        // the screen unchanged.
        @Suppress("DEPRECATION")
        val data = intent.getSerializableExtra(EXTRA_CCI_SURVEY_DATA) as? CCISurveyUiModels.CCISurveyData
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    CCIResponseHistoryScreen(data, viewModel::onCCIWebViewActionLink, viewModel::onLocalActionLink, ::onHandleBackPress)
                }
            }
        })
        toolbar?.visibility = View.GONE
        // Only the two link routes exist here, and both reuse openPage and openSleepLibraryItem
        // from the latest-response screen.
        collectWhenStarted(viewModel.eventRoute) { route ->
            when (route) {
                is EventRoute.RecommendedContentWebAction -> openPage(route.url)
                is EventRoute.RecommendedContentLocalAction -> openSleepLibraryItem(viewModel.sleepLibraryStateFlow.value, route.param)
            }
        }
        viewModel.querySleepLibrary(CachePolicy.NetworkFirst)
    }

    companion object {
        /**
         * The latest-response screen puts its CCISurveyData under this key when it opens the
         * history.
         */
        const val EXTRA_CCI_SURVEY_DATA = "com.dorvedor.mon.cci.survey_data"
    }
}
