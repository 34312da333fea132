/*
 * Checks how process() turns a Retrofit response into info with success and errorType. In a
 * success body, the result code decides. In an error body, a JSON code decides when one is found,
 * and the HTTP status decides when the body gives none.
 */
package com.dorvedor.rest

import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.process
import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint.ChangeEmailResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import unnamed.ResponseResult

class RemoteErrorMappingTest {
    /**
     * Builds an error response whose raw body is the given string and returns its processed info.
     */
    private fun error(status: Int, body: String) = Response.error<Void>(status, body.toResponseBody()).process().info

    @Test
    fun theEnvelopeGivesTheErrorTypeAndTheHttpStatusStandsInWhenItCannot() {
        val ok = Response.success(ChangeEmailResponse(ResponseResult("NO_ERROR"), null)).process().info
        assertEquals(true to RemoteErrorType.NO_ERROR, ok.success to ok.errorType)
        val refusedIn200 = Response.success(ChangeEmailResponse(ResponseResult("EMAIL_IN_USE"), null)).process().info
        assertEquals(false to RemoteErrorType.EMAIL_IN_USE, refusedIn200.success to refusedIn200.errorType)

        assertEquals(RemoteErrorType.FORBIDDEN, error(403, """{"result":{"code":"FORBIDDEN"}}""").errorType)
        // The body's code 409 gives EMAIL_IN_USE even though the HTTP status is 400.
        assertEquals(RemoteErrorType.EMAIL_IN_USE, error(400, """{"result":{"code":"409"}}""").errorType)
        // A code that parses but is unknown gives ERROR_GENERAL.
        assertEquals(RemoteErrorType.ERROR_GENERAL, error(400, """{"result":{"code":"SOMETHING_ELSE"}}""").errorType)
        // An HTML body gives no code, so status 410 alone decides. 404 with an empty body gives
        // ERROR_GENERAL.
        assertEquals(RemoteErrorType.NIGHT_OWL_SENSOR_EXPIRED, error(410, "<html>gone</html>").errorType)
        assertEquals(RemoteErrorType.ERROR_GENERAL, error(404, "").errorType)
    }
}
