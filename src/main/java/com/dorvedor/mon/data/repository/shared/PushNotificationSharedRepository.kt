/*
 * Handles push notification upkeep for the user: it clears the push primer from stored user data,
 * deletes a category's notification file, registers the device's Firebase token with the server,
 * and shows or clears notifications through companion helpers. syncPushToken reads cached user
 * data and stops with SYNC_NOT_SUPPORTED when there is none or push is unsupported. Otherwise it
 * fetches the token, saves it to app preferences, sends it in an outreach preferences mutation and
 * maps the outcome to SyncResult. The companion functions take the repository as a parameter, so
 * Java can call them as statics while they still use its preferences and dispatcher.
 */
package com.dorvedor.mon.data.repository.shared

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.J_2
import com.apollographql.apollo.api.Optional
import com.google.firebase.messaging.FirebaseMessaging
import com.dorvedor.mon.apollo.UpdateOutreachPreferencesMutation
import com.dorvedor.mon.data.controller.RequestHelper
import com.dorvedor.mon.data.model.SharedViewModel
import com.dorvedor.mon.data.net.apollo.api.ResponseError
import com.dorvedor.mon.data.objects.PushNotification
import com.dorvedor.mon.data.objects.StoredPushNotifications
import com.dorvedor.mon.data.push.notifications.PushNotificationCategory
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyPreferencesData
import com.dorvedor.remote.patient.error.RemoteErrorType
import di.AppComponent
import di.AppSettingsProvider
import helpers.DefaultRequestHelper
import inputs.OutreachPreferencesInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.Logger
import mappers.OutreachPreferencesMapper
import mutations.UpdateOutreachPreferencesRequest
import repositories.BaseSharedRepository
import requests.SuspendableRequest
import java.io.File

