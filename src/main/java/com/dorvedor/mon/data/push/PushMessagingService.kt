/*
 * Turns each incoming Firebase data message into a system notification. The message's pushTypeName
 * is wrapped in a PushNotification and matched to a PushType. A tap on the notification opens that
 * type's activity, with the notification passed along as a JSON extra. The title and body are read
 * from the same data map.
 */
package com.dorvedor.mon.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dorvedor.mon.data.objects.PushNotification
import com.dorvedor.mon.data.push.notifications.PushType
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.serializable.GsonUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows each push message as a notification that opens its type's screen (PushType.fromNotification)
 * with the message; a type without a screen opens the app. A message of no known type is not shown.
 */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Only the type name is taken from the data payload into the notification; the title and
        // body are read separately below.
        val notification = PushNotification(PushNotification.Data(message.data["pushTypeName"]))
        val type = PushType.fromNotification(notification) ?: return
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP brings an already open
        // instance of the target to the top instead of stacking another one.
        val intent = Intent(this, type.activityClassToLaunch ?: LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("com.dorvedor.mon.opened_from_push_notification", true)
            .putExtra("com.dorvedor.mon.push_notification", GsonUtil.gson.toJson(notification))
        val manager = getSystemService(NotificationManager::class.java)!!
        // One channel id serves every type; Android keeps a single channel per id, so creating it
        // on each message doesn't add more channels.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, type.pushTypeName, NotificationManager.IMPORTANCE_DEFAULT))
        // The message's hash is both the notification id and the PendingIntent request code, so
        // messages with different hashes get separate notifications and separate intents.
        val id = message.hashCode()
        // Auto-cancel removes the notification on tap; FLAG_IMMUTABLE is required for pending
        // intents on recent Android, and UPDATE_CURRENT replaces the extras of a matching pending
        // intent.
        manager.notify(id, NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.data["title"])
            .setContentText(message.data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build())
    }

    private companion object {
        /**
         * The id of the one channel that all push notifications share.
         */
        const val CHANNEL = "com.dorvedor.mon.push"
    }
}
