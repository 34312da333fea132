package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import com.dorvedor.mon.data.objects.SupportRequest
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {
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

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun aRequestOnATopicOfTheAssetReachesSupportAndOneWithoutATopicShowsTheError() {
        val viewModel = ContactMyAirSupportViewModel()
        val events = mutableListOf<ContactMyAirSupport.Event>()
        scope.launch { viewModel.eventsFlow.collect { events += it } }
        val model = { (viewModel.uiState.value as UiState.Success).data!! }
        idleUntil { (viewModel.uiState.value as? UiState.Success)?.data?.isLoading == false }

        viewModel.onCategoryUpdated(1)
        idleUntil { model().subCategoryDropDown.enabled }
        viewModel.onSubCategoryUpdated(1)
        idleUntil { model().questionDropDown.enabled }
        viewModel.onQuestionUpdated(1)
        viewModel.onDescriptionChanged("It hums at night")
        val chosen = model()
        assertEquals("contact_support_question_noise", chosen.questionDropDown.selectedValue)
        viewModel.onSubmitClicked(SupportRequest(
            chosen.categoryDropDown.selectedValue, chosen.subCategoryDropDown.selectedValue,
            chosen.questionDropDown.selectedValue, chosen.description
        ))
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(ContactMyAirSupport.Event.ContactSupportSuccess), events)
        val stored = server.state.getAsJsonObject("rest").getAsJsonArray("supportRequests").single().asJsonObject
        assertEquals("Alex" to "contact_support_category_equipment", stored.get("firstName").asString to stored.get("category").asString)

        viewModel.onSubmitClicked(SupportRequest(null, null, null, "No topic"))
        idleUntil { model().dialog != null }
        assertTrue(model().dialog is ContactMyAirSupport.Dialog.StringMessage)
        assertEquals(1, events.size)
    }
}
