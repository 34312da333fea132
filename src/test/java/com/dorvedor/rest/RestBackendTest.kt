package com.dorvedor.rest

import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestClientImpl
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.RmdRestSetup
import com.dorvedor.rest.api.process
import com.dorvedor.rest.api.toHttpsUrlOrNull
import com.dorvedor.rest.endpoint.changeemail.ChangeEmailEndpoint.ChangeEmailRequest
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService.DeviceValidationRequest
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RestBackendTest {
    private val server = BackendServer().start()
    private val client = RmdRestClientImpl(object : RmdRestSetup {
        override fun baseUrl(): HttpUrl = server.url.toHttpUrl()
        override fun headers(includeApiKey: Boolean): Map<String, String> = if (includeApiKey) mapOf("x-api-key" to "test") else emptyMap()
    })

    @After
    fun stop() = server.stop()

    private fun changeEmail(email: String) = runBlocking {
        client.changeEmailService().changeEmail(client.headers(RmdEndpointConfiguration.CHANGE_EMAIL.isApiKeyRequired), ChangeEmailRequest(email))
    }

    private fun resend(link: String) = runBlocking {
        client.resendChangeEmailEndpoint().resendChangeEmail(client.headers(RmdEndpointConfiguration.RESEND_EMAIL.isApiKeyRequired), link.toHttpsUrlOrNull()!!)
    }

    @Test
    fun changingTheEmailGivesAResendLinkAndATakenAddressIsEmailInUse() {
        val result = changeEmail("new@example.com")
        assertTrue(result.info.success)
        assertTrue(result.data!!.entity!!.resendLink!!.startsWith(server.url))
        assertEquals("new@example.com", server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient").get("email").asString)

        assertEquals(RemoteErrorType.EMAIL_IN_USE, changeEmail("taken@example.com").info.errorType)
        assertEquals(RemoteErrorType.BAD_REQUEST, changeEmail("no-at-sign").info.errorType)
    }

    @Test
    fun theResendLinkWorksUntilItExpires() {
        val link = changeEmail("new@example.com").data!!.entity!!.resendLink!!
        assertTrue(resend(link).info.success)

        server.state.getAsJsonObject("rest").getAsJsonObject("changeEmailLinks").entrySet().single().value.asJsonObject.addProperty("expires", 0)
        val expired = resend(link).info
        assertEquals(false, expired.success)
        assertEquals(RemoteErrorType.FORBIDDEN, expired.errorType)
    }

    @Test
    fun aMachineIsValidatedByItsSerialAndDeviceNumbers() = runBlocking {
        val service = RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(DeviceValidationService::class.java)
        val headers = client.headers(RmdEndpointConfiguration.VALIDATE_DEVICE.isApiKeyRequired)

        val valid = service.validateDevice(headers, DeviceValidationRequest("22255109940", "39001")).process()
        assertTrue(valid.info.success)
        assertEquals("series11", valid.data!!.entity!!.deviceSeries)

        val wrongNumber = service.validateDevice(headers, DeviceValidationRequest("22255109940", "1")).process()
        assertEquals(RemoteErrorType.INVALID_DATA, wrongNumber.info.errorType)
    }
}
