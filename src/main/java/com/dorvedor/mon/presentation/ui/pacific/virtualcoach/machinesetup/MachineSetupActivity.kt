/*
 * Shows the steps the view model loads, one at a time, with back and next buttons that call
 * straight into it. It acts on the view model's events: COMPLETE opens the mask test drive gate
 * with this screen's extras and sets RESULT_OK, and every event closes the screen. Loading starts
 * only once the content and the event observer are set up.
 */
package com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogActivity
import theme.AppButton
import theme.ButtonVariant
import theme.ComposeScaffold

/** The virtual coach's machine setup: the machine's setup steps one by one, then the setup is marked done. */
class MachineSetupActivity : BaseActivity() {
    private val viewModel: MachineSetupViewModel by viewModels { MachineSetupViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    // Null until the first step arrives; nothing is drawn before that.
                    val step by remember { viewModel.currentStep.asFlow() }.collectAsState(null)
                    val index by remember { viewModel.stepIndex.asFlow() }.collectAsState(0)
                    val ui by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        step?.let {
                            // A 1-based count: index 0 of 5 steps reads as step 1 of 5.
                            Text(stringResource(R.string.machine_setup_step, index + 1, viewModel.stepCount))
                            Text(it.description.orEmpty())
                            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                AppButton(stringResource(R.string.machine_setup_back), viewModel::onBackClicked, variant = ButtonVariant.OUTLINE)
                                // Only next shows the ui state's loading flag.
                                AppButton(stringResource(R.string.machine_setup_next), viewModel::onNextClicked, isLoading = ui.isLoading)
                            }
                        }
                    }
                }
            }
        })
        setToolbarTitle(R.string.machine_setup_title)
        viewModel.events.observe(this) { event ->
            if (event == MachineSetupViewModel.Event.COMPLETE) {
                // The virtual coach goes on to the mask test drive.
                startActivity(Intent(this, TestDriveDialogActivity::class.java).putExtras(intent.extras ?: Bundle()))
                setResult(Activity.RESULT_OK)
            }
            // Any event other than COMPLETE closes the screen with no result set.
            finish()
        }
        viewModel.fetchEquipment()
    }

    /**
     * System back and the back button go through the same view model call.
     */
    override fun onHandleBackPress() = viewModel.onBackClicked()
}
