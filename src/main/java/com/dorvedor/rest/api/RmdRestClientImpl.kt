package com.dorvedor.rest.api

import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint
import com.dorvedor.rest.endpoint.changeemail.ResendChangeEmailEndpoint

/**
 * The REST client: its base URL and headers come from [setup] (the back-end address setting and
 * the session), its services from the factory's Retrofit on that base URL.
 */
internal class RmdRestClientImpl(setup: RmdRestSetup) : RmdRestClient, RmdRestSetup by setup {
    private val retrofit by lazy { RmdRestServiceFactory.createRetrofit(baseUrl()) }

    override fun changeEmailService(): ChangeEmailEndpoint.ChangeEmailService = ChangeEmailEndpoint.service(retrofit)

    override fun resendChangeEmailEndpoint(): ResendChangeEmailEndpoint.ResendChangeEmailService = ResendChangeEmailEndpoint.service(retrofit)
}
