/*
 * Reports a patient's answer to a server notification. It logs the answer, runs the
 * ClearNotifications GraphQL mutation with the notification's id on the IO dispatcher, and passes
 * the response to the callback from the application scope, which runs on the main dispatcher.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.appsync.schema.ClearNotificationsMutation
import com.dorvedor.appsync.schema.type.ClearNotificationInput
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The server's notifications to the patient (SharedId.SERVER_NOTIFICATION): one that was acted on is cleared. */
class ServerNotificationRepository(private val appComponent: AppComponent) {
    /** Clears notification [notificationId], on which the patient took [action] (positively or not); [callback] gets the answer on the main thread. */
    fun sendNotificationAction(notificationId: String, action: NotificationAction, isPositive: Boolean, callback: (RMONResponse<*>) -> Unit) {
        // The action and whether it was accepted reach only the log; the mutation carries just the
        // id.
        Logger.d("com.dorvedor.mon.net", "Notification [$notificationId] $action ${if (isPositive) "accepted" else "declined"}")
        appComponent.applicationScope.launch {
            callback(withContext(appComponent.ioDispatcher) {
                appComponent.appSyncClient().execute<ClearNotificationsMutation.ClearNotificationsData>(ClearNotificationsMutation(ClearNotificationInput(notificationId)))
            })
        }
    }
}
