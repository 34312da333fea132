/*
 * Draws the two screens of the machine check from a DeviceValidationViewModel.
 * DeviceValidationContent fills the shared DeviceInputScreen with this flow's texts and wires its
 * buttons and fields to the view model. ConfirmationContent shows the machine the back end found
 * and sends the Continue route. The first reads loading from the passed validationState, the
 * second from the view model's uiState.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceInputScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceInputUiModel
import theme.ImageModel

/** The machine's serial and device numbers, checked by the back end on the primary button. */
@Composable
fun DeviceValidationContent(fragment: DeviceValidationFragment, validationState: State<DeviceValidationState?>) {
    val viewModel = fragment.currentViewModel()
    // The message is collected while the screen is started, so it disappears as soon as an update
    // method clears it.
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    // Loading is true only for a non-null state with isLoading set. The last flag is null when
    // there is no message and false for an empty one. Back and the secondary button both call
    // handleBack, which from this screen means Exit.
    DeviceInputScreen(
        DeviceInputUiModel(
            stringResource(R.string.device_validation_title),
            ImageModel(null, R.drawable.ic_device_image_update),
            stringResource(R.string.device_validation_header),
            stringResource(R.string.device_validation_description),
            errorMessage,
            stringResource(R.string.device_validation_serial_number_header),
            stringResource(R.string.device_validation_serial_number_description),
            stringResource(R.string.device_validation_device_number_header),
            stringResource(R.string.device_validation_device_number_description),
            stringResource(R.string.continue_button),
            stringResource(R.string.device_triage_device_option_patient_registration),
            validationState.value?.isLoading == true,
            errorMessage?.isNotEmpty(),
        ),
        onTopAppBarClick = viewModel::handleBack,
        onPrimaryButtonClick = viewModel::validateDevice,
        onSecondaryButtonClick = viewModel::handleBack,
        onUpdateSerialNumber = viewModel::updateSerialNumber,
        onUpdateDeviceNumber = viewModel::updateDeviceNumber,
    )
}

/** The machine that the back end found for the numbers; confirming it goes on to the registration. */
@Composable
fun ConfirmationContent(viewModel: DeviceValidationViewModel) {
    // The screen recomposes when uiState changes, for instance when setLoading swaps the button
    // for a spinner.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Drawn over the numbers' screen, which stays below it.
    Surface(Modifier.fillMaxSize()) { Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.device_confirmation_title), style = MaterialTheme.typography.headlineSmall)
        Text(state.machineName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.testTag("device_confirmation_name"))
        // The serial number shown is the one typed on the numbers' screen, read from the same view
        // model.
        Text(stringResource(R.string.device_confirmation_serial, viewModel.serialNumber.text.value))
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // This only sets the route; acting on Continue is left to whoever observes the view
            // model's state.
            Button(onClick = { viewModel.navigate(DeviceValidationViewModel.Route.Continue) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.device_confirmation_confirm))
            }
        }
    } }
}
