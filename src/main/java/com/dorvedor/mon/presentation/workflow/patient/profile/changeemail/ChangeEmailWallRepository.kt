/*
 * Resends the change-email link to a given URL and wraps the outcome in a RemoteResult. Headers
 * are built according to whether the RESEND_EMAIL endpoint needs an API key. A failed response is
 * handed to ErrorHandler and still returned, while a RemoteServerException becomes a failed result
 * carrying its error type.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.error.RemoteServerException
import com.dorvedor.rest.api.ErrorHandler
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestClient
import okhttp3.HttpUrl
import unnamed.RemoteResponse
import unnamed.RemoteResult

class ChangeEmailWallRepository @JvmOverloads constructor(
    appComponent: AppComponent = RMONApplication.appComponent()
) : BaseRepository(appComponent) {
    private val appRestClient: RmdRestClient by lazy { appComponent.getRestClient() }

    suspend fun resendChangeEmailLink(resendLink: HttpUrl): RemoteResult<Void> {
        return try {
            with(appRestClient) {
                val isApiKeyRequired = RmdEndpointConfiguration.RESEND_EMAIL.isApiKeyRequired
                val headers = headers(isApiKeyRequired)
                val service = resendChangeEmailEndpoint()
                service.resendChangeEmail(headers, resendLink).also {
                    // After ErrorHandler handles it, the failed response is still returned to the
                    // caller.
                    if (!it.info.success) {
                        ErrorHandler.handle(this@ChangeEmailWallRepository, it.info)
                    }
                }
            }
        } catch (e: RemoteServerException) {
            // Only RemoteServerException is caught; the caller gets a failed result with its error
            // type and no body, while other exceptions propagate.
            val info = RemoteResponse(false, e.errorType, null, null)
            RemoteResult(info, null)
        }
    }

    /**
     * Nothing to clear, since the only member is the lazily obtained rest client.
     */
    override fun reset() {}
}
