/*
 * Goal calendar activity in Compose. It asks the ViewModel to load the calendar, draws each
 * returned night as a row, and drives navigation through the ViewModel's route state. Legend and
 * details taps set routes built from a bundled JSON asset path, and while the route exposes
 * jsonContentData a dialog shows it. A night's tap sets a score-details route, which a
 * LaunchedEffect turns into a ScoreDetailsActivity launch. Both paths end with
 * onResetNavigationRoute, which clears the route so the same one can fire again.
 */
package com.dorvedor.mon.presentation.workflow.patient.calendar.goaltracking

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreDetailsActivity
import java.time.LocalDate
import com.dorvedor.ui.common.jsoncontent.JsonContentData
import repository.GoalTrackingCalendarRepository
import theme.AppButton
import theme.ButtonVariant
import theme.ComposeScaffold
import theme.LoadingText

/** The goal calendar: the nights of the goal's period with their usage and achievements (a night opens its score), its legend and details. */
class GoalTrackingCalendarActivity : BaseActivity() {
    /**
     * The factory supplies the ViewModel, which the activity keeps across configuration changes.
     */
    private val viewModel: GoalTrackingCalendarViewModel by viewModels { GoalTrackingCalendarViewModel.Factory }

    override val baseViewModel: BaseViewModel<*> get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeScaffold {
                // Both states are collected with the lifecycle, so collection pauses while the
                // activity is below started.
                val state by viewModel.state.collectAsStateWithLifecycle()
                val route by viewModel.navigationRouteState.collectAsStateWithLifecycle()
                // The response content is cast loosely to List<*>. Content of any other shape
                // yields null, which then shows no nights.
                GoalCalendarScreen(
                    state.isLoading,
                    state.response?.content as? List<*>,
                    { viewModel.navigateToScreen(GoalTrackingCalendarViewModel.CalendarState.GoalTrackingCalendarLegend(LEGEND, null)) },
                    { viewModel.navigateToScreen(GoalTrackingCalendarViewModel.CalendarState.GoalTrackingCalendarDetails(DETAILS, null)) },
                    { viewModel.navigateToScreen(GoalTrackingCalendarViewModel.CalendarState.GoalTrackingCalendarScoreDetails(it)) }
                )
                // The dialog shows only while the current route carries jsonContentData.
                // Dismissing it resets the route.
                route.jsonContentData?.let { JsonContentDialog(it, viewModel::onResetNavigationRoute) }
                // The effect is keyed on the route, so it runs again whenever the route changes.
                // Resetting after the launch means that returning to this screen does not open the
                // same night twice.
                LaunchedEffect(route) {
                    (route as? GoalTrackingCalendarViewModel.CalendarState.GoalTrackingCalendarScoreDetails)?.let {
                        // The date is passed as its toString form, which for LocalDate is the
                        // ISO-8601 text.
                        startActivity(Intent(this@GoalTrackingCalendarActivity, ScoreDetailsActivity::class.java).putExtra(ScoreDetailsActivity.EXTRA_DATE, it.date.toString()))
                        viewModel.onResetNavigationRoute()
                    }
                }
            }
        }
        // This is called on every onCreate, so a configuration change asks for the calendar again.
        viewModel.loadCalendarData()
    }

    companion object {
        /**
         * These are paths of bundled JSON content, passed with the legend and details routes.
         */
        const val LEGEND = "Goal/goal_calendar_legend.json"
        const val DETAILS = "Goal/goal_details.json"
    }
}

@Composable
private fun GoalCalendarScreen(loading: Boolean, nights: List<*>?, onLegend: () -> Unit, onDetails: () -> Unit, onNight: (LocalDate) -> Unit) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.goal_calendar_title), style = MaterialTheme.typography.headlineSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppButton(stringResource(R.string.goal_calendar_legend), onLegend, variant = ButtonVariant.OUTLINE, testTag = "GoalLegend")
            AppButton(stringResource(R.string.goal_calendar_details), onDetails, variant = ButtonVariant.OUTLINE, testTag = "GoalDetails")
        }
        if (loading) LoadingText()
        // Elements that are not ScoreSummary are skipped without notice, and a null list shows no
        // rows.
        nights.orEmpty().filterIsInstance<GoalTrackingCalendarRepository.ScoreSummary>().forEach { night ->
            Row(
                Modifier.fillMaxWidth()
                    .background(if (night.inGoalPeriod) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface)
                    .clickable { onNight(night.date) }
                    .padding(8.dp)
                    .testTag("night_${night.date}")
            ) {
                // Minutes are split into whole hours and the remainder: 415 minutes give 6 and 55.
                Text(stringResource(R.string.goal_calendar_usage, night.date.toString(), night.usageMinutes / 60, night.usageMinutes % 60))
                night.achievements.forEach { Text(" ★ $it") }
            }
        }
    }

/** Bundled JSON content: each item's title names a string of the app. */
@SuppressLint("DiscouragedApi")
@Composable
private fun JsonContentDialog(content: JsonContentData, onDismiss: () -> Unit) {
    val context: Context = LocalContext.current
    // The dialog has only a confirm button. Tapping outside and pressing OK both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.ok)) } },
        text = {
            Column(Modifier.testTag("GoalJsonContent"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                content.contentGroups.orEmpty().forEach { item ->
                    val id = context.resources.getIdentifier(item.title, "string", context.packageName)
                    Text(if (id != 0) context.getString(id) else item.title.orEmpty())
                }
            }
        }
    )
}
