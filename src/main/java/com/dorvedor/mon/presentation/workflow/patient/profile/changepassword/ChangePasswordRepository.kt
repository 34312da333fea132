/*
 * Changes the signed-in user's password on a network executor and delivers the server response
 * through a settable callback. isLoading lets only one request run at a time. Each request gets a
 * fresh token object, so only the response whose token is still current reaches the callback.
 * reset clears the loading flag, the callback and the token, so a response that arrives after a
 * reset is dropped.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changepassword

import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import task.ChangePasswordTask
import userdata.UserDataEntity

class ChangePasswordRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(appComponent) {

    internal var requestToken: Any? = null
    var callback: ResponseCallback<GenericServerResponse>? = null

    override fun reset() {
        isLoading.value = false
        callback = null
        requestToken = null
    }

    suspend fun getCurrentUser(): UserDataEntity? {
        return userDataSource.fetchUser(false)
    }

    suspend fun updatePassword(currentPassword: String, newPassword: String): Unit = withContext(ioDispatcher) {

        // A second call made while a request is in flight returns silently and never reaches the
        // callback.
        if (isLoading.value) {
            return@withContext
        }

        isLoading.value = true

        // Tokens are compared by identity; after reset sets the token to null, no pending response
        // can match it.
        requestToken = Any()
        val token = requestToken

        // Only the response of the latest request is delivered
        val responseCallback = ResponseCallback<GenericServerResponse> { response ->
            if (token === requestToken) {
                isLoading.value = false
                callback?.onResponse(response)
            }
        }

        // When there is no user, the loading flag is cleared and the callback is never invoked.
        val user = getCurrentUser() ?: run {
            isLoading.value = false
            return@withContext
        }

        // updatePassword returns once the task is queued; the response arrives later through
        // responseCallback.
        appExecutors.networkIO.execute(
            ChangePasswordTask(user.id, currentPassword, newPassword, responseCallback, appComponent)
        )
    }
}
