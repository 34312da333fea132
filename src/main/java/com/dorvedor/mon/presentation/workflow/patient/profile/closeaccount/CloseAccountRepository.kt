package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.R
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.net.apollo.api.ResponseError
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.UserPreferencesSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.appwidget.WidgetProvider
import di.AppComponent
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import repository.BaseRepository
import tasks.DeleteAccountTask
import utils.Utils

class CloseAccountRepository(
    private val appComponent: AppComponent = RMONApplication.appComponent(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent, SharedId.BLUETOOTH_FG, SharedId.USER_PREFERENCES) {

    private val fgBluetoothSharedRepository: RadBluetoothSharedRepository
            by lazy { repositoryMap.get(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository }
    private val userPreferencesSharedRepository: UserPreferencesSharedRepository
            by lazy { repositoryMap.get(SharedId.USER_PREFERENCES) as UserPreferencesSharedRepository }

    val supportsTherapyJourney: Boolean
        get() = appPreferencesData.supportsTherapyJourney()

    override fun resetAdditionalFields() {
    }

    suspend fun requestDeleteAccount(
        password: String,
        feedback: String,
        shouldRevokeConsent: Boolean,
    ): RMONResponse<GenericServerResponse> = withContext(ioDispatcher) {
        // Cleared only in the callback below, and only while the continuation is still active.
        isLoading = true

        val serverResponse: RMONResponse<GenericServerResponse> = suspendCancellableCoroutine { continuation ->
            appExecutors.network.execute(
                DeleteAccountTask(
                    password, feedback, shouldRevokeConsent,
                    object : ResponseCallback<GenericServerResponse> {
                        override fun onResponse(response: RMONResponse<GenericServerResponse>) {
                            // Skips the callback once the continuation is cancelled or already
                            // resumed, because resuming twice would throw.
                            if (continuation.isActive) {
                                isLoading = false
                                continuation.resume(response)
                            }
                        }
                    },
                    ioDispatcher, appComponent,
                ),
            )
        }

        // Local user data is removed only after the server reports success.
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
            serverResponse
        }
    }

    private suspend fun deleteContentForLastLoggedInUserUser() {
        val context = RMONApplication.instance
        val baseDir = Utils.getBaseDirectory(context)

        // Nothing is deleted when there is no last logged-in user or no stored user matching its
        // username and region.
        userDataSource.getLastLoggedInUser(false)?.let {
            val lastActiveUser = userDataSource.findUser(it.username, it.region)
            Utils.log(6, lastActiveUser != null, null)
            lastActiveUser?.let { user ->
                Utils.delete(File(baseDir, "shared/${user.id}"))
                userDataSource.deleteUser(user)
                WidgetProvider.updateWidgets(context)
                // "disable" bluetooth if was enabled
                if (fgBluetoothSharedRepository.isEnabled()) {
                    fgBluetoothSharedRepository.disable(true)
                }
                // The listener is removed from the old preferences before they are replaced, so it
                // is not left attached to them.
                userPreferencesSharedRepository.preferences
                    .unregisterListener(userPreferencesSharedRepository.preferencesListener)
                userPreferencesSharedRepository.preferences = UserPreferencesSharedRepository.EMPTY_PREFERENCES
            }
        }
    }
}
