/*
 * Collects a machine's serial and device numbers, has the view model validate them, and moves on
 * to the confirmation when they pass. The screen is rebuilt from two view-model flows, isLoading
 * and errorMessage. Typing goes to the view model's update methods, and the primary button goes to
 * validateDevice. The outcome arrives through the progressViewState LiveData: a failure sets the
 * error text, which comes back through errorMessage, while a success starts the confirmation and
 * finishes this screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation.DeviceUpdateConfirmationActivity
import java.util.Locale
import theme.ComposeScaffold
import theme.ImageModel

/**
 * The manual machine entry, the way to add a machine without Bluetooth: its serial and device
 * numbers, checked by the back end. A wrong pair shows the error; a right one is kept in the
 * DEVICE_SETUP repository for the confirmation that follows ([DeviceUpdateConfirmationActivity]).
 */
class DeviceUpdateActivity : BaseActivity() {
    private val viewModel: DeviceUpdateViewModel by viewModels { DeviceUpdateViewModel.Factory }
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
                val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
                ComposeScaffold {
                    // showError is null while there is no error message, false for an empty one,
                    // and true otherwise.
                    DeviceInputScreen(
                        DeviceInputUiModel(
                            getString(R.string.select_device_title),
                            ImageModel(null, R.drawable.ic_device_image_update),
                            getString(R.string.device_validation_header),
                            getString(R.string.device_validation_description),
                            errorMessage,
                            getString(R.string.device_validation_serial_number_header),
                            getString(R.string.device_validation_serial_number_description),
                            getString(R.string.device_validation_device_number_header),
                            getString(R.string.device_validation_device_number_description),
                            getString(R.string.continue_button),
                            getString(R.string.device_validation_secondary_button_label),
                            isLoading,
                            errorMessage?.isNotEmpty(),
                        ),
                        onTopAppBarClick = { viewModel.onNavigateBack() },
                        onPrimaryButtonClick = viewModel::validateDevice,
                        onSecondaryButtonClick = ::openProductInformation,
                        onUpdateSerialNumber = viewModel::updateSerialNumber,
                        onUpdateDeviceNumber = viewModel::updateDeviceNumber,
                    )
                }
            }
        })
        // The screen draws its own top bar.
        toolbar?.visibility = View.GONE
        // A state that has no response yet changes nothing.
        viewModel.progressViewState.observe(this) { state ->
            if (state.response?.isSuccessful == false) viewModel.setErrorLiveData(getString(R.string.device_validation_error))
            // A validated machine goes on to its confirmation, in the flow that started this entry.
            if (state.response?.isSuccessful == true) {
                // All of this activity's extras are copied, so a flag such as
                // EXTRA_COORDINATOR_MODE reaches the confirmation unchanged.
                startActivity(Intent(this, DeviceUpdateConfirmationActivity::class.java).putExtras(intent))
                // Finishing keeps this entry screen off the back stack once the machine has been
                // validated.
                finish()
            }
        }
        // The view model can close the screen through the same handling as the back button.
        collectWhenStarted(viewModel.finishEvent) { onHandleBackPress() }
    }

    private fun openProductInformation() {
        viewModel.logManualMachineRegistrationHelp()
        // The device's language, such as "fr", picks the page, and a null address opens nothing.
        // The help event is logged either way.
        viewModel.getProductInformationUrl(Locale.getDefault().language)?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    companion object {
        const val EXTRA_DEVICE_TYPE = "com.dorvedor.mon.connection.device_type"

        /**
         * Readers must take the value back under EXTRA_DEVICE_TYPE as the same serializable type.
         */
        fun createBundleForDeviceType(fgSeries: FgSeries): Bundle = Bundle().apply { putSerializable(EXTRA_DEVICE_TYPE, fgSeries) }
    }
}
