package com.dorvedor.mon.presentation.workflow.patient.dashboard

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.card.VCEngagementCardActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EngagementCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theEquipmentTabOpensTheCardAndDecliningClearsTheNotification() {
        val notifications = server.state.getAsJsonObject("getPatientWrapper").getAsJsonArray("notifications")
        notifications.add(JsonParser.parseString("""{"__typename": "Notification", "id": "n-vc", "action": "virtualCoach", "title": "Set up your machine",
            "description": "The virtual coach helps", "positiveButtonTitle": "Start", "negativeButtonTitle": "Not now", "url": null, "imageUrl": null, "achievement": null}"""))
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
        ActivityScenario.launch(EquipmentActivity::class.java)
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == VCEngagementCardActivity::class.java.name }
        val card = Robolectric.buildActivity(VCEngagementCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { compose.onAllNodesWithTag("EngagementNegative").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Set up your machine").assertExists()

        compose.onNodeWithTag("EngagementNegative").performClick()
        idleUntil { card.isFinishing }
        assertTrue(card.isFinishing)
        assertEquals(listOf("n-1"), notifications.map { it.asJsonObject.get("id").asString })
    }
}
