package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BindingHolder
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceUpdateActivity
import com.dorvedor.myair.apac.R
import unnamed.ActivityContainerBinding
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel
import unnamed.BluetoothEnabler
import unnamed.DeviceType
import unnamed.EmptyEventParams
import unnamed.EventLogger
import unnamed.LazyViewModel
import unnamed.showAlertDialog

/**
 * Help screen with a list of troubleshooting items. The item for help step 4 starts Bluetooth
 * enabling instead of opening a screen.
 */
class BluetoothSetupManualHelpActivity : BaseActivity(), BluetoothEnabler.Listener {
    private val viewModel: BluetoothSetupViewModel by LazyViewModel(
        BluetoothSetupViewModel::class,
        { this.getViewModelStore() },
        { BluetoothSetupViewModel.Factory() },
        { this@BluetoothSetupManualHelpActivity.getDefaultViewModelCreationExtras() }
    )
    private val setupViewModel get() = viewModel
    override val baseViewModel: BaseViewModel
        get() = setupViewModel
    private val binding = BindingHolder<ActivityContainerBinding>()
    private var bluetoothController: BluetoothEnabler? = null
    private var fragment: BluetoothSetupManualHelpFragment? = null

    override fun onDismissed() {
    }

    override fun onBluetoothEnabled() {
        // Once Bluetooth is enabled, we need to open the next Activity.
        openNextScreen()
    }

    override fun showDeclineDialog(bluetoothDeclineConfirmation: BluetoothEnabler.DeclineConfirmation) {
        // Here a decline shows no dialog. It logs the message, opens device update for air11 and
        // closes.
        EventLogger.log(EventLogger.Category.UserAction, bluetoothDeclineConfirmation.message)
        val deviceType = DeviceType.air11
        val extras = Bundle()
        extras.putSerializable("com.dorvedor.mon.connection.device_type", deviceType)
        launchActivity(-1, -1, -1, extras, DeviceUpdateActivity::class.java)
        finish()
    }

    private fun openNextScreen() {
        setupViewModel.trackEvent(AnalyticsEvent.SELECT_DEVICE_CONNECT_BT_STARTED, EmptyEventParams)
        val intentNextScreen =
            Intent(this@BluetoothSetupManualHelpActivity, PairDeviceRouterActivity::class.java)
        // If the router is already in the task, the activities above it are cleared instead of
        // stacking a second copy.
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
        bluetoothController?.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(
            binding.bindView(
                viewBinding, this, BluetoothSetupManualHelpActivity::class.simpleName, null
            )
        )
        setToolbarTitle(R.string.bluetooth_device_setup_help_title)
        setUpNavigation()
        bluetoothController = BluetoothEnabler(this, setupViewModel, this)

        setupViewModel.trackEvent(AnalyticsEvent.BLUETOOTH_MACHINE_SETUP_HELP, EmptyEventParams)

        if (savedInstanceState == null || fragment == null) {
            fragment = BluetoothSetupManualHelpFragment()
            fragment?.let { replaceFragment(it, 0) }
        }

        // With no help items at creation, only an error dialog is shown, and OK closes the screen.
        val spans = setupViewModel.helpItems.value
        if (spans == null) {

            val title = getString(R.string.unknown_error)
            val buttonText = getString(R.string.ok)
            showAlertDialog(
                title,
                buttonText,
                primaryClickListener = { finish() },
                analyticsKey = R.string.unknown_error,
                viewModel = setupViewModel
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bluetoothController?.permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun startActivity(intent: Intent) {
        // List items launch intents that carry their string id in this extra. Such intents are
        // never started; only the help step 4 item acts, and others are dropped.
        if (intent.hasExtra("com.dorvedor.mon.adapter.item_list_text_view_model.param")) {
            val stepInt: Int =
                intent.getIntExtra("com.dorvedor.mon.adapter.item_list_text_view_model.param", 0)
            if (stepInt == R.string.bluetooth_device_setup_help_4) {
                // On Android 12 and later with Bluetooth off, permissions are requested first.
                // Otherwise this proceeds when Bluetooth is on, or asks to enable it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && bluetoothController?.isEnabled() != true) {
                    bluetoothController?.requestPermissions()
                } else if (bluetoothController?.isEnabled() == true) {
                    openNextScreen()
                } else {
                    bluetoothController?.requestEnable(this,true)
                }
            }
        } else {
            super.startActivity(intent)
        }
    }
}
