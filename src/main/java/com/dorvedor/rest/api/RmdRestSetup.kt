package com.dorvedor.rest.api

import com.dorvedor.remote.patient.error.RemoteServerException
import okhttp3.HttpUrl

/**
 * Contains the setup boilerplate to initialise the rest client
 */
internal interface RmdRestSetup {
    @Throws(RemoteServerException::class)
    fun baseUrl(): HttpUrl
    fun headers(includeApiKey: Boolean): Map<String, String>
}
