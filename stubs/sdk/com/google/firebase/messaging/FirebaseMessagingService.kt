// Stand-in of the push SDK's receiving service and message (this build uses no push provider): only what the app uses.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The service that the push provider hands each message to. */
abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

/** A push message: its key-value data. */
class RemoteMessage(val data: Map<String, String>)
