/*
 * Shows Bluetooth setup help as a list inside a container and turns one chosen help item into the
 * Bluetooth enable flow. Its view model comes from this activity's own store, so it does not share
 * state with the setup activity's instance; the help fragment reads helpItems from it.
 * startActivity is overridden: intents carrying the item-parameter extra are intercepted, and only
 * the help_4 item starts the permission, enable or next-screen path. Declining Bluetooth here
 * leads to the device-update screen instead of a confirmation dialog.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.databinding.ActivityContainerBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.mon.presentation.ui.handler.BluetoothEnabler
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceUpdateActivity
import com.dorvedor.myair.apac.R

class BluetoothSetupManualHelpActivity : BaseActivity(), BluetoothEnabler.Listener {
    private val viewModel: BluetoothSetupManualViewModel by ViewModelLazy(
        BluetoothSetupManualViewModel::class,
        { this.viewModelStore },
        { BluetoothSetupManualViewModel.VIEW_MODEL_INITIALIZER },
        { this@BluetoothSetupManualHelpActivity.defaultViewModelCreationExtras }
    )
    private val setupViewModel get() = viewModel
    override val baseViewModel: BluetoothSetupManualViewModel
        get() = setupViewModel
    private val binding = ViewBindingDelegate<ActivityContainerBinding>()
    private var bluetoothController: BluetoothEnabler? = null
    private var fragment: BluetoothSetupManualHelpFragment? = null

    override fun onDismissed() {
    }

    override fun onBluetoothEnabled() {
        // Once Bluetooth is enabled, we need to open the next Activity.
        openNextScreen()
    }

    override fun showDeclineDialog(bluetoothDeclineConfirmation: BluetoothEnabler.DeclineConfirmation) {
        // Writes the decline message to the file log as a user action before leaving.
        AppFileLog.log(AppFileLog.LogType.UserAction, bluetoothDeclineConfirmation.message)
        // Sends the user to the device-update flow for the air11 series and closes help.
        val extras = DeviceUpdateActivity.createBundleForDeviceType(FgSeries.air11)
        startActivity(Intent(this, DeviceUpdateActivity::class.java).putExtras(extras))
        finish()
    }

    private fun openNextScreen() {
        setupViewModel.logEvent(AnalyticsEvent.SELECT_DEVICE_CONNECT_BT_STARTED)
        val intentNextScreen =
            Intent(this@BluetoothSetupManualHelpActivity, PairDeviceRouterActivity::class.java)
        // CLEAR_TOP removes any screens above an existing router instance in the task instead of
        // stacking a second router.
        intentNextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentNextScreen.putExtra(
            "com.dorvedor.mon.presentation.ui.pacific.connection.authentication_skip_start_animation",
            true
        )
        startActivity(intentNextScreen)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the controller see the result of an enable request it launched.
        bluetoothController?.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(
            binding.bindView(
                viewBinding, this, BluetoothSetupManualHelpActivity::class.simpleName, null
            ).root
        )
        setToolbarTitle(R.string.bluetooth_device_setup_help_title)
        setUpNavigation()
        // Created after the layout is set; startActivity and the result callbacks reach the
        // controller through this field.
        bluetoothController = BluetoothEnabler(this, setupViewModel, this)

        setupViewModel.logEvent(AnalyticsEvent.BLUETOOTH_MACHINE_SETUP_HELP)

        if (savedInstanceState == null || fragment == null) {
            fragment = BluetoothSetupManualHelpFragment()
            // Replace rather than add, so the container holds a single help fragment.
            fragment?.let { supportFragmentManager.commit { replace(viewBinding.container.id, it) } }
        }

        val spans = setupViewModel.helpItems.value
        // With no help items the list would be empty, so an error dialog is shown and OK closes
        // the screen.
        if (spans == null) {

            val title = getString(R.string.unknown_error)
            val buttonText = getString(R.string.ok)
            showDialog(
                title,
                null,
                buttonText,
                onPositiveButtonClicked = { finish() }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On Android 12 and later Bluetooth needs runtime permissions, and their results come back
        // through here to the controller.
        bluetoothController?.permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun startActivity(intent: Intent) {
        // Intents carrying this extra are consumed here and never started; the extra holds a
        // string resource id naming the chosen help item.
        if (intent.hasExtra("com.dorvedor.mon.adapter.item_list_text_view_model.param")) {
            val stepInt: Int =
                intent.getIntExtra("com.dorvedor.mon.adapter.item_list_text_view_model.param", 0)
            if (stepInt == R.string.bluetooth_device_setup_help_4) {
                // On Android 12 and later, when Bluetooth is off, permissions are requested first;
                // on older versions the enable request is made directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && bluetoothController?.isEnabled() != true) {
                    bluetoothController?.requestPermissions()
                } else if (bluetoothController?.isEnabled() == true) {
                    openNextScreen()
                } else {
                    bluetoothController?.requestEnable(this,true)
                }
            }
        } else {
            // Intents without the extra start normally.
            super.startActivity(intent)
        }
    }
}
