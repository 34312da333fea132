package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose.JsonContentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.presentation.UiState
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.dorvedor.mon.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val server = BackendServer().start()
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }


    private lateinit var screen: ActivityScenario<out Activity>

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): String? {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent!!.component?.className
    }

    private fun click(text: String) {
        idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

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
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.contact_support_submit)))
        click(app.getString(R.string.contact_support_submit))
        idleUntil { compose.onAllNodesWithText(app.getString(R.string.contact_sucess_title)).fetchSemanticsNodes().isNotEmpty() }
        val stored = server.state.getAsJsonObject("rest").getAsJsonArray("supportRequests").single().asJsonObject
        assertEquals(
            listOf("Alex", "contact_support_question_noise", "It hums at night"),
            listOf("firstName", "question", "description").map { stored.get(it).asString }
        )
    }

    @Test
    fun aRequestWithoutATopicShowsTheError() {
        val viewModel = ContactMyAirSupportViewModel()
        val events = mutableListOf<ContactMyAirSupport.Event>()
        scope.launch { viewModel.eventsFlow.collect { events += it } }
        val model = { (viewModel.uiState.value as UiState.Success).data!! }
        idleUntil { (viewModel.uiState.value as? UiState.Success)?.data?.isLoading == false }

        viewModel.onSubmitClicked(SupportRequest(null, null, null, "No topic"))
        idleUntil { model().dialog != null }
        assertTrue(model().dialog is ContactMyAirSupport.Dialog.StringMessage)
        assertTrue(events.isEmpty())
    }
}
