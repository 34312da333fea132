package com.dorvedor.mon.presentation.workflow.patient.profile.changeemail

import base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.patient.error.RemoteServerException
import com.dorvedor.rest.api.RmdEndpointConfiguration
import di.AppComponent
import link.ResendLink
import restclient.AppRestClient
import restclient.ErrorHandler
import status.ErrorInfo
import status.StatusData

class ChangeEmailWallRepository @JvmOverloads constructor(
    appComponent: AppComponent = RMONApplication.ComponentProvider.get()
) : BaseRepository(appComponent) {
    private val appRestClient: AppRestClient by lazy { appComponent.getRestClient() }

    suspend fun resendChangeEmailLink(resendLink: ResendLink): StatusData<Void> {
        return try {
            with(appRestClient) {
                val isApiKeyRequired = RmdEndpointConfiguration.RESEND_EMAIL.isApiKeyRequired
                // The API key is added to the headers only when the endpoint config requires it.
                val headers = headers(isApiKeyRequired)
                val service = resendChangeEmailEndpoint()
                // A failed status goes to ErrorHandler but is still returned to the caller.
                service.resendChangeEmail(headers, resendLink).also {
                    if (!it.info.success) {
                        ErrorHandler.handle(this@ChangeEmailWallRepository, it.info)
                    }
                }
            }
        } catch (e: RemoteServerException) {
            val info = ErrorInfo(false, e.type, null, null)
            StatusData(info, null)
        }
    }

    override fun resetAdditionalFields() {}
}