class PushNotificationSharedRepository(
        val appComponent: AppComponent = RMONApplication.appComponent()
) : BaseSharedRepository(appComponent) {

    /**
     * Declared lateinit and never assigned in this class, so it must be set before any read, or
     * the read throws UninitializedPropertyAccessException.
     */
    lateinit var events: J_2<SharedViewModel.Event>

    val requestHelper: RequestHelper = DefaultRequestHelper()

    /**
     * Casts the component at construction. If it does not also implement AppSettingsProvider, the
     * constructor throws ClassCastException.
     */
    val applicationScope: CoroutineScope = (appComponent as AppSettingsProvider).applicationScope

    /**
     * Used both for the mutation request and for showNotification's background work.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun resetAdditionalFields() {
    }

    /**
     * Writes back a copy of the user data with pushPrimer cleared. When no user data is returned,
     * nothing is written.
     */
    suspend fun disablePushPrimer() {
        userDataSource.getUserData(false)?.let {
            val userData = it.copy(pushPrimer = null)

            userDataSource.updateUserData(userData)
        }
    }

    fun deleteCategoryFile(
            category: PushNotificationCategory,
            filesDir: File?
    ) {
        // A null directory skips the delete. A missing file makes delete return false, which is
        // ignored, so calling this twice is harmless.
        filesDir?.let { File(it, category.fileName).delete() }
    }

    /**
     * Returns SUCCESS, SYNC_NOT_SUPPORTED or ERROR, and every Exception thrown by Firebase,
     * preferences or the request is caught below instead of reaching the caller.
     */
    suspend fun syncPushToken(): SyncResult {
        try {
            // When getUserData returns null, the let is skipped and the elvis at the end yields
            // SYNC_NOT_SUPPORTED.
            return userDataSource.getUserData(false)?.let {
                if (it.items.isEmpty() || !it.isPushSupported()) {
                    // A non-local return from the whole function, so no token is fetched or stored
                    // for users with no items or without push support.
                    return SyncResult.SYNC_NOT_SUPPORTED
                }

                // Suspends until the Firebase task finishes. A failed task throws here and is
                // handled by the catch block.
                val currentFcmToken = FirebaseMessaging.getInstance().token.await()

                // The token is stored before the server call, so it is kept locally even when the
                // sync that follows fails.
                appPreferences.putString(
                        "com.dorvedor.mon.app.preferences.push_token",
                        currentFcmToken
                )

                Logger.debug(
                        "com.dorvedor.mon.push",
                        "FcmToken pulled, Starting syncPushToken",
                        null
                )

                // Only the eleventh argument, the token, is Present. Every other field is Absent,
                // which Apollo leaves out of the request instead of sending null.
                val request: SuspendableRequest<UpdateOutreachPreferencesMutation.Data, MyPreferencesData> =
                        UpdateOutreachPreferencesRequest(
                                appComponent,
                                OutreachPreferencesInput(
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Present(currentFcmToken),
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent,
                                        Optional.Absent
                                ),
                                OutreachPreferencesMapper(this),
                                ioDispatcher
                        )

                val result = request.execute()
                // A failed status is split by error type: ONBOARDING_FLOW_IN_PROGRESS becomes
                // SYNC_NOT_SUPPORTED and any other error becomes ERROR.
                if (result.status.isSuccess) {
                    SyncResult.SUCCESS
                } else if (result.status.errorType ==
                        RemoteErrorType.ONBOARDING_FLOW_IN_PROGRESS
                ) {
                    SyncResult.SYNC_NOT_SUPPORTED
                } else {
                    SyncResult.ERROR
                }
            } ?: SyncResult.SYNC_NOT_SUPPORTED
        } catch (exception: Exception) {
            // Every caught exception is recorded before it is classified.
            analyticsManager.recordException(exception)

            // Patient is still in the onboarding flow.
            return if (exception.message?.contains(
                            ResponseError.ONBOARDING_FLOW_IN_PROGRESS
                                    .stringErrorCode,
                            ignoreCase = true
                    ) == true
            ) {
                SyncResult.SYNC_NOT_SUPPORTED
            } else {
                SyncResult.ERROR
            }
        }
    }

    /**
     * SYNC_NOT_SUPPORTED covers no user data, no items, push unsupported and the
     * onboarding-in-progress error, so callers cannot tell these cases apart.
     */
    enum class SyncResult {
        SUCCESS,
        SYNC_NOT_SUPPORTED,
        ERROR
    }

    companion object {

        /**
         * Reads filesDir and the NotificationManager from the application instance on the calling
         * thread. It then runs showNotificationBlock on the repository's IO dispatcher and
         * suspends until that returns.
         */
        @JvmStatic
        suspend fun showNotification(
                pushNotificationSharedRepository: PushNotificationSharedRepository,
                pushNotification: PushNotification,
                savePayload: Boolean
        ) {
            val filesDir = RMONApplication.instance.filesDir
            val notificationManager =
                    RMONApplication.instance.getSystemService(
                            Context.NOTIFICATION_SERVICE
                    ) as NotificationManager

            withContext(pushNotificationSharedRepository.ioDispatcher) {
                showNotificationBlock(
                        pushNotificationSharedRepository,
                        savePayload,
                        pushNotification,
                        filesDir,
                        notificationManager
                )
            }
        }

        /**
         * Resets the stored list of received notifications to an empty StoredPushNotifications
         * serialized as JSON, then cancels every notification this app has posted. It runs on the
         * calling thread with no dispatcher switch.
         */
        @JvmStatic
        fun clearNotifications(pushNotificationSharedRepository: PushNotificationSharedRepository) {
            val notificationManager =
                    RMONApplication.instance.getSystemService(
                            Context.NOTIFICATION_SERVICE
                    ) as NotificationManager

            // Clear out the push notifications in shared preferences.
            pushNotificationSharedRepository.appPreferences.putString(
                    "com.dorvedor.mon.app.preferences.push_notifications_received_key",
                    StoredPushNotifications.Builder(StoredPushNotifications(arrayOf<Int>())).build().toJson()
            )

            notificationManager.cancelAll()
        }
    }
}
