/*
 * Declares accessors for the service objects behind the change-email, resend-email, setup-steps
 * and night-owl endpoints. RmdRestClient combines these accessors with the setup in RmdRestSetup.
 */
package com.dorvedor.rest.api

import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint
import com.dorvedor.rest.endpoint.changeemail.ResendChangeEmailEndpoint
import com.dorvedor.rest.endpoint.nightowl.NightOwlService
import com.dorvedor.rest.endpoint.setupsteps.SetupStepsService

/**
 * Provides the reference to the Remote Service(s)
 */
internal interface RmdRestEndpoints {
    fun changeEmailService(): ChangeEmailEndpoint.ChangeEmailService
    fun resendChangeEmailEndpoint(): ResendChangeEmailEndpoint.ResendChangeEmailService
    fun setupStepsService(): SetupStepsService
    fun nightOwlService(): NightOwlService
}
