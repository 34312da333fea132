package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import supporttask.ContactSupportRequestTask
import repository.BaseRepository
import userdata.UserDataEntity
import statusdata.StatusData
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.ui.common.jsoncontent.JsonContentData
import appcomponent.AppComponent
import responsemapping.ResponseMapper
import contextprovider.ContextGetter
import fileutils.FileUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Defaults come from the application component, so the repository can be built with no arguments;
 * the dispatcher can be replaced in tests.
 */
class ContactMyAirSupportRepository(
    private val appComponent: AppComponent = RMONApplication.getAppComponent(),
    private val contextGetter: ContextGetter = appComponent.getContextGetter(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent) {
    suspend fun getCurrentUser(): UserDataEntity = userDataSource.fetchUser(false)

    /**
     * Reads and parses the file on the IO dispatcher so callers may invoke this from the main
     * thread.
     */
    suspend fun readMyAirSupportItems(jsonFile: String) = withContext(ioDispatcher) {
        JsonContentData.fromJson(FileUtils.readFileAsString(contextGetter.getContext(), jsonFile))
    }

    /**
     * This repository keeps no extra fields, so there is nothing else to reset.
     */
    override fun resetAdditionalFields() {}

    /**
     * Suspends until the task calls back; if it never does, only cancellation of the caller ends
     * the wait.
     */
    suspend fun sendContactSupportRequest(contactSupportRequest: SupportRequest): StatusData<GenericServerResponse> =
        withContext(ioDispatcher) {
            // Suspends until the callback-based support request task delivers its response.
            val response = suspendCancellableCoroutine<RMONResponse<*>> { continuation ->
                appExecutors.networkIO.execute(
                    ContactSupportRequestTask(
                        contactSupportRequest,
                        object : ResponseCallback {
                            override fun onResponse(response: RMONResponse<*>) {
                                // Resumes only while the continuation is still active: a callback
                                // after cancellation is dropped, and a second callback would
                                // otherwise throw on a repeated resume.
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

            ResponseMapper.toStatusData(response)
        }
}
