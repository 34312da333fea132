/*
 * Shows the patient's current machine and the new one, then saves the change through the view
 * model and acts on the outcome. The machines, their headers and the button text come from a
 * confirmation state read once in onCreate; after that, only the view model's uiState flow
 * changes. That flow drives both the screen's spinner (Loading) and the outcome handler: Success
 * leads to onUpdated, and Error to the patient error dialog. onUpdated always finishes the
 * activity, after either answering the calling flow or starting the connection confirmation.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.SetupDeviceModel
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.ConnectConfirmationActivity
import com.dorvedor.presentation.UiState
import theme.ComposeScaffold

/**
 * The confirmation of a validated machine ([DeviceUpdateConfirmationScreen]): the patient's machine
 * and the new one; the button adds the new machine or replaces the old with it. Then, started as
 * a step of a flow (EXTRA_COORDINATOR_MODE), it answers RESULT_OK with [Result]; else it opens the
 * connection's confirmation. Cancel drops the Bluetooth link to the machine.
 */
class DeviceUpdateConfirmationActivity : BaseActivity() {
    private val viewModel: DeviceUpdateConfirmationViewModel by viewModels { DeviceUpdateConfirmationViewModel.Factory }
    override val baseViewModel get() = viewModel

    /** What the confirmation did, for the flow that started it. */
    enum class Result { UpdateDevice, NewDevice }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, so the rows and the button text do not follow later changes to this state.
        val devices = viewModel.deviceUpdateConfirmationUiState
        // A missing machine is dropped from the list. With both machines there are two expandable
        // rows; with only a new machine there is a single row, and it cannot be expanded.
        val expandables = listOfNotNull(
            devices.currentDeviceInfo?.let { expandable(R.string.profile_my_equipment_header_first, it, isExpandable = true) },
            devices.newDeviceInfo?.let { expandable(R.string.profile_my_equipment_header_second, it, isExpandable = devices.currentDeviceInfo != null) },
        )
        setContentView(ComposeView(this).apply {
            setContent {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                ComposeScaffold {
                    DeviceUpdateConfirmationScreen(
                        isLoading = state == UiState.Loading,
                        onBackPressed = ::onHandleBackPress,
                        deviceInformationExpandable = expandables,
                        buttonText = getString(devices.updateButtonResId),
                        onUpdateButtonClicked = viewModel::onUpdateSaveClicked,
                    )
                }
            }
        })
        toolbar?.visibility = View.GONE
        // Success passes whether a current machine existed: true means the old machine was
        // replaced, and false means a first one was added.
        collectWhenStarted(viewModel.uiState) { state ->
            when (state) {
                is UiState.Success -> onUpdated(devices.currentDeviceInfo != null)
                is UiState.Error -> showPatientErrorDialog(ErrorMessage(getString(R.string.device_update_failed_title), state.message))
                else -> Unit
            }
        }
    }

    private fun onUpdated(isUpdate: Boolean) {
        if (intent.getBooleanExtra(EXTRA_COORDINATOR_MODE, false)) {
            // Kotlin enums are Serializable, so the Result travels in the extra as a serializable
            // value.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, if (isUpdate) Result.UpdateDevice else Result.NewDevice))
        } else {
            startActivity(Intent(this, ConnectConfirmationActivity::class.java).putExtra(EXTRA_IS_UPDATE_FLOW, isUpdate))
        }
        // Finishing on both paths keeps back navigation from returning to a confirmation that was
        // already saved.
        finish()
    }

    /** Cancel: the machine's Bluetooth link is dropped and the screen closes. */
    override fun onHandleBackPress() {
        viewModel.disconnect()
        super.onHandleBackPress()
    }

    override fun remakeServerCall() = viewModel.remakeServerCall()

    /**
     * A machine without a localized name shows an empty name, and both image slots use the same
     * drawable.
     */
    private fun expandable(header: Int, device: SetupDeviceModel, isExpandable: Boolean) = DeviceInformationExpandableData(
        header, null, R.drawable.ic_device_image_update, R.drawable.ic_device_image_update, device.localizedName.orEmpty(), device.serialNumber, isExpandable
    )

    companion object {
        const val EXTRA_COORDINATOR_MODE = "extra_coordinator_mode"
        const val EXTRA_RESULT = "extra_result"
        const val EXTRA_IS_UPDATE_FLOW = "com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.is_update_flow"
    }
}
