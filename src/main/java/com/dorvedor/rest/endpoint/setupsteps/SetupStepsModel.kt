/*
 * Holds the setup-steps answer flattened, with the envelope's result beside the list of steps and
 * no entity wrapper.
 */
package com.dorvedor.rest.endpoint.setupsteps

import com.dorvedor.rest.api.RmdRemoteResponseSupport
import unnamed.RemoteResponse
import unnamed.ResponseResult

/**
 * The steps of setting up a machine (SETUP_STEPS), in order; read by [SetupStepsModelAdapter].
 */
data class SetupStepsModel(
    val result: ResponseResult,
    val steps: List<Step>,
) : RmdRemoteResponseSupport {
    /**
     * Every field may be null, because the adapter turns a missing or JSON-null value into null.
     */
    data class Step(val title: String?, val description: String?, val imageUrl: String?)

    override fun remoteResponse(): RemoteResponse = result.toRemoteResponse()
}
