package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData.Mask.CushionType
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetEquipmentSharedRepositoryTest {
    private val server = BackendServer().start()
    private val component get() = RMONApplication.appComponent()
    private val equipment get() = component.sharedRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository
    private val session get() = component.sharedRepository(SharedId.LOGGED_OUT) as SessionRepository

    @Before
    fun signIn() = runBlocking {
        component.settings().setUrl(server.url)
        session.login(Auth.email, Auth.password)
        Unit
    }

    @After
    fun stop() = server.stop()

    @Test
    fun readsThePatientsEquipment() = runBlocking {
        // The response reports whether the call worked, and the parsed data is then read from the
        // flow, not from the response.
        assertEquals(true, equipment.requestEquipment().isSuccessful)
        val data = equipment.equipmentDataFlow.value
        val device = data.getLastDevice()!!
        assertEquals("22211234567", device.serial)
        assertEquals(ComponentType.FILTER, device.fgDeviceComponents[0].componentType)
        assertEquals(LocalDate.parse("2024-06-15"), device.fgDeviceComponents[0].replacementInfo!!.dueDate)
        assertEquals(CushionType.FULL_FACE, data.getLastMask()!!.cushionType)
        assertEquals(LocalDate.parse("2024-07-01"), data.resupplyInfo!!.dueDate)
        assertEquals(NotificationAction.ACHIEVEMENT_EARNED, data.notifications[0].action)
    }

    @Test
    fun replacementsAndTheResupplyDateShowInTheEquipment() = runBlocking {
        // Equipment is loaded first so the cache holds the device that the update names.
        equipment.requestEquipment()
        val today = LocalDate.now()
        // Marks the device's filter as replaced today.
        val update = GetEquipmentSharedRepository.FgDeviceUpdate(
            "22211234567", listOf(GetEquipmentSharedRepository.FgDeviceUpdate.ComponentUpdate(ComponentType.FILTER, today))
        )
        assertEquals(true, equipment.updateEquipment(update, null).isSuccessful)
        val filter = equipment.equipment.getLastDevice()!!.fgDeviceComponents.first { it.componentType == ComponentType.FILTER }
        // A replacement made today gives a due date 30 days later and 30 remaining days.
        assertEquals(today.plusDays(30), filter.replacementInfo!!.dueDate)
        assertEquals(30, filter.replacementInfo!!.remainingDays)

        equipment.updateResupplyInfoResupplyDate(LocalDate.parse("2024-09-01"))
        // The new resupply date reaches the flow.
        assertEquals(LocalDate.parse("2024-09-01"), equipment.equipmentDataFlow.value.resupplyInfo!!.dueDate)
    }

    @Test
    fun serverErrorsReachTheCallerAsErrorResponses() = runBlocking {
        equipment.requestEquipment()
        // Editing the server's state JSON directly makes the next update fail with the onboarding
        // error code.
        server.state.getAsJsonObject("getPatientWrapper").getAsJsonObject("patient").addProperty("onboardingInProgress", true)
        val refused = equipment.updateResupplyInfoResupplyDate(LocalDate.parse("2024-09-01"))
        assertFalse(refused.isSuccessful)
        assertEquals("ONBOARDING_FLOW_IN_PROGRESS", refused.stringErrorCode)
        // A refused update leaves the cached resupply date as it was.
        assertEquals(LocalDate.parse("2024-07-01"), equipment.equipment.resupplyInfo!!.dueDate)

        // Once signed out, the same read comes back as a 401 carrying the exception's name.
        session.logout(forced = false)
        val signedOut = equipment.requestEquipment()
        assertEquals(401, signedOut.errorCode)
        assertEquals("UnauthorizedException", signedOut.stringErrorCode)
    }
}
