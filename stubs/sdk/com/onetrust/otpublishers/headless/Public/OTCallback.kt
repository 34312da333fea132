// Stand-in of the cookie-consent SDK's callback type (the SDK is not on Maven Central): only what the app calls.
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.Response.OTResponse

/** The answer to a request to the consent provider. */
interface OTCallback {
    fun onSuccess(otResponse: OTResponse)

    fun onFailure(otErrorResponse: OTResponse)
}
