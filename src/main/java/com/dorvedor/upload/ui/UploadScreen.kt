/*
 * Draws the upload flow from the view model's state flows. The current route picks which step to
 * show, and the steps list supplies that step's title or model, indexed by the route's ordinal.
 * The test drive section keeps its own view model and hands off to the upload view model when the
 * patient continues. A dialog reads the view model's dialog state separately, over whichever route
 * is shown. Buttons only call view model methods, so navigation and work stay there.
 */
package com.dorvedor.upload.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorvedor.mon.R
import com.dorvedor.upload.data.model.UiModelRecording
import com.dorvedor.upload.data.model.UiModelUpload
import com.dorvedor.upload.data.model.UploadStepUiModel
import com.dorvedor.upload.ui.UploadViewModel.TestDriveInstructionsOrigin
import com.dorvedor.upload.ui.testdrive.NightOwlTestDriveViewModel
import com.dorvedor.upload.ui.testdrive.TestDriveAction
import com.dorvedor.upload.ui.testdrive.TestDriveState
import com.dorvedor.upload.ui.uistate.UiState
import theme.AppButton
import theme.ButtonVariant

/** The sleep test's screen of the flow's current route, with its dialog. */
@Composable
internal fun UploadScreen(viewModel: UploadViewModel) {
    val route by viewModel.navigationRouteFlow.collectAsStateWithLifecycle()
    val steps by viewModel.recordingUiState.collectAsStateWithLifecycle()
    val busy by viewModel.isBusyFlow.collectAsStateWithLifecycle()
    // Until the steps are loaded nothing is drawn, the dialog included, because the function
    // returns here.
    val items = (steps as? UiState.SuccessState)?.items ?: return
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Indexing items by route.ordinal relies on the route entries being in the steps list's
        // order: test drive, instructions, recording, upload.
        when (route) {
            UploadNavigationRoute.SleepRecordingTestDrive -> {
                // The first two steps are plain title strings, so toString shows the title itself.
                Text(items[route.ordinal].toString())
                SensorTestDrive(viewModel)
            }
            UploadNavigationRoute.SleepRecordingInstructions -> {
                Text(items[route.ordinal].toString())
                // busy gives the button its loading look while the view model works.
                AppButton(stringResource(R.string.sleep_test_start_recording), { viewModel.onStartRecording(checkBattery = true) }, isLoading = busy)
            }
            UploadNavigationRoute.SleepRecording -> {
                val recording = items[route.ordinal] as UiModelRecording
                // Collected only on this route, so the duration text updates only while the
                // recording step is shown.
                val duration by viewModel.recordingDuration.collectAsStateWithLifecycle()
                Text(recording.title)
                Text(recording.description)
                Text(duration)
                // Navigation to the upload route comes before starting the upload, so the upload
                // step is already on screen when its progress arrives.
                AppButton(stringResource(R.string.sleep_test_stop_recording), {
                    viewModel.navigateTo(UploadNavigationRoute.SleepRecordingUpload)
                    viewModel.startUpload()
                })
            }
            UploadNavigationRoute.SleepRecordingUpload -> {
                val upload = items[route.ordinal] as UiModelUpload
                Text(upload.title)
                Text(stringResource(uploadStepText(upload.uiUploadSteps)))
                // The finish button appears only once the upload step reaches Done.
                if (upload.uiUploadSteps == UploadStepUiModel.Done) {
                    AppButton(stringResource(R.string.sleep_test_finish), viewModel::completeUpload)
                }
            }
        }
    }
    UploadDialog(viewModel)
}

/** The sensor's test drive ([NightOwlTestDriveViewModel]); its outcome leads on to the instructions. */
@Composable
private fun SensorTestDrive(upload: UploadViewModel) {
    // With no owner given, the test drive view model belongs to the nearest view model store, here
    // the activity's. It therefore survives recomposition and configuration changes.
    val testDrive: NightOwlTestDriveViewModel = viewModel(factory = NightOwlTestDriveViewModel.Factory)
    val state by testDrive.scope.collectAsStateWithLifecycle()
    // Both continue buttons send the same navigation command and differ only in the quality origin
    // they report.
    val toInstructions = { origin: TestDriveInstructionsOrigin ->
        upload.navigateToTestDriveInstructions(origin, NavigationCommand.NavigateToTestDriveInstructions)
    }
    // Success and Failed both allow continuing on to the instructions; Failed also offers
    // TryAgain.
    when (state) {
        TestDriveState.Idle -> AppButton(stringResource(R.string.sleep_test_test_drive_start), { testDrive.onAction(TestDriveAction.Start) })
        TestDriveState.Running -> {
            Text(stringResource(R.string.sleep_test_test_drive_running))
            AppButton(stringResource(R.string.sleep_test_test_drive_stop), { testDrive.onAction(TestDriveAction.Stop) }, variant = ButtonVariant.OUTLINE)
        }
        TestDriveState.Success -> {
            Text(stringResource(R.string.sleep_test_test_drive_success))
            AppButton(stringResource(R.string.sleep_test_continue), { toInstructions(TestDriveInstructionsOrigin.CompletedGoodQuality) })
        }
        TestDriveState.Failed -> {
            Text(stringResource(R.string.sleep_test_test_drive_failed))
            AppButton(stringResource(R.string.sleep_test_test_drive_try_again), { testDrive.onAction(TestDriveAction.TryAgain) })
            AppButton(stringResource(R.string.sleep_test_continue), { toInstructions(TestDriveInstructionsOrigin.CompletedBadQuality) }, variant = ButtonVariant.OUTLINE)
        }
    }
}

@Composable
private fun UploadDialog(viewModel: UploadViewModel) {
    val dialog by viewModel.dialogStateFlow.collectAsStateWithLifecycle()
    // Each known dialog state maps to one message. Any other state returns before drawing, so no
    // dialog shows.
    val message = when (dialog) {
        UploadViewModel.DialogState.PlugToPowerSupply -> stringResource(R.string.sleep_test_plug_in_phone)
        UploadViewModel.DialogState.SensorExpired -> stringResource(R.string.sleep_test_sensor_expired)
        is UploadViewModel.DialogState.NetworkError -> viewModel.resolveErrorMessage().ifEmpty { stringResource(R.string.sleep_test_network_error) }
        is UploadViewModel.DialogState.UploadingInitial -> stringResource(R.string.sleep_test_upload_failed)
        else -> return
    }
    // Dismissing and confirming both clear the dialog. Only UploadingInitial gets a second button,
    // which clears the dialog and calls onCancelRecording with false.
    AlertDialog(
        onDismissRequest = viewModel::dismissDialog,
        text = { Text(message) },
        confirmButton = { TextButton(viewModel::dismissDialog) { Text(stringResource(R.string.ok)) } },
        dismissButton = (dialog as? UploadViewModel.DialogState.UploadingInitial)?.let {
            { TextButton({ viewModel.dismissDialog(); viewModel.onCancelRecording(false) }) { Text(stringResource(R.string.sleep_test_cancel_upload)) } }
        },
    )
}

/**
 * Maps each upload stage to its status text. The when is exhaustive, so a new stage needs a string
 * here before this compiles.
 */
private fun uploadStepText(step: UploadStepUiModel) = when (step) {
    UploadStepUiModel.Initial -> R.string.sleep_test_upload_initial
    UploadStepUiModel.FetchingS3Url -> R.string.sleep_test_upload_fetching
    UploadStepUiModel.Uploading -> R.string.sleep_test_upload_uploading
    UploadStepUiModel.UploadComplete -> R.string.sleep_test_upload_complete
    UploadStepUiModel.Done -> R.string.sleep_test_upload_done
}
