/*
 * Drives the steps needed before Bluetooth discovery: location services turned on, the right
 * runtime permission granted, then the Bluetooth adapter enabled. A flow starts from
 * requestLocationPermission or requestBluetoothConnectPermission, and each one checks location
 * services first. Permission prompts go through a PermissionRequester that reports back to this
 * same handler. Results from system screens return through onActivityResult under request codes
 * 161 to 165, which either rerun an earlier step or move on. Outcomes reach the caller through
 * PermissionCallback, while PermissionChecker runs the same checks as a one-shot readiness test.
 */
package com.dorvedor.mon.presentation.ui.handler

import androidx.core.content.ContextCompat
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.mon.presentation.ui.permission.PermissionRequestListener
import com.dorvedor.mon.presentation.ui.permission.PermissionRequester

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build

import com.dorvedor.mon.R
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication

/**
 * The activity must forward its onActivityResult calls here, since every request code this handler
 * starts comes back through that method.
 */
class DiscoverPermissionHandler(
    private val activity: BaseActivity,
    private val bluetoothAdapterCheck: BluetoothAdapterCheck,
    private val callback: PermissionCallback
) : PermissionRequestListener {

    /**
     * Resolved only on first use in onActivityResult, so building the handler does not touch the
     * activity's preferences.
     */
    private val appPreferencesDataLazy = lazy {
        activity.appPreferencesData
    }

    /**
     * The handler passes itself as the listener, so answers to its prompts arrive in
     * onPermissionDenied and onPermissionGranted.
     */
    val permissionRequester = PermissionRequester(activity, this)

    /**
     * Outcomes go back to the caller through these two methods, though some early returns in
     * requestBluetoothEnable call neither.
     */
    interface PermissionCallback {
        fun onError(error: PermissionError)
        fun onBluetoothReady()
    }

    /**
     * Enum entries are single shared instances, so a message set on an entry stays visible to
     * every later holder of that entry.
     */
    enum class PermissionError(public var message: String) {
        EXCEPTION(""),
        BT_NOT_ENABLED("Bluetooth not enabled"),
        PERMISSION_NOT_GRANTED("Permission not granted"),
        LOCATION_SERVICES_NOT_ENABLED("Location services are disabled")
    }

    //region Public
    fun requestBluetoothEnable() {
        // If the adapter is already on, onBluetoothReady fires at once. Otherwise the system
        // enable screen is launched, and its answer is handled in onActivityResult under code 161.
        try {
            if (bluetoothAdapterCheck.isBluetoothEnabled()) {
                callback.onBluetoothReady()
                return
            }

            // Stops without any callback when the activity cannot commit yet or BLUETOOTH_CONNECT
            // is not granted on S and later.
            if (!activity.isReadyToCommit || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.BLUETOOTH_CONNECT
                ).equals(PackageManager.PERMISSION_GRANTED))
            ) {
                return
            }

            // This standard action asks the system to show the prompt that lets the user turn
            // Bluetooth on.
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // Result comes back in onActivityResult with request code 161
            activity.startActivityForResult(intent, 161)
        } catch (e: Exception) {
            val error = PermissionError.EXCEPTION
            // Overwrites the shared EXCEPTION entry's message. A null localized message becomes
            // the fixed fallback text.
            error.message = e.localizedMessage ?: "Unknown Error Message"
            callback.onError(error)
        }
    }

    /**
     * Checks location services first, then fine location permission, and only then moves on to
     * enabling Bluetooth. shouldInformUser is passed on to the requester as its rationale flag.
     */
    fun requestLocationPermission(activityContext: Context, shouldInformUser: Boolean) {
        if (!PermissionChecker.isLocationEnabled(activityContext)) {
            // Location not enabled properly
            showLocationServicesDialog()
        } else if (ContextCompat.checkSelfPermission(
                activityContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            // Request code 2 and the never-ask preference key go to the requester. The final 162
            // matches the case that onActivityResult treats as the location permission result.
            permissionRequester.requestPermissions(
                permissions,
                2,
                "com.dorvedor.mon.app.preferences.loc_permission_never_ask",
                R.string.location_permission_title,
                shouldInformUser,
                162
            )
        } else {
            // With location on and permission held, the flow goes straight to the enable step.
            requestBluetoothEnable()
        }
    }

    /**
     * Location services must still be on before BLUETOOTH_CONNECT and BLUETOOTH_SCAN are requested
     * together. Within this handler, onActivityResult calls this only on S and later.
     */
    fun requestBluetoothConnectPermission() {
        if (!PermissionChecker.isLocationEnabled(activity)) {
            // Location not enabled properly
            showLocationServicesDialog()
        } else {
            val permissions = arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
            )
            // This reuses the location title string, never forces the rationale, and uses 165 to
            // match the onActivityResult case below.
            permissionRequester.requestPermissions(
                permissions,
                4,
                "com.dorvedor.mon.app.preferences.bluetooth_permission_never_ask",
                R.string.location_permission_title,
                forceRationale = false,
                165
            )
        }
    }

    /**
     * Recomputed on every read by PermissionChecker, with nothing cached.
     */
    val isBluetoothReady: Boolean
        get() {
            return PermissionChecker.canUseBluetoothDiscovery(activity, bluetoothAdapterCheck)
        }

    /**
     * Codes not listed here are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            // Bluetooth enable request
            161 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On success the handler passes itself to a BluetoothEnabledThread instead of
                    // calling onBluetoothReady directly.
                    BluetoothEnabledThread(this).start()
                } else {
                    callback.onError(PermissionError.BT_NOT_ENABLED)
                }
            }

            // Location permission request
            162 -> {
                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Once granted, the stored never-ask flag is reset and the location flow
                    // reruns. With services on and permission held, that rerun falls through to
                    // requestBluetoothEnable.
                    appPreferencesDataLazy.value.putBoolean(
                        "com.dorvedor.mon.app.preferences.loc_permission_never_ask", false
                    )
                    requestLocationPermission(activity, false)
                } else {
                    callback.onError(PermissionError.PERMISSION_NOT_GRANTED)
                }
            }

            // Returning from the device location settings
            163, 164 -> {
                // Returning from location settings reruns the version-specific permission step.
                // That step checks location services again and shows the dialog once more if they
                // are still off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestBluetoothConnectPermission()
                } else {
                    requestLocationPermission(activity, false)
                }
            }

            // Bluetooth connect permission request
            165 -> {
                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.BLUETOOTH_CONNECT
                    ).equals(PackageManager.PERMISSION_GRANTED)
                ) {
                    // Granted: clear the never-ask flag and go on to Bluetooth enable.
                    appPreferencesDataLazy.value.putBoolean(
                        "com.dorvedor.mon.app.preferences.bluetooth_permission_never_ask", false
                    )
                    requestBluetoothEnable()
                } else {
                    callback.onError(PermissionError.PERMISSION_NOT_GRANTED)
                }
            }
        }
    }
    //endregion

    //region Permissions Request Overrides
    override fun onPermissionDenied(permissions: Array<String>) {
        // Any denial from either request ends the flow with PERMISSION_NOT_GRANTED.
        AppFileLog.log(AppFileLog.LogType.UserAction, "Location permission denied by user!!")

        callback.onError(PermissionError.PERMISSION_NOT_GRANTED)
    }

    /**
     * requestBluetoothEnable checks the adapter again and, on S and later, BLUETOOTH_CONNECT, so a
     * grant can still end silently.
     */
    override fun onPermissionGranted(permissions: Array<String>) {
        requestBluetoothEnable()
    }
    //endregion

    //region private
    private fun showLocationServicesDialog() {
        // The positive button opens the location settings under code 163, which leads back into
        // onActivityResult. The negative button logs the choice and reports
        // LOCATION_SERVICES_NOT_ENABLED.
        activity.showDialog(
            RMONApplication.ApplicationComponentsHolder.getString(R.string.message_location_services_permission_needed_TITLE),
            RMONApplication.ApplicationComponentsHolder.getString(R.string.message_location_services_permission_needed_TEXT),
            onPositiveButtonClicked = {
                activity.onOpenLocalizationServicesRequired(163)
            },
            negativeActionLabel =  RMONApplication.ApplicationComponentsHolder.getString(R.string.disapprove_localization_services),
            onNegativeButtonClicked = {
                AppFileLog.log(AppFileLog.LogType.UserAction, "Location services disabled by user!!")
                callback.onError(PermissionError.LOCATION_SERVICES_NOT_ENABLED)
            }
        )
    }
    //endregion

    object PermissionChecker {
        /**
         * Returns true if either the GPS or the network provider is on. For example, GPS off and
         * network on gives true. If the provider check throws, the stack trace is printed and
         * false is returned.
         */
        fun isLocationEnabled(context: Context): Boolean {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            try {
                return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return false
        }

        /**
         * On S and later this needs the adapter on, BLUETOOTH_CONNECT granted and location
         * services on. Below S it needs ACCESS_FINE_LOCATION in place of BLUETOOTH_CONNECT. Any
         * exception is reported to the application and turns into false.
         */
        fun canUseBluetoothDiscovery(
            context: Context, bluetoothAdapterCheck: BluetoothAdapterCheck
        ): Boolean {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!bluetoothAdapterCheck.isBluetoothEnabled() || ContextCompat.checkSelfPermission(
                            context, Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED || !isLocationEnabled(context)
                    ) {
                        return false
                    }
                } else {
                    if (!bluetoothAdapterCheck.isBluetoothEnabled() || ContextCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                    if (!isLocationEnabled(context)) {
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                RMONApplication.ApplicationComponentsHolder.reportException(e)
            }

            return false
        }
    }
}
