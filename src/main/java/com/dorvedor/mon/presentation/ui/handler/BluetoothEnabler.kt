/*
 * Enables Bluetooth as a chain of steps. requestPermissions goes through PermissionRequester,
 * whose result comes back to onPermissionGranted or onPermissionDenied. A grant either reports
 * Bluetooth on or starts the system enable request, and the host activity must forward that
 * request's result to onActivityResult. confirmDecline carries the caller's choice from the
 * request to its result.
 */
package com.dorvedor.mon.presentation.ui.handler

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.permission.PermissionRequestListener
import com.dorvedor.mon.presentation.ui.permission.PermissionRequester

/**
 * Turns Bluetooth on for a screen: asks for the Bluetooth permissions, then the system's enable
 * request. A refusal goes to the listener's decline dialog, which may try again.
 */
class BluetoothEnabler(
    private val activity: BaseActivity,
    private val bluetoothAdapterCheck: BluetoothAdapterCheck,
    private val listener: Listener
) : PermissionRequestListener {
    interface Listener {
        fun onBluetoothEnabled()
        fun onDismissed()
        fun showDeclineDialog(bluetoothDeclineConfirmation: DeclineConfirmation)
    }

    /** The user said no to Bluetooth; [retry] asks again. */
    inner class DeclineConfirmation(val message: String) {
        /**
         * Asks again with confirmDecline set, so another refusal brings the decline dialog back.
         */
        fun retry(activity: Activity) = requestEnable(activity, true)
    }

    val permissionRequest = PermissionRequester(activity, this)
    /**
     * Kept between requestEnable and onActivityResult; only the latest request's value counts.
     */
    private var confirmDecline = false

    fun isEnabled(): Boolean = bluetoothAdapterCheck.isBluetoothEnabled()

    fun requestPermissions() = permissionRequest.requestPermissions(
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN),
        4,
        "com.dorvedor.mon.app.preferences.bluetooth_permission_never_ask",
        R.string.location_permission_title,
        false,
        REQUEST_PERMISSIONS
    )

    /** With [confirmDecline], a refusal asks the user to confirm it; without, it only dismisses. */
    fun requestEnable(activity: Activity, confirmDecline: Boolean) {
        this.confirmDecline = confirmDecline
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE)
    }

    /**
     * Other request codes are ignored, so the host can forward every result here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != REQUEST_ENABLE) return
        when {
            resultCode == Activity.RESULT_OK -> listener.onBluetoothEnabled()
            // A refusal reaches the dialog only when confirmDecline was set; after
            // onPermissionGranted it always is.
            confirmDecline -> listener.showDeclineDialog(DeclineConfirmation("Bluetooth enable declined by user"))
            else -> listener.onDismissed()
        }
    }

    override fun onPermissionGranted(permissions: Array<String>) {
        // An adapter that is already on skips the system request.
        if (isEnabled()) listener.onBluetoothEnabled() else requestEnable(activity, true)
    }

    /**
     * A denial dismisses without offering a retry.
     */
    override fun onPermissionDenied(permissions: Array<String>) = listener.onDismissed()

    private companion object {
        // Distinct codes keep the enable result apart from the permission request.
        const val REQUEST_ENABLE = 171
        const val REQUEST_PERMISSIONS = 172
    }
}
