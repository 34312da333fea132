// Stand-in of the cookie-consent SDK's response type (the SDK is not on Maven Central): only what the app reads.
package com.onetrust.otpublishers.headless.Public.Response

/** A consent provider's answer: its type, code, message and data. */
class OTResponse(val responseType: String, val responseCode: Int, val responseMessage: String, val responseData: String?)
