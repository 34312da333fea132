/*
 * Hosts the pairing screens in one container and follows AuthenticationViewModel. The step picks
 * the fragment shown, and the chooser event launches the system device chooser, whose result goes
 * back as the chosen device. A route starts the next activity and closes this one, and an error
 * shows a dialog whose button closes it. Before any of that, a stored preference decides whether
 * this activity pairs at all or goes straight to the manual device update.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection

import android.bluetooth.le.ScanResult
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.databinding.ActivityContainerBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.AuthenticationFragment
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.AuthenticationViewModel
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.AuthenticationViewModel.Step
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.ConnectingFragment
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.ErrorResult
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.StartingFragment
import com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.ConnectConfirmationActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.pair.NavigationRoute
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceUpdateActivity
import com.dorvedor.myair.apac.R

/**
 * The pairing flow's host. The machine model chosen routes it: an AS11 is paired over Bluetooth
 * here (intro, connecting, PIN), another goes to the manual device update. Errors show as dialogs
 * that close the flow; a paired machine goes on to the confirmation.
 */
class PairDeviceRouterActivity : BaseActivity() {
    private val viewModel: AuthenticationViewModel by viewModels { AuthenticationViewModel.Factory }
    override val baseViewModel get() = viewModel

    /**
     * Registered as a property so that it exists before the activity starts, as the activity
     * result API requires.
     */
    private val chooserLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // A result without data passes null to onDeviceChosen, which reports that nothing was
        // detected.
        @Suppress("DEPRECATION")
        viewModel.onDeviceChosen(it.data?.getParcelableExtra<ScanResult>(CompanionDeviceManager.EXTRA_DEVICE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle(R.string.select_device_title)
        // The preference defaults to true, so pairing is the path unless false was stored;
        // returning here leaves the observers unregistered.
        if (!appPreferencesData.getBoolean(AIR11_SELECTED, true)) {
            return route(NavigationRoute.DeviceUpdate)
        }
        // LiveData delivers its current value when observed, so the first pass shows
        // StartingFragment; each later step replaces the fragment.
        viewModel.step.observe(this) { step ->
            val fragment = when (step!!) {
                Step.STARTING -> StartingFragment()
                Step.CONNECTING -> ConnectingFragment()
                Step.AUTHENTICATING -> AuthenticationFragment()
            }
            supportFragmentManager.commit { replace(binding.container.id, fragment) }
        }
        // Each intent sender is launched once, since it comes through a single-delivery event.
        viewModel.chooser.observe(this) { chooserLauncher.launch(IntentSenderRequest.Builder(it).build()) }
        viewModel.route.observe(this, ::route)
        // The error's string becomes the title, with no message; the dialog can't be cancelled, so
        // only its button closes the activity.
        viewModel.error.observe(this) { showDialog(getString(errorMessage(it)), null, onPositiveButtonClicked = { finish() }) }
    }

    private fun route(route: NavigationRoute) {
        when (route) {
            // Nothing starts, and the activity stays open.
            NavigationRoute.PairDeviceScreen -> return
            NavigationRoute.ConnectConfirmation -> startActivity(Intent(this, ConnectConfirmationActivity::class.java))
            NavigationRoute.DeviceUpdate -> startActivity(
                Intent(this, DeviceUpdateActivity::class.java).putExtras(DeviceUpdateActivity.createBundleForDeviceType(FgSeries.air10))
            )
        }
        // Reached only for the two routes that start another activity.
        finish()
    }

    private fun errorMessage(error: ErrorResult) = when (error) {
        ErrorResult.ON_NOTHING_DETECTED -> R.string.select_device_nothing_found
        ErrorResult.BLUETOOTH_DISCONNECTED -> R.string.bluetooth_connection_dropped
        ErrorResult.CONNECTING_ERROR -> R.string.bluetooth_connection_error
        ErrorResult.AUTHENTICATION_ERROR -> R.string.authentication_error
        ErrorResult.MISSING_GET_VERSION -> R.string.bluetooth_general_error
    }

    private companion object {
        /**
         * Read as a Boolean from the app preferences.
         */
        const val AIR11_SELECTED = "com.dorvedor.mon.app.preferences.is_air11_selected"
    }
}
