package com.dorvedor.mon.presentation.workflow.patient.dashboard

import com.dorvedor.mon.OnBackEnd
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.card.VCEngagementCardActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class EngagementCardTest : OnBackEnd() {

    @Test
    fun theEquipmentTabOpensTheCardAndDecliningClearsTheNotification() {
        val notifications = server.state.getAsJsonObject("getPatientWrapper").getAsJsonArray("notifications")
        // The entry goes into the live JSON in server.state before any screen launches, so the
        // first patient fetch already carries it.
        notifications.add(JsonParser.parseString("""{"__typename": "Notification", "id": "n-vc", "action": "virtualCoach", "title": "Set up your machine",
            "description": "The virtual coach helps", "positiveButtonTitle": "Start", "negativeButtonTitle": "Not now", "url": null, "imageUrl": null, "achievement": null}"""))
        ActivityScenario.launch(EquipmentActivity::class.java)
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == VCEngagementCardActivity::class.java.name }
        // setup takes the activity from creation to resumed, so its Compose content exists before
        // the test looks for the buttons.
        val card = Robolectric.buildActivity(VCEngagementCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { compose.onAllNodesWithTag("EngagementNegative").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Set up your machine").assertExists()

        compose.onNodeWithTag("EngagementNegative").performClick()
        idleUntil { card.isFinishing }
        assertTrue(card.isFinishing)
        // notifications is the array held in server.state, so this reads the server's list after
        // the decline; only the seeded n-1 entry may remain.
        assertEquals(listOf("n-1"), notifications.map { it.asJsonObject.get("id").asString })
    }
}
