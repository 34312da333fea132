/*
 * Deletes the user's account. It runs DeleteAccountTask on the network executor and suspends until
 * that task's callback delivers a response. isLoading is set true when the request starts and
 * false when the callback resumes the coroutine. On success, the last logged-in user's local
 * files, stored user and preferences are removed. An incorrect-password failure is rebuilt with
 * code 9 and a localized message.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import com.dorvedor.mon.R
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.net.apollo.api.ResponseError
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.utils.VariantsSupport
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import tasks.DeleteAccountTask

class CloseAccountRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent) {

    /**
     * Read from the variant flags on every access, not cached.
     */
    val supportsTherapyJourney: Boolean
        get() = VariantsSupport.isEnabled(VariantsSupport.Feature.THERAPY_JOURNEY)

    /**
     * Nothing is kept between requests, so there is nothing to reset.
     */
    override fun reset() {
    }

    suspend fun requestDeleteAccount(
        password: String,
        feedback: String,
        shouldRevokeConsent: Boolean,
    ): RMONResponse<GenericServerResponse> = withContext(ioDispatcher) {
        isLoading.value = true

        val serverResponse: RMONResponse<GenericServerResponse> = suspendCancellableCoroutine { continuation ->
            appExecutors.networkIO.execute(
                DeleteAccountTask(
                    password, feedback, shouldRevokeConsent,
                    object : ResponseCallback<GenericServerResponse> {
                        override fun onResponse(response: RMONResponse<GenericServerResponse>) {
                            // If the coroutine was already cancelled, a late callback neither
                            // clears isLoading nor resumes.
                            if (continuation.isActive) {
                                isLoading.value = false
                                continuation.resume(response)
                            }
                        }
                    },
                    ioDispatcher, appComponent,
                ),
            )
        }

        // Local data is wiped only after the server reports success.
        if (serverResponse.isSuccessful) {
            deleteContentForLastLoggedInUserUser()
            serverResponse
        } else if (ResponseError.INCORRECT_PASSWORD.stringErrorCode ==
            serverResponse.stringErrorCode || serverResponse.errorCode == 9) {
            RMONResponse.errorResponse(
                9, serverResponse.stringErrorCode,
                RMONApplication.instance.getString(R.string.incorrect_password),
                serverResponse.content,
            )
        } else {
            // Any other failure is returned unchanged.
            serverResponse
        }
    }

    /**
     * This runs inside the ioDispatcher context of requestDeleteAccount, so the file deletion
     * stays off the main thread.
     */
    private suspend fun deleteContentForLastLoggedInUserUser() {
        val context = RMONApplication.instance
        val baseDir = context.filesDir

        // Nothing is deleted when there is no last logged-in user: else its files, the kept user
        // and the app's preferences go.
        userDataSource.fetchUser(false)?.let { user ->
            File(baseDir, "shared/${user.id}").deleteRecursively()
            userDataSource.deleteUser()
            preferences.clear()
        }
    }
}
