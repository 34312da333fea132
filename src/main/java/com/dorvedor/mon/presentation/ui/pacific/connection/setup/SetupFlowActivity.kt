/*
 * Starts an external setup flow through SetupContract and routes its outcome. A completed setup
 * opens the pairing router, unknown equipment opens the device update screen, and StayOnDiscover
 * leaves this activity open. A DiscoverPermissionHandler is built in onCreate. The activity
 * forwards permission and activity results to it, and it calls back into onError or
 * onBluetoothReady. Every path that moves on starts the next activity and finishes this one, so
 * Back does not return here.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.R
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.handler.DiscoverPermissionHandler
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceUpdateActivity
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.setup.ui.SetupContract

class SetupFlowActivity : BaseActivity(), DiscoverPermissionHandler.PermissionCallback {

    /**
     * Built through its Factory, this view model is shared with the permission handler and
     * supplies the analytics logging and missingEquipment used when routing.
     */
    val setupViewModel: SetupViewModel by ViewModelLazy(
        SetupViewModel::class,
        { viewModelStore },
        { SetupViewModel.Factory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Stays null until onCreate; the forwarders below use ?. so results that arrive before then
     * are dropped.
     */
    var permissionHandler: DiscoverPermissionHandler? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val setupResultLauncher = registerForActivityResult(SetupContract()) {
        // Matches all three setup outputs.
        when (it) {
            is SetupContract.SetupOutput.SetupComplete -> {
                // The setup flow has completed successfully.
                openPairDeviceRouter()
            }

            SetupContract.SetupOutput.StayOnDiscover -> {
                // Nothing to do.
            }

            is SetupContract.SetupOutput.UnknownEquipment -> {
                // The equipment is not supported (or unknown).
                navigateToDeviceUpdate()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the handler's permissionRequester sees the permission result; the handler itself
        // receives activity results separately in onActivityResult.
        permissionHandler?.let {
            it.permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun remakeServerCall() {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the permission handler.
        permissionHandler = DiscoverPermissionHandler(this, setupViewModel, this)
        // The last-step flag is read from the launching intent and defaults to false when the
        // extra is absent.
        val setupInput = SetupContract.SetupInput(
            "AIR_SENSE_11_BLUETOOTH_SETUP_KEY",
            28,
            null,
            intent.getBooleanExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, false),
            false
        )
        // Launches only on first creation. After a recreation, the registered launcher still
        // delivers the result of the flow already started, and launching again would start a
        // second flow.
        if (savedInstanceState == null) {
            setupResultLauncher.launch(setupInput)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the data intent is not passed on.
        permissionHandler?.onActivityResult(requestCode, resultCode)
    }

    /**
     * Shows one dialog for any permission error. The negative button leaves for the device update
     * screen, and the positive button retries whatever the error blocked.
     */
    override fun onError(error: DiscoverPermissionHandler.PermissionError) {
        val title = getString(R.string.discover_permission_error_dialog_title)
        val message = getString(R.string.discover_permission_error_dialog_message)

        showDialog(
            title = title,
            message = message,
            onNegativeButtonClicked = {
                // Navigate to the device update page.
                val bundle: Bundle = DeviceUpdateActivity.createBundleForDeviceType(FgSeries.air11)
                startActivity(Intent(this, DeviceUpdateActivity::class.java).putExtras(bundle))
                finish()
            },
            negativeActionLabel = getString(R.string.discover_permission_error_dialog_dismiss_title),
            onPositiveButtonClicked = {
                if (error == DiscoverPermissionHandler.PermissionError.LOCATION_SERVICES_NOT_ENABLED) {
                    // A missing location service cannot be fixed by a permission request, so the
                    // user is sent to enable it instead.
                    onOpenLocalizationServicesRequired(163)
                } else {
                    // From Android 12 (API 31), Bluetooth access needs the BLUETOOTH_CONNECT
                    // permission. Earlier versions tie Bluetooth discovery to location permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissionHandler?.requestBluetoothConnectPermission()
                    } else {
                        permissionHandler?.requestLocationPermission(this, false)
                    }
                }
            }
        )
    }

    /**
     * Called by the permission handler once Bluetooth access is available. It ends this screen the
     * same way a completed setup does.
     */
    override fun onBluetoothReady() {
        openPairDeviceRouter()
    }

    // Opens the [PairDeviceRouterActivity] to continue the pairing/bluetooth flow.
    fun openPairDeviceRouter() {
        // This checks only whether the extra is present, not its value, so an intent carrying
        // INTENT_GO_TO_LAST_STEP=false also skips the event. callingPackage is non-null only
        // when this activity was started for a result.
        if (!intent.hasExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP) && callingPackage == null) {
            // Only log the start of the Bluetooth connection when the setup neither
            // resumes at the last step nor was started by another app.
            setupViewModel.logEvent(AnalyticsEvent.SELECT_DEVICE_CONNECT_BT_STARTED)
        }

        // This local shadows the activity's intent, so the hasExtra check above has to run before
        // this line to read the launching intent.
        val intent = Intent(this, PairDeviceRouterActivity::class.java)
        // Skip the start animation.
        intent.putExtra(
            "com.dorvedor.mon.presentation.ui.pacific.connection.authentication_skip_start_animation",
            true
        )
        // Passes the view model's missingEquipment to the router under its own key.
        intent.putExtra(
            "com.dorvedor.mon.presentation.ui.pacific.connection.authentication_MISSING_EQUIPMENT",
            setupViewModel.missingEquipment
        )
        startActivity(intent)
        finish()
    }

    private fun navigateToDeviceUpdate() {
        val bundle: Bundle = DeviceUpdateActivity.createBundleForDeviceType(FgSeries.air11)

        // Navigate to the DeviceUpdateActivity.
        startActivity(Intent(this, DeviceUpdateActivity::class.java).putExtras(bundle))

        // Finishing removes the setup screen from the back stack.
        finish()
    }
}
