package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.presentation.UiState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.apollo.type.SleepTestType
import com.dorvedor.mon.data.objects.MetaDataResponse
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.presentation.toUiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theme.GroupRowItem.RowType as GroupRowType

/*
    This class queries and mutates health data. Using uiState, the following states are
    broadcasted to the UI:
        IdleState -> initial state, no fetch/mutate operation has happened yet
        LoadingState -> data is loading
        SuccessState -> data was loaded successfully
        any other state produced by mapping the server result

    The View is expected to:
    - Query data by calling requestData().
    - Mutate data when a change is sent from the form, by calling updateHealthProfile()
    - Repeat the repository's server call with remakeServerCall().
 */
@Suppress("MagicNumber")
class MyHealthViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MyHealthRepository>(
    MyHealthRepository::class.java,
    appComponent,
    *defaultSharedIds(),
) {

    // ui state flow
    private val _uiState: MutableStateFlow<UiState<HealthViewData>> = MutableStateFlow(UiState.Idle)
    val uiState: StateFlow<UiState<HealthViewData>> = _uiState.asStateFlow()

    /**
     * Kept apart from uiState, so a dialog stays open or hidden across loading and result changes.
     */
    private val _dialogState = MutableStateFlow(DialogState.HIDDEN)
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    enum class DialogState {
        HIDDEN,
        SLEEP_THERAPY,
        EVENTS_PER_HOUR,
        SLEEP_TEST
    }

    // Last health data successfully received from the server
    var healthData: HealthViewData = HealthViewData(
        null,
        0.0f,
        SleepTestType.UNKNOWN__
    )
        /**
         * Only changed by a successful query or mutation that returned data; until then it holds
         * the empty default.
         */
        private set

    /**
     * Read from the repository on every access; it is not cached here.
     */
    val patientMetaData: MetaDataResponse
        get() = repository.metaData

    data class MyHealthItemData(
        val header: String,
        val subHeader: String,
        val groupRowType: GroupRowType
    )

    // used for data query
    fun requestData(fetchPolicy: CachePolicy) {
        /**
         * Runs on Main unless another dispatcher is passed in, so healthData and both state flows
         * are written from that one dispatcher.
         */
        viewModelScope.launch(context = mainDispatcher) {
            // set loading state
            _uiState.update { UiState.Loading }

            // query the server and wait for the result
            val result = repository.queryHealthData(fetchPolicy)

            // map the server result to a UI state
            val state = result.toUiState()

            // extract server data
            if (state is UiState.Success) {
                // A success without data still reaches the UI below, but healthData keeps the last
                // non-null server value instead of being cleared.
                if (state.data != null) {
                    healthData = state.data
                }
            }

            // store the mapped data on the UI State. The UI can now access the data
            // through the UI state
            _uiState.update { state }
        }
    }

    fun updateDialogState(state: DialogState) {
        // StateFlow drops a value equal to the current one, so setting the same dialog twice emits
        // nothing new.
        _dialogState.update { state }
    }

    // Sends the edited data to the server and publishes the result on the UI state
    fun updateHealthProfile(
        editedData: HealthViewData?
    ) {
        // set loading state
        _uiState.update { UiState.Loading }

        // Loading is published before the coroutine starts, unlike requestData, so the UI leaves
        // its current state as soon as this is called.
        viewModelScope.launch(context = mainDispatcher) {

            // send the mutation to the server and wait for the result
            val result = repository.mutateHealthProfile(editedData!!)

            // map the server result to a UI state
            val state = result.toUiState()

            // extract server data
            if (state is UiState.Success) {
                if (state.data != null) {
                    healthData = state.data
                }
            }
            // store the mapped data on the UI State. The UI can now access the mutated data
            // through the UI state
            _uiState.update { state }
        }
    }

    // Asks the repository to repeat its server call and publishes the result on the UI state
    fun remakeServerCall() {
        viewModelScope.launch(context = mainDispatcher) {
            val state = repository.remakeServerCall()?.toUiState() ?: return@launch
            if (state is UiState.Success && state.data != null) healthData = state.data
            _uiState.update { state }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onCleared() {
        // The repository is reset before the base class clears itself.
        repository.reset()
        super.onCleared()
    }

    companion object {
        val Factory = viewModelFactory {
            initializer {
                // Uses the default arguments: the application's component and Dispatchers.Main.
                MyHealthViewModel()
            }
        }
    }
}
