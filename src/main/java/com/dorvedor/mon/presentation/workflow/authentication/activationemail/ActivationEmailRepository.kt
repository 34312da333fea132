/*
 * Sends the activation e-mail again through the REST layer and turns the back end's answer into an
 * RMONResponse. Either Runnable (signed-in or sessionless) calls resend on whatever thread runs
 * it. It then hands the response to EmailResultCallback, which posts it into progress for the
 * screen to observe.
 */
package com.dorvedor.mon.presentation.workflow.authentication.activationemail

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.livedata.Observable
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.process
import com.dorvedor.rest.endpoint.activationemail.ActivationEmailService
import com.dorvedor.rest.endpoint.activationemail.ActivationEmailService.ActivationEmailRequest
import kotlinx.coroutines.runBlocking

/** The resend of the activation e-mail: its [progress], and the session that decides which request sends it. */
class ActivationEmailRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.LOGGED_OUT) {
    /**
     * Starts as not loading with no answer, which the activation screen renders as neither
     * confirmation nor error.
     */
    val progress = Observable<ProgressViewState<Unit>>(ProgressViewState(false, null))

    /**
     * The cast expects the LOGGED_OUT slot of the repository map to hold a SessionRepository;
     * anything else throws ClassCastException.
     */
    val session: SessionRepository get() = repositoryMap[SharedId.LOGGED_OUT] as SessionRepository

    /** Asks the back end to send the link to [email] again, with the session's token when [signedIn]; blocks its thread. */
    internal fun resend(email: String, signedIn: Boolean): RMONResponse<Unit> = runBlocking {
        val client = appComponent.getRestClient()
        // The headers are built according to whether the RESEND_EMAIL endpoint is configured to
        // need an API key.
        val headers = client.headers(RmdEndpointConfiguration.RESEND_EMAIL.isApiKeyRequired)
        val info = try {
            RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(ActivationEmailService::class.java)
                .resendActivationEmail(if (signedIn) headers else headers - "Authorization", ActivationEmailRequest(email)).process().info
        } catch (e: Exception) {
            // Any exception, from the network or from parsing, becomes a null info and therefore
            // an error response below.
            null
        }
        // Only an info that explicitly reports success counts as success; a missing success flag
        // is treated as failure.
        if (info?.success == true) RMONResponse.successResponse(Unit)
        else RMONResponse.errorResponse(info?.errorType?.code ?: -1, info?.errorType?.typeName, info?.message, null)
    }
}

/** Hands a resend's answer to the repository's [ActivationEmailRepository.progress]. */
class EmailResultCallback(private val repository: ActivationEmailRepository) {
    /**
     * postValue hands the value to the main thread, so the runnables may call this from a
     * background thread.
     */
    fun onResult(response: RMONResponse<Unit>) = repository.progress.postValue(ProgressViewState(false, response))
}

/** The resend for a signed-in patient: the request carries the session's token. */
class EmailRequest(private val email: String, private val callback: EmailResultCallback, private val repository: ActivationEmailRepository) : Runnable {
    /**
     * Blocks the running thread until the back end answers, then reports the answer.
     */
    override fun run() = callback.onResult(repository.resend(email, signedIn = true))
}

/** The resend for a patient who is not signed in (after the registration). */
class SessionlessEmailRequest(private val email: String, private val callback: EmailResultCallback, private val repository: ActivationEmailRepository) : Runnable {
    override fun run() = callback.onResult(repository.resend(email, signedIn = false))
}
