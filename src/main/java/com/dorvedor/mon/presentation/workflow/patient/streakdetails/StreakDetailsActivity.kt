/*
 * Shows the signed-in patient's streak from one GraphQL query run when the activity is created.
 * The answer lives in a Compose state that starts null, so the column first shows a loading text.
 * Once the coroutine stores the response, it recomposes into either the figures or an error. Each
 * new instance, including one recreated after a configuration change, runs the query again.
 */
package com.dorvedor.mon.presentation.workflow.patient.streakdetails

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.dorvedor.appsync.schema.GetStreakDetailsQuery
import com.dorvedor.mon.R
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ComposeScaffold

/** The patient's therapy streak (GetStreakDetails): the current and longest streak, the freeze days, the week's nights and the nights that broke it. */
class StreakDetailsActivity : BaseActivity() {
    /**
     * Null means no answer yet; any stored response, even a failed one, ends the loading text.
     */
    private val response = mutableStateOf<RMONResponse<GetStreakDetailsQuery.Data>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        val answer = response.value
                        // Null when the call failed, the content is missing or the patient has no
                        // streak details, all of which land on the error branch.
                        val streak = answer?.content?.getPatientWrapper?.streakDetails
                        when {
                            answer == null -> Text(stringResource(R.string.streak_details_loading))
                            // The server's error message wins; with none, a fixed text says there
                            // is no streak, e.g. for a successful answer without streak details.
                            streak == null -> Text(answer.errorMessage ?: stringResource(R.string.streak_details_none), Modifier.testTag("StreakError"))
                            else -> {
                                Text(stringResource(R.string.streak_details_current, streak.currentStreakLength), style = MaterialTheme.typography.headlineSmall)
                                Text(stringResource(R.string.streak_details_period, streak.currentStreakStartDate, streak.currentStreakEndDate))
                                Text(stringResource(R.string.streak_details_longest, streak.longestStreakLength))
                                Text(stringResource(R.string.streak_details_freeze, streak.freezeDaysRemaining, streak.freezeDaysMax))
                                Text(stringResource(R.string.streak_details_weeks, streak.thisWeekQualifyingDays, streak.lastWeekQualifyingDays))
                                // The flag is nullable, so only an explicit true shows the
                                // milestone line.
                                if (streak.isMilestoneDay == true) Text(stringResource(R.string.streak_details_milestone))
                                // One line per unqualified night, with its date and the raw string
                                // of its type enum.
                                streak.streakUnqualifiedDays.forEach { Text(stringResource(R.string.streak_details_unqualified, it.date, it.type.rawValue())) }
                            }
                        }
                    }
                }
            }
        })
        setToolbarTitle(R.string.streak_details_title)
        // lifecycleScope runs on the main thread and is cancelled with the activity, so the result
        // is only written while this screen exists.
        lifecycleScope.launch {
            val component = RMONApplication.appComponent()
            // The query runs on the IO dispatcher; the assignment happens back on the main thread,
            // which triggers recomposition.
            response.value = withContext(component.ioDispatcher) { component.appSyncClient().execute(GetStreakDetailsQuery()) }
        }
    }
}
