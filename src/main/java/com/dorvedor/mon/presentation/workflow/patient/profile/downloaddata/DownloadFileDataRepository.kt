/*
 * Reads the signed-in session's e-mail and posts a data-export request with it to the patient
 * portal, turning the callback-based command into a suspend call.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.net.patient.api.PatientPortalCommand
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.utils.VariantsSupport
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the patient portal to send the patient a copy of their data, by e-mail. */
class DownloadFileDataRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.LOGGED_OUT) {
    /**
     * Read from the session each time it is called.
     */
    fun getEmail(): String? = (repositoryMap[SharedId.LOGGED_OUT] as SessionRepository).email

    /** A patient of an app that serves no therapy journey is before therapy. */
    fun isPreTherapyUser(): Boolean = !VariantsSupport.isEnabled(VariantsSupport.Feature.THERAPY_JOURNEY)

    suspend fun requestDownloadData(): RMONResponse<GenericServerResponse> {
        // isLoading is raised for the length of the request and lowered when the response comes
        // back.
        isLoading.value = true
        // The command runs on the network executor. Its callback resumes the caller only while the
        // coroutine is still active, so a response that arrives after cancellation is dropped.
        return suspendCancellableCoroutine<RMONResponse<GenericServerResponse>> { continuation ->
            appExecutors.networkIO.execute(DownloadDataTask(getEmail()) { if (continuation.isActive) continuation.resume(it) })
        }.also { isLoading.value = false }
    }

    /** The request of the data export, to be sent to [email]. */
    private class DownloadDataTask(email: String?, callback: ResponseCallback<GenericServerResponse>) :
        PatientPortalCommand<GenericServerResponse>(
            "POST", "v1/account/data-export", mapOf("email" to email), GenericServerResponse::class.java, callback,
        )
}
