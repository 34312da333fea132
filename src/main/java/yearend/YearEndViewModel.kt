/*
 * Loads the year-end narrative screens for an id kept in the view model's saved state, and holds
 * them along with the current page index. loadYearEnd, called from outside, moves screens from
 * Idle to Loading and then to Success with the mapped screens, or to Error with the response's
 * message. page goes back to 0 on each load. A show listener expands the bottom sheet dialog fully
 * when it appears.
 */
package yearend

import android.content.DialogInterface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.appsync.schema.GetNarrativeScreensQuery
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.presentation.UiState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.MutableStateFlow

/** The year-end sheet's narrative screens (GetNarrativeScreens of the id in [stateHandle]) and the page shown. */
class YearEndViewModel(val stateHandle: SavedStateHandle, appComponent: AppComponent = RMONApplication.appComponent()) :
    BaseViewModel<BaseRepository>(BaseRepository::class.java, appComponent) {
    /** A narrative screen: its texts, its data points (title to value) and its primary button's title. */
    data class Screen(val title: String?, val subtitle: String?, val callout: String?, val dataPoints: List<Pair<String?, String?>>, val primaryButton: String?)

    /**
     * loadYearEnd does not switch to this dispatcher itself, so callers choose where it runs.
     */
    val dispatcher = appComponent.ioDispatcher
    val screens = MutableStateFlow<UiState<List<Screen>>>(UiState.Idle)
    /**
     * Index into the loaded screen list. Nothing here bounds it.
     */
    val page = MutableStateFlow(0)

    companion object {
        const val NARRATIVE_SCREENS_ID_KEY = "NARRATIVE_SCREENS_ID"

        // The factory takes the saved state handle from the creation extras, so the id has to be
        // among the arguments the screen was opened with.
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { YearEndViewModel(createSavedStateHandle()) } }
    }
}

/** Loads the narrative screens of the id the sheet was opened for, from the first page. */
suspend fun YearEndViewModel.loadYearEnd() {
    // Without an id nothing loads, and screens keeps its current state, Idle at first.
    val id = stateHandle.get<String>(YearEndViewModel.NARRATIVE_SCREENS_ID_KEY) ?: return
    screens.value = UiState.Loading
    // Queries the back end through the app component's AppSync client.
    val response = appComponent.appSyncClient().execute<GetNarrativeScreensQuery.Data>(GetNarrativeScreensQuery(id))
    val list = response.content?.getPatientWrapper?.narrativeScreens
    page.value = 0
    // Only a null list is an Error, carrying the error message or else the string code. An empty
    // list is a Success with no screens.
    screens.value = if (list == null) UiState.Error(response.errorMessage ?: response.stringErrorCode) else UiState.Success(list.map {
        // Missing content gives null texts and no data points. Each data point becomes a
        // title-to-value pair, and a missing primary button gives a null title.
        YearEndViewModel.Screen(
            it.content?.title, it.content?.subtitle, it.content?.callout,
            it.content?.dataPoints.orEmpty().map { p -> p.title to p.value }, it.buttons?.primary?.title
        )
    })
}

/** Opens the year-end sheet all the way up. */
class YearEndShowListener : DialogInterface.OnShowListener {
    /**
     * Only a BottomSheetDialog is expanded; any other dialog is left as it is.
     */
    override fun onShow(dialog: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
