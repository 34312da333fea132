/*
 * Backs the contact-support flow with three suspend operations: looking up the current user,
 * loading support items from a JSON file, and sending a support request. The file read, the JSON
 * parse and the network send each run under `withContext(ioDispatcher)`. The send bridges the
 * callback-based `ContactSupportRequestTask` into a coroutine and maps the raw response to
 * `StatusData`. The same dispatcher is also handed to the task itself.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import supporttask.ContactSupportRequestTask
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import userdata.UserDataEntity
import com.dorvedor.remote.StatusData
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.ui.common.jsoncontent.JsonContentData
import com.dorvedor.mon.presentation.ui.base.AppComponent
import responsemapping.ResponseMapper
import com.dorvedor.mon.common.ContextGetter
import fileutils.FileUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * `appComponent` is declared first so that the default for `contextGetter` can read from it; all
 * three parameters can be overridden through the constructor.
 */
class ContactMyAirSupportRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val contextGetter: ContextGetter = appComponent.contextGetter(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent) {
    /**
     * Returns null when the data source finds no user.
     */
    suspend fun getCurrentUser(): UserDataEntity? = userDataSource.fetchUser(false)

    /**
     * Reading the file and parsing its text both happen inside this one dispatcher switch, so
     * callers may invoke it from the main thread.
     */
    suspend fun readMyAirSupportItems(jsonFile: String) = withContext(ioDispatcher) {
        JsonContentData.fromJson(FileUtils.readFileAsString(contextGetter.getContext(), jsonFile))
    }

    /**
     * Does nothing, since the repository keeps no state of its own beyond its constructor values.
     */
    override fun reset() {}

    /**
     * Returns only after the task's callback fires, so callers wait for the whole network round
     * trip.
     */
    suspend fun sendContactSupportRequest(contactSupportRequest: SupportRequest): StatusData<GenericServerResponse> =
        withContext(ioDispatcher) {
            // Suspends until the callback-based support request task delivers its response.
            val response = suspendCancellableCoroutine<RMONResponse<GenericServerResponse>> { continuation ->
                appExecutors.networkIO.execute(
                    ContactSupportRequestTask(
                        contactSupportRequest,
                        object : ResponseCallback<GenericServerResponse> {
                            override fun onResponse(response: RMONResponse<GenericServerResponse>) {
                                // Skips the resume once the coroutine is cancelled or already
                                // resumed, so a late or repeated callback cannot resume it twice.
                                if (continuation.isActive) {
                                    continuation.resume(response)
                                }
                            }
                        },
                        appComponent,
                        ioDispatcher
                    )
                )
            }

            // Runs on `ioDispatcher` after the callback's response arrives.
            ResponseMapper.toStatusData(response)
        }
}
