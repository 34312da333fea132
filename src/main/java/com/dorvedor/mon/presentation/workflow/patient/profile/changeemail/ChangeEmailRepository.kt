/*
 * Sends the new e-mail address to the back end and reads the current one from the shared session.
 * The repository is built over the LOGGED_OUT shared id, so repositoryMap holds the
 * SessionRepository that getCurrentUserEmail casts to. changeEmail builds headers by the
 * endpoint's API-key rule and then posts the request.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.patient.error.RemoteServerException
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestClient
import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint.ChangeEmailRequest
import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint.ChangeEmailResponse
import unnamed.RemoteResponse
import unnamed.RemoteResult

/** The change of the signed-in patient's e-mail address (REST CHANGE_EMAIL). */
class ChangeEmailRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.LOGGED_OUT) {
    /**
     * Resolved on first use, so building the repository does not touch the rest client.
     */
    private val restClient: RmdRestClient by lazy { appComponent.getRestClient() }

    /**
     * An absent address comes back as an empty string, never null.
     */
    fun getCurrentUserEmail(): String = (repositoryMap[SharedId.LOGGED_OUT] as SessionRepository).email.orEmpty()

    internal suspend fun changeEmail(email: String): RemoteResult<ChangeEmailResponse> = try {
        val headers = restClient.headers(RmdEndpointConfiguration.CHANGE_EMAIL.isApiKeyRequired)
        restClient.changeEmailService().changeEmail(headers, ChangeEmailRequest(email))
    } catch (e: RemoteServerException) {
        // A server error becomes a failed response with its error type and no body, so callers
        // read every outcome from the result instead of catching.
        RemoteResult(RemoteResponse(false, e.errorType), null)
    }
}
