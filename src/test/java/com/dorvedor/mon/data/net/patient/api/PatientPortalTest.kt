package com.dorvedor.mon.data.net.patient.api

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import supporttask.ContactSupportRequestTask

@RunWith(RobolectricTestRunner::class)
class PatientPortalTest {
    private val server = BackendServer().start()

    @Before
    fun pointAtServer() = RMONApplication.appComponent().settings().setUrl(server.url)

    @After
    fun stop() = server.stop()

    private fun submit(request: SupportRequest): RMONResponse<GenericServerResponse> {
        var response: RMONResponse<GenericServerResponse>? = null
        ContactSupportRequestTask(request, { response = it }, RMONApplication.appComponent(), Dispatchers.IO).run()
        return response!!
    }

    @Test
    fun aContactSupportRequestReachesTheSupportTeamAndOneWithoutATopicIsRefused() {
        val sent = submit(SupportRequest("Machine", "Noise", "Loud fan", "It hums at night", "Alex", "Morgan"))
        assertTrue(sent.isSuccessful)
        val stored = server.state.getAsJsonObject("rest").getAsJsonArray("supportRequests").single().asJsonObject
        assertEquals("It hums at night", stored.get("description").asString)

        val refused = submit(SupportRequest(null, null, null, "No topic", "Alex", "Morgan"))
        assertEquals(false, refused.isSuccessful)
        assertEquals("BAD_REQUEST", refused.stringErrorCode)
        assertEquals(1, server.state.getAsJsonObject("rest").getAsJsonArray("supportRequests").size())
    }
}
