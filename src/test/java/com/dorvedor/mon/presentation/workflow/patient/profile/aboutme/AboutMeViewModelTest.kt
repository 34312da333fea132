/*
 * Exercises the about-me view model against the stub back end: loading the profile, saving edits,
 * and seeing a refused save reach the screen as an error. Each test builds a fresh view model on
 * Dispatchers.Unconfined. A polling helper waits while the response state is Loading, so a save
 * and the reload after it can be read one after the other.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.common.measurements.MeasurementSystemUtilsImpl
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.presentation.UiState
import com.dorvedor.remote.RemoteStatus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class AboutMeViewModelTest : OnBackEnd() {
    private lateinit var viewModel: AboutMeViewModel

    @Before
    fun makeViewModel() {
        // Dispatchers.Unconfined starts the view model's coroutines on the calling thread instead
        // of on a later dispatch.
        viewModel = AboutMeViewModel(RMONApplication.appComponent(), MeasurementSystemUtilsImpl, Dispatchers.Unconfined)
    }

    /** Waits for the screen's state to settle after a request. */
    private fun settled(): UiState<AboutMeData> {
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for at most 5000 ms; on timeout it returns the state as it stands,
        // still Loading, so the caller's cast fails instead of the test hanging.
        while (viewModel.responseAboutMeState.value == UiState.Loading && System.currentTimeMillis() < end) Thread.sleep(20)
        return viewModel.responseAboutMeState.value
    }

    private fun load(): AboutMeData {
        viewModel.loadProfileInformation(CachePolicy.NetworkFirst)
        // NetworkFirst sends the load to the stub back end; any state other than Success fails the
        // cast.
        return (settled() as UiState.Success).data!!
    }

    @Test
    fun savedDetailsShowInTheNextQuery() {
        val loaded = load()
        assertEquals("Alex", loaded.firstName)
        viewModel.updateAboutMeData(loaded.copy(lastName = "Rivers", height = 180.0))
        // Edit mode is checked at once after the call, before the save's response has settled.
        assertFalse(viewModel.aboutMeDataUiState.value.isInEditMode)
        assertEquals("Rivers", (settled() as UiState.Success).data!!.lastName)

        val reloaded = load()
        assertEquals("Rivers", reloaded.lastName)
        assertEquals(180.0, reloaded.height!!, 0.0)
        assertEquals(reloaded, viewModel.aboutMeDataUiState.value.aboutMeData)
    }

    @Test
    fun aRefusedSaveReachesTheScreenAsAnError() {
        val loaded = load()
        // Marking the stub patient as still onboarding makes the back end refuse the update, with
        // the message and error code asserted below.
        patient.addProperty("onboardingInProgress", true)
        viewModel.updateAboutMeData(loaded.copy(lastName = "Rivers"))
        assertEquals(UiState.Error("Patient is still in the onboarding flow"), settled())
        val status = viewModel.repository.remoteStatus.value as RemoteStatus.Success
        assertEquals("ONBOARDING_FLOW_IN_PROGRESS", status.statusData.status.errorCode)
        // The shown last name stays the one loaded before the refused save.
        assertEquals("Morgan", viewModel.aboutMeDataUiState.value.aboutMeData.lastName)
    }
}
