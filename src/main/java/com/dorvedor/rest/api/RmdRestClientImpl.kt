/*
 * Implements the REST client by delegating its setup to the given RmdRestSetup and building each
 * service only when it is asked for.
 */
package com.dorvedor.rest.api

import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint
import com.dorvedor.rest.endpoint.changeemail.ResendChangeEmailEndpoint
import com.dorvedor.rest.endpoint.nightowl.NightOwlService
import com.dorvedor.rest.endpoint.setupsteps.SetupStepsService

/**
 * The REST client: its base URL and headers come from [setup] (the back-end address setting and
 * the session), each service from the factory's Retrofit on the base URL of the moment.
 */
internal class RmdRestClientImpl(setup: RmdRestSetup) : RmdRestClient, RmdRestSetup by setup {
    /**
     * Calls the factory each time with baseUrl() as it is at that moment, so a changed back-end
     * address reaches services obtained afterwards; a service obtained earlier keeps the Retrofit
     * it was built with.
     */
    private fun retrofit() = RmdRestServiceFactory.createRetrofit(baseUrl())

    override fun changeEmailService(): ChangeEmailEndpoint.ChangeEmailService = ChangeEmailEndpoint.service(retrofit())

    override fun resendChangeEmailEndpoint(): ResendChangeEmailEndpoint.ResendChangeEmailService = ResendChangeEmailEndpoint.service(retrofit())

    /**
     * These two return bare Retrofit proxies, so their exceptions reach callers unconverted,
     * unlike those of the e-mail services.
     */
    override fun setupStepsService(): SetupStepsService = retrofit().create(SetupStepsService::class.java)

    override fun nightOwlService(): NightOwlService = retrofit().create(NightOwlService::class.java)
}
