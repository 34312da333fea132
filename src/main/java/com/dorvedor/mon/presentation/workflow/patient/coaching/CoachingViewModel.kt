/*
 * Loads the coaching tab's content. CoachingTimelineDataSource runs the GetCoaching query on the
 * IO dispatcher and splits the sleep library into a dated timeline and the undated rest.
 * CoachingViewModel then adds the machine and mask names from MemberService and publishes Success,
 * or Error when the query fails. The state flow is the only channel to the screen, and every load
 * passes through Loading first.
 */
package com.dorvedor.mon.presentation.workflow.patient.coaching

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvedor.appsync.schema.GetCoachingQuery
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.presentation.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The coaching tab: the patient's coaching timeline and the sleep library, with the equipment it is about. */
class CoachingViewModel(private val dataSource: CoachingTimelineDataSource, private val memberService: MemberService) : ViewModel() {
    private val state = MutableStateFlow<UiState<Coaching>>(UiState.Idle)
    val coaching: StateFlow<UiState<Coaching>> = state.asStateFlow()

    fun load() {
        // Loading is set before the coroutine starts, so collectors see it at once. Overlapping
        // calls each launch their own fetch, and whichever finishes last sets the state.
        state.value = UiState.Loading
        viewModelScope.launch {
            val response = dataSource.load()
            // Success needs both a successful response and non-null content. Only then are the
            // equipment names fetched, one after the other. An error shows errorMessage, or
            // stringErrorCode when there is none.
            state.value = response.content?.takeIf { response.isSuccessful }
                ?.let { UiState.Success(it.copy(machine = memberService.machineName(), mask = memberService.maskName())) }
                ?: UiState.Error(response.errorMessage ?: response.stringErrorCode)
        }
    }

    /** The tab's content: the timeline (newest first), the rest of the library, and the patient's machine and mask. */
    data class Coaching(val timeline: List<Entry>, val library: List<Entry>, val machine: String? = null, val mask: String? = null)

    /** A library item (a video or a web page), with the date the timeline gave it. */
    data class Entry(
        val id: String, val date: String?, val title: String, val description: String?, val type: String,
        val url: String?, val videoId: String?, val analyticsScreenName: String?
    )
}

/** The coaching timeline and sleep library (GetCoaching). */
class CoachingTimelineDataSource(private val appComponent: AppComponent) {
    suspend fun load(): RMONResponse<CoachingViewModel.Coaching> = withContext(appComponent.ioDispatcher) {
        val response = appComponent.appSyncClient().execute<GetCoachingQuery.Data>(GetCoachingQuery())
        // Without the patient wrapper, the query's error code, string code and message are passed
        // on unchanged.
        val wrapper = response.content?.getPatientWrapper
            ?: return@withContext RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, null)
        // Library items are keyed by id, and for a repeated id the last item wins.
        val library = wrapper.sleepLibrary.orEmpty().associateBy { it.sleepLibraryId }
        // History items whose library id is unknown are dropped. A library item listed twice in
        // the history appears twice.
        val timeline = wrapper.coachingHistory?.items.orEmpty().sortedByDescending { it.date }.mapNotNull { item ->
            library[item.sleepLibraryId]?.toEntry(item.date)
        }
        val shown = timeline.map { it.id }.toSet()
        // Example: library A, B and C with history [B] give timeline [B] and library [A, C].
        RMONResponse.successResponse(CoachingViewModel.Coaching(timeline, library.values.filter { it.sleepLibraryId !in shown }.map { it.toEntry(null) }))
    }

    private fun GetCoachingQuery.SleepLibrary.toEntry(date: String?) =
        CoachingViewModel.Entry(sleepLibraryId, date, title.orEmpty(), description, type.orEmpty(), videoOrHtmlUrl, videoId, analyticsScreenName)
}

/** The member's equipment, which the coaching is about (the shared equipment request). */
class MemberService(private val appComponent: AppComponent) {
    /**
     * The repository is looked up and cast on every access.
     */
    private val equipment get() = appComponent.sharedRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository

    /**
     * Suspends for the equipment request and takes the localized name of the last device. Missing
     * content or an empty device list gives null.
     */
    suspend fun machineName(): String? = equipment.requestEquipment().content?.fgDevices?.lastOrNull()?.localizedName

    /**
     * Reads the equipment the shared repository already holds, without a request. It returns the
     * last mask's name, or null when there are no masks.
     */
    fun maskName(): String? = equipment.equipment.masks.lastOrNull()?.localizedName
}
