/*
 * Routes a runtime permission request one of three ways: if it is already granted, straight to the
 * listener; if it was refused for good before, to a settings dialog; otherwise to the system
 * prompt. The activity must pass its permission results to onRequestPermissionsResult, which
 * matches them to the last request and records a permanent refusal in the app preferences.
 */
package com.dorvedor.mon.presentation.ui.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.dialog.showDialog

/**
 * Both calls receive the permissions of the request that ended.
 */
interface PermissionRequestListener {
    fun onPermissionGranted(permissions: Array<String>)
    fun onPermissionDenied(permissions: Array<String>)
}

/**
 * Asks for runtime permissions and hears the answer. Once the user has refused for good (the
 * never-ask key is set), it offers the app's system settings instead, opened for [requestCode].
 */
class PermissionRequester(private val activity: BaseActivity, private val listener: PermissionRequestListener) {
    private var neverAskKey: String? = null
    /**
     * The last request's permissions; results for any other array are ignored.
     */
    private var pending: Array<String> = emptyArray()

    fun requestPermissions(
        permissions: Array<String>,
        type: Int,
        neverAskKey: String,
        @StringRes titleResId: Int,
        forceRationale: Boolean,
        requestCode: Int
    ) {
        this.neverAskKey = neverAskKey
        pending = permissions
        when {
            // Every permission must already be granted; then the listener hears at once and no
            // prompt shows.
            permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED } ->
                listener.onPermissionGranted(permissions)
            // Cancel reports a denial; opening settings reports nothing from here.
            activity.appPreferencesData.getBoolean(neverAskKey) -> activity.showDialog(
                activity.getString(titleResId),
                activity.getString(R.string.permission_settings_message),
                activity.getString(R.string.permission_open_settings),
                onPositiveButtonClicked = {
                    val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    activity.startActivityForResult(settings, requestCode)
                },
                negativeActionLabel = activity.getString(android.R.string.cancel),
                onNegativeButtonClicked = { listener.onPermissionDenied(permissions) }
            )
            else -> ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    /** A refusal the system will not ask about again sets the never-ask key. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The match is by content and order: a result for [A, B] does not match a pending [B, A];
        // empty arrays are also dropped.
        if (permissions.isEmpty() || !pending.contentEquals(permissions)) return
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionGranted(pending)
        } else {
            // When no permission would show a rationale, as for a CAMERA refusal the system will
            // not ask about again, the key is stored and the next request with it opens the
            // settings dialog.
            if (permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                neverAskKey?.let { activity.appPreferencesData.putBoolean(it, true) }
            }
            listener.onPermissionDenied(pending)
        }
    }
}
