/*
 * Covers contact support. One test walks from settings through help and support to the form, picks
 * a category, subcategory and question, types a description and submits. It then checks the single
 * request the stub server stored. The other builds the view model directly, collects its events on
 * a main-dispatcher scope and submits a request with no topic, expecting an error dialog and no
 * event. The scope is cancelled after each test.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose.JsonContentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.presentation.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.dorvedor.mon.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ContactSupportTest : OnBackEnd() {
    /**
     * Holds the event collector of the second test; stopScope cancels it after each test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stopScope() = scope.cancel()

    /**
     * Opens a dropdown field by its tag, then taps the option's text.
     */
    private fun choose(fieldTag: String, option: Int) {
        compose.onNodeWithTag(fieldTag).performClick()
        click(app.getString(option))
    }

    @Test
    fun fromSettingsARequestReachesSupport() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(R.string.core_settings_help_support_label))
        assertEquals(JsonContentActivity::class.java.name, openStarted())
        click(app.getString(R.string.contact_support_title))
        assertEquals(ContactSupportActivity::class.java.name, openStarted())

        choose("ContactMyAirSupportCategoryFieldTestTag", R.string.contact_support_category_equipment)
        choose("ContactMyAirSupportSubCategoryFieldTestTag", R.string.contact_support_subcategory_machine)
        choose("ContactMyAirSupportQuestionFieldTestTag", R.string.contact_support_question_noise)
        compose.onNodeWithTag("ContactMyAirSupportDescriptionFieldTestTag").performTextInput("It hums at night")
        // The submit button lies below the visible area and is scrolled to first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.contact_support_submit)))
        click(app.getString(R.string.contact_support_submit))
        waitForText(app.getString(R.string.contact_sucess_title))
        // single() fails if the stub stored no request or more than one.
        val stored = server.state.getAsJsonObject("rest").getAsJsonArray("supportRequests").single().asJsonObject
        // The question is stored under its resource name, not its displayed text; firstName is
        // never typed but is expected as the patient's name.
        assertEquals(
            listOf("Alex", "contact_support_question_noise", "It hums at night"),
            listOf("firstName", "question", "description").map { stored.get(it).asString }
        )
    }

    @Test
    fun aRequestWithoutATopicShowsTheError() {
        val viewModel = ContactMyAirSupportViewModel()
        val events = mutableListOf<ContactMyAirSupport.Event>()
        // Collection starts before the submit, so an event sent by it could not be missed.
        scope.launch { viewModel.eventsFlow.collect { events += it } }
        val model = { (viewModel.uiState.value as UiState.Success).data!! }
        // Submits only once the initial state is Success with loading done.
        idleUntil { (viewModel.uiState.value as? UiState.Success)?.data?.isLoading == false }

        // Category, subcategory and question are null; only the description is set.
        viewModel.onSubmitClicked(SupportRequest(null, null, null, "No topic"))
        idleUntil { model().dialog != null }
        assertTrue(model().dialog is ContactMyAirSupport.Dialog.StringMessage)
        // The failure reaches the UI as a dialog in the state, with no event emitted.
        assertTrue(events.isEmpty())
    }
}
