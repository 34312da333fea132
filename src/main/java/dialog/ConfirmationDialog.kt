/*
 * Dialog helpers that pass their arguments on to the app's showDialog extension, plus a short name
 * for ErrorMessage.
 */
package dialog

import android.app.Activity
import com.dorvedor.mon.presentation.ui.dialog.showDialog

typealias ErrorMessage = com.dorvedor.mon.presentation.ui.base.ErrorMessage

/** A dialog with [getDialogOkBtn], which calls [onOkClick], and [getDialogCancelBtn], which closes it. */
fun Activity.showConfirmationDialog(
    getDialogMessage: String,
    getDialogTitle: String,
    getDialogOkBtn: String,
    onOkClick: () -> Unit,
    getDialogCancelBtn: String,
) = showDialog(getDialogTitle, getDialogMessage, getDialogOkBtn, onOkClick, getDialogCancelBtn)

object DialogLauncher {
    /** A message with one button, [ok]; the dialog is logged as the screen [ok] names. */
    fun showDialog(activity: Activity, title: String, message: String, @androidx.annotation.StringRes ok: Int, bindMockViewModel: com.dorvedor.mon.presentation.ui.base.BaseViewModel<*>) {
        // Logged before the dialog shows; ok must be a valid string id, because getString throws
        // Resources.NotFoundException otherwise.
        bindMockViewModel.appComponent.analyticsReporter.logScreenName(activity.getString(ok))
        // Only the title and message are passed on here.
        activity.showDialog(title, message)
    }
}
