/*
 * Draws the health profile with Compose: it collects the view model's uiState and dialogState and
 * builds three rows from viewModel.healthData. Tapping a row sets the dialog state, and
 * MyHealthScreen then shows the matching dialog. The choice dialogs get their options here, each a
 * full copy of the current profile with one field changed, so saving always sends a whole
 * HealthViewData. On save the dialog is hidden first and the changed profile is then handed to
 * updateHealthProfile; the first load is requested once the content is set.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.apollo.type.SleepTestType
import com.dorvedor.mon.apollo.type.StartTherapyGroup
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.myhealth.MyHealthViewModel.DialogState
import com.dorvedor.presentation.UiState
import java.util.Locale
import theme.ComposeScaffold
import theme.GroupRowItem

/** The profile's "My health" screen ([MyHealthScreen]): the health profile, each answer changed in its dialog. */
class MyHealthActivity : BaseActivity() {
    private val viewModel: MyHealthViewModel by viewModels { MyHealthViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val dialog by viewModel.dialogState.collectAsStateWithLifecycle()
                ComposeScaffold {
                    // healthData changes together with the state, which is read here to follow it.
                    val data = state.let { viewModel.healthData }
                    // AHI is shown only when above zero, because the repository turns a missing
                    // value into 0; for example 12.345 shows as "12.3", with the locale's decimal
                    // sign. A null group or UNKNOWN__ test type falls back to the select prompt.
                    MyHealthScreen(
                        items = listOf(
                            item(R.string.patient_profile_sleep_therapy_date_label, data.startTherapyGroup?.let(::label), DialogState.SLEEP_THERAPY),
                            item(R.string.my_health_events_per_hour_question, data.userEnteredAhi.takeIf { it > 0 }?.let { String.format(Locale.getDefault(), "%.1f", it) }, DialogState.EVENTS_PER_HOUR),
                            item(R.string.my_health_sleep_test_location_question, data.sleepTestType.takeIf { it != SleepTestType.UNKNOWN__ }?.let(::label), DialogState.SLEEP_TEST),
                        ),
                        isLoading = state == UiState.Loading,
                        errorMessage = (state as? UiState.Error)?.message,
                        dialog = dialog,
                        options = when (dialog) {
                            // Picking an option keeps the other answers: choosing
                            // moreThanOneYearAgo keeps the current AHI and test type. The
                            // EVENTS_PER_HOUR and HIDDEN states get one pair with an empty label,
                            // whose data the number dialog copies through options.first().
                            DialogState.SLEEP_THERAPY -> viewModel.patientMetaData.startTherapyGroups.map { label(it) to data.copy(startTherapyGroup = it) }
                            DialogState.SLEEP_TEST -> viewModel.patientMetaData.sleepTestTypes.map { label(it) to data.copy(sleepTestType = it) }
                            else -> listOf("" to data)
                        },
                        onBack = ::onHandleBackPress,
                        onDismiss = { viewModel.updateDialogState(DialogState.HIDDEN) },
                        onSave = {
                            viewModel.updateDialogState(DialogState.HIDDEN)
                            viewModel.updateHealthProfile(it)
                        },
                    )
                }
            }
        })
        toolbar?.visibility = View.GONE
        // NetworkFirst asks for fresh data from the server on opening.
        viewModel.requestData(CachePolicy.NetworkFirst)
    }

    /**
     * Retry goes to the view model, which replays the last request.
     */
    override fun remakeServerCall() = viewModel.remakeServerCall()

    /**
     * A null value shows the select prompt; the IconRowType's click opens this row's dialog.
     */
    private fun item(header: Int, value: String?, dialog: DialogState) = MyHealthViewModel.MyHealthItemData(
        getString(header),
        value ?: getString(R.string.my_health_sleep_test_events_select),
        GroupRowItem.IconRowType { viewModel.updateDialogState(dialog) },
    )

    /**
     * The else branch covers UNKNOWN__ and any other value, which all show the not-known text.
     */
    private fun label(group: StartTherapyGroup) = getString(
        when (group) {
            StartTherapyGroup.justStarting -> R.string.my_health_start_justStarting
            StartTherapyGroup.threeToTwelveMonthsAgo -> R.string.my_health_start_threeToTwelveMonthsAgo
            StartTherapyGroup.moreThanOneYearAgo -> R.string.my_health_start_moreThanOneYearAgo
            StartTherapyGroup.moreThanFiveYearsAgo -> R.string.my_health_start_moreThanFiveYearsAgo
            else -> R.string.my_health_start_notKnown
        }
    )

    /**
     * As with the therapy group, every type without its own text, UNKNOWN__ included, shows
     * not-known.
     */
    private fun label(type: SleepTestType) = getString(
        when (type) {
            SleepTestType.home -> R.string.my_health_test_home
            SleepTestType.lab -> R.string.my_health_test_lab
            SleepTestType.both -> R.string.my_health_test_both
            else -> R.string.my_health_test_notKnown
        }
    )
}
