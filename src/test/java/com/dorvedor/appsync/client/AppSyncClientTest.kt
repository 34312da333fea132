package com.dorvedor.appsync.client

import com.dorvedor.appsync.schema.GetAboutMeQuery
import com.dorvedor.appsync.schema.GetPatientInfoQuery
import com.dorvedor.appsync.schema.UpdateAboutMeMutation
import com.dorvedor.appsync.schema.type.DeviceSeries
import com.dorvedor.appsync.schema.type.UpdatePatientInput
import com.dorvedor.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppSyncClientTest {
    private val server = BackendServer().start()
    private val client = AppSyncClient(server.url, { "session-token" })

    @After
    fun stop() = server.stop()

    @Test
    fun readsThePatientsInfo() {
        val response = client.execute<GetPatientInfoQuery.Data>(GetPatientInfoQuery())
        val wrapper = response.content!!.getPatientWrapper
        assertEquals("Alex", wrapper.patient.firstName)
        assertEquals(DeviceSeries.air11, wrapper.fgDevices[0].deviceSeries)
        assertEquals("F20", wrapper.masks[0].maskCode)
    }

    @Test
    fun aboutMeUpdateShowsInTheNextQuery() {
        val update = client.execute<UpdateAboutMeMutation.Data>(
            UpdateAboutMeMutation(UpdatePatientInput().with("lastName", "Rivers").with("heightInCm", 180.0))
        )
        assertEquals("Rivers", update.content!!.patient.lastName)
        val patient = client.execute<GetAboutMeQuery.AboutMeData>(GetAboutMeQuery()).content!!.patientWrapper.patient
        assertEquals("Rivers", patient.lastName)
        assertEquals(180.0, patient.heightInCm!!, 0.0)
    }

    @Test
    fun serverErrorsReachTheCallerAsErrorResponses() {
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient").addProperty("onboardingInProgress", true)
        val onboarding = client.execute<UpdateAboutMeMutation.Data>(UpdateAboutMeMutation(UpdatePatientInput().with("lastName", "X")))
        assertFalse(onboarding.isSuccessful)
        assertEquals("ONBOARDING_FLOW_IN_PROGRESS", onboarding.stringErrorCode)

        val signedOut = AppSyncClient(server.url, { null }).execute<GetAboutMeQuery.AboutMeData>(GetAboutMeQuery())
        assertEquals(401, signedOut.errorCode)
        assertEquals("UnauthorizedException", signedOut.stringErrorCode)
        assertTrue(client.execute<GetAboutMeQuery.AboutMeData>(GetAboutMeQuery()).isSuccessful)
    }
}
