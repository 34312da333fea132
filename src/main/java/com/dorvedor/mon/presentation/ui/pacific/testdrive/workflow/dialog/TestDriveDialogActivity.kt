/*
 * Runs the view model's readiness check and reacts to the state it posts in two ways: the composed
 * content shows an alert for the two states that need the user, and an observer moves on to the
 * test drive or to pairing for the others, handing on this activity's extras and closing itself.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base.TestDriveActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogViewModel.TestDriveDialogState
import theme.ComposeScaffold

/**
 * The gate before the mask test drive: with the machine ready it opens the test drive; without a
 * paired machine it leads to the pairing, or asks for Bluetooth.
 */
class TestDriveDialogActivity : BaseActivity() {
    private val viewModel: TestDriveDialogViewModel by viewModels { TestDriveDialogViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    // Starts as null, which draws nothing until the first state comes.
                    val state by remember { viewModel.state.asFlow() }.collectAsState(null)
                    val message = when (state) {
                        TestDriveDialogState.BLUETOOTH_REQUIRED -> R.string.test_drive_requires_bluetooth_connection_dialog
                        TestDriveDialogState.NO_CONNECTION -> R.string.test_drive_no_connection
                        else -> return@ComposeScaffold
                    }
                    // Both the OK button and a dismiss close the activity.
                    AlertDialog(
                        onDismissRequest = ::finish,
                        text = { Text(stringResource(message)) },
                        confirmButton = { TextButton(::finish) { Text(stringResource(R.string.ok)) } },
                    )
                }
            }
        })
        // States that need the user, and null, leave everything to the alert.
        viewModel.state.observe(this) { state ->
            val next = when (state) {
                TestDriveDialogState.TEST_DRIVE_OK -> TestDriveActivity::class.java
                TestDriveDialogState.CHECK_DISCOVER_PERMISSION, TestDriveDialogState.GO_TO_CONNECT_DEVICE_FLOW -> PairDeviceRouterActivity::class.java
                else -> return@observe
            }
            // A missing extras bundle is sent on as an empty one.
            startActivity(Intent(this, next).putExtras(intent.extras ?: Bundle()))
            finish()
        }
        // Runs last, once both the alert and the observer are in place to take its result.
        viewModel.enterTestDriveIfReady(false)
    }
}
