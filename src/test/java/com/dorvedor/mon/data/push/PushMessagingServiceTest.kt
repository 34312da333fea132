/*
 * Feeds the push service one message for each push type and inspects the notification each one
 * posts. Its pending intent must open the type's screen, or the launcher when the type names none.
 * It must also carry the opened-from-push flag and a push payload that parses back to the same
 * type. A message whose type is not listed must post nothing.
 */
package com.dorvedor.mon.data.push

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.data.objects.PushNotification
import com.dorvedor.mon.data.push.notifications.PushType
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()

    @Test
    fun eachPushTypeOpensItsScreenAndAnUnknownTypeIsNotShown() {
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (type in PushType.entries) {
            service.onMessageReceived(message(mapOf("pushTypeName" to type.pushTypeName, "title" to "T ${type.name}")))
            // Each title carries the type name, so each notification can be found among all those
            // posted; single() fails on none or on duplicates.
            val shown = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "T ${type.name}" }
            val intent = shadowOf(shown.contentIntent).savedIntent
            // The type name is the assertion message, so a failure names the type that broke.
            assertEquals(type.name, (type.activityClassToLaunch ?: LaunchActivity::class.java).name, intent.component?.className)
            assertTrue(intent.getBooleanExtra("com.dorvedor.mon.opened_from_push_notification", false))
            // The serialized push travels as a string extra, and parsing it back and mapping it to
            // a type must give the type that was sent.
            assertEquals(type, PushType.fromNotification(PushNotification.fromJsonOrNull(intent.getStringExtra("com.dorvedor.mon.push_notification"))))
        }
        service.onMessageReceived(message(mapOf("pushTypeName" to "dashboard")))
        // Exactly one notification per listed type, so the unlisted type added nothing.
        assertEquals(PushType.entries.size, notifications.allNotifications.size)
    }

    /**
     * Only the data map is read by these tests.
     */
    private fun message(data: Map<String, String>) = RemoteMessage.Builder("push@example.com").setData(data).build()
}
