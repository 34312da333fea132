/*
 * Shows device-connection error dialogs on a BaseActivity. One path is a single-button message
 * dialog that finishes the activity on OK during a test drive. The other is a set of timeout
 * dialogs chosen by enum constant. In both, the OK label comes from the localized strings, and the
 * message resource id and the activity's analytics reporter are handed to the dialog.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base

import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.dorvedor.mon.R
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import dialogs.DialogHelper

internal object DeviceConnectionDialogHelper {
    @JvmStatic
    fun showMessageDialog(activity: BaseActivity, messageResId: Int, isTestDrive: Boolean) {
        // The message text is resolved through the activity, while the OK label is resolved
        // through RMONApplication.
        DialogHelper.showDialog(
            activity,
            activity.getString(messageResId),
            RMONApplication.getLocalizedString(R.string.COACHING_DEVICE_CONNECTION_ERROR_DIALOG_OK),
            { if (isTestDrive) activity.finish() },
            null,
            messageResId,
            activity.analyticsReporter
        )
        // The log entry is written as soon as the dialog is requested, not when OK is pressed.
        AppFileLog.log(AppFileLog.LogType.Dialog, activity.getString(messageResId) + " [OK]")
    }

    /**
     * Each constant carries the string resource used for its message; NONE carries -1 to mean no
     * dialog.
     */
    internal enum class TimeoutDialog private constructor(private val messageId: Int) {
        NONE(-1),
        DEFAULT(R.string.COACHING_DEVICE_CONNECTION_ERROR_DIALOG_MESSAGE),
        USER_ACTION(R.string.COACHING_DEVICE_CONNECTION_ERROR_DIALOG_BODY);

        fun show(baseActivity: BaseActivity) {
            // A negative id, meaning NONE, shows nothing.
            if (messageId < 0) {
                return
            }
            DialogHelper.showTimeoutDialog(
                baseActivity,
                RMONApplication.getLocalizedString(messageId),
                RMONApplication.getLocalizedString(R.string.COACHING_DEVICE_CONNECTION_ERROR_DIALOG_OK),
                null,
                null,
                DialogProperties(true, true, SecureFlagPolicy.Inherit),
                null,
                null,
                null,
                null,
                null,
                messageId,
                baseActivity.analyticsReporter,
                null
            )
        }
    }
}
