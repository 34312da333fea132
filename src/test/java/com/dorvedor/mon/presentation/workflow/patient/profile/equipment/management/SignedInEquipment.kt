/*
 * Serves as the base for the equipment tests. It loads equipment into the app's shared repository
 * and taps text through its semantics click. It also launches the recorded started screen after
 * checking its class, and reaches a part inside the equipment data. component returns an object
 * held inside wrapper itself, so a test can edit a part before readEquipment loads the data.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** Signed in against the back-end stand-in, with the equipment screens' helpers. */
abstract class SignedInEquipment : OnBackEnd() {
    /** The equipment read as the tab reads it, so the screens opened from it start from it. */
    fun readEquipment() = runBlocking {
        (RMONApplication.appComponent().sharedRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository).requestEquipment()
    }

    /** Taps the button or row of [text] (by its click action: a scrolled row may sit under the top bar). */
    fun tap(text: String) {
        waitForText(text)
        val node = compose.onAllNodesWithText(text).onFirst()
        // performScrollTo fails when the node has no scrollable parent; runCatching lets such a
        // node be clicked where it is.
        runCatching { node.performScrollTo() }
        node.performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }


    /** The screen the last action started, launched as the program would, after checking which it is. */
    fun launchStarted(expected: Class<*>): ActivityScenario<*> {
        val started = nextStarted()
        assertEquals(expected.name, started.component?.className)
        return ActivityScenario.launch<android.app.Activity>(started)
    }

    fun component(list: String, type: String): JsonObject =
        wrapper.getAsJsonArray(list).last().asJsonObject.getAsJsonArray("components").map { it.asJsonObject }.first { it.get("componentType").asString == type }
}
