/*
 * Draws the test drive screen from the view model's state flow and current step, and sends taps
 * back to the view model: the gauge button starts or stops the machine's test drive and the next
 * button moves the guide on. Two counters held in composition drive recomposition: stepsSeen makes
 * the current step be read again after each next tap, and started picks the gauge's idle label.
 * When the view model has no step left, the activity ends with RESULT_OK.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base.TestDriveRepository.State
import theme.AppButton
import theme.ComposeScaffold

/** The mask test drive on the AS11: the guide's steps, the gauge that starts and stops the machine's test drive, and the seal it reports. */
class TestDriveActivity : BaseActivity() {
    private val viewModel: TestDriveViewModel by viewModels { TestDriveViewModel.VIEW_MODEL_INITIALIZER }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    val state by viewModel.stateEvents.collectAsStateWithLifecycle()
                    // Bumped on each next tap; it serves only as a key that makes the step be read
                    // again.
                    var stepsSeen by remember { mutableIntStateOf(0) }
                    // Counts gauge taps made while idle, so the first start attempt turns an idle
                    // gauge from start into restart.
                    var started by remember { mutableIntStateOf(0) }
                    val step = remember(stepsSeen) { viewModel.currentStep }
                    // A null step ends the guide: the result is OK and nothing more is drawn.
                    if (step == null) {
                        setResult(Activity.RESULT_OK)
                        finish()
                        return@ComposeScaffold
                    }
                    // Any state but IDLE (running, leak or no leak) shows stop; for example LEAK
                    // after one start gives STOP, and IDLE after it gives RESTART.
                    val gauge = when {
                        state != State.IDLE -> TestDriveViewModel.GaugeButtonState.STOP
                        started > 0 -> TestDriveViewModel.GaugeButtonState.RESTART
                        else -> TestDriveViewModel.GaugeButtonState.START
                    }
                    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(step.description.orEmpty())
                        seal(state)?.let { Text(stringResource(it)) }
                        TextButton({
                            if (state == State.IDLE) started++
                            viewModel.onClickGaugeButton()
                        }) {
                            Icon(painterResource(gauge.drawableId), null)
                            Text(stringResource(gauge.stringId))
                        }
                        AppButton(stringResource(R.string.test_drive_next), {
                            viewModel.onClickFlowButton()
                            stepsSeen++
                        })
                    }
                }
            }
        })
        setToolbarTitle(R.string.test_drive_title)
    }

    /**
     * Text for the seal line; IDLE has none, so that line is left out.
     */
    private fun seal(state: State) = when (state) {
        State.IDLE -> null
        State.RUNNING -> R.string.test_drive_running
        State.NO_LEAK -> R.string.test_drive_no_leak
        State.LEAK -> R.string.test_drive_leak
    }
}
