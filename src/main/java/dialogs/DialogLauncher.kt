/*
 * Shows a two-button dialog and, when it is given both a view model and a string id, first logs
 * the dialog as an analytics screen.
 */
package dialogs

import android.app.Activity
import androidx.annotation.StringRes
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.dialog.showDialog

object DialogLauncher {
    /**
     * A dialog with [positiveBtn], which calls [onCloseClick], and [negativeBtn], which closes it;
     * with a [viewModel], the dialog is logged as the screen [positiveBtnResId] names.
     */
    fun show(
        activity: Activity,
        title: String,
        description: String,
        positiveBtn: String,
        negativeBtn: String,
        onCloseClick: () -> Unit,
        @StringRes positiveBtnResId: Int? = null,
        viewModel: BaseViewModel<*>? = null,
    ) {
        // Logging needs both optional arguments; if either is null, the dialog still shows but
        // nothing is logged.
        if (viewModel != null && positiveBtnResId != null) viewModel.appComponent.analyticsReporter.logScreenName(activity.getString(positiveBtnResId))
        activity.showDialog(title, description, positiveBtn, onCloseClick, negativeBtn)
    }
}
