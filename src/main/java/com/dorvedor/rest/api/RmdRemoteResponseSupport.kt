package com.dorvedor.rest.api

import unnamed.RemoteResponse

/**
 * Allow object to transform into remote repsonse
 */
internal interface RmdRemoteResponseSupport {
    /**
     * process() uses this to report a body's own success or error.
     */
    fun remoteResponse(): RemoteResponse
}
