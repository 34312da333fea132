/*
 * Dismisses an engagement-card notification through the shared NotificationManager.
 */
package notifications

import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import managers.NotificationManager

/** The engagement card's notification: one the patient declines is cleared on the server. */
class NotificationRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * sharedRepository supplies the NotificationManager; didTutorialStart is always false here,
     * and onDismissed runs on the main dispatcher after the clear mutation returns.
     */
    fun dismissNotification(notificationId: String, action: NotificationAction, onDismissed: () -> Unit) =
        appComponent.sharedRepository(NotificationManager::class.java).handleAction(notificationId, action, false, onDismissed)
}
