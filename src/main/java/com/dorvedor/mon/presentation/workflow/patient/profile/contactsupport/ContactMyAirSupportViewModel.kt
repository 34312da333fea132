/*
 * Drives a contact-support form whose three cascading dropdowns (category, sub-category, question)
 * are filled from JSON support files read through the repository. Init reads the root file and
 * fills the categories; each later selection reads the file named by the chosen entry's value and
 * resets every level below it. All state changes go through updateUi, which copies uiModel, and
 * the uiModel setter publishes that copy as UiState.Success. One-off actions go out on eventsFlow:
 * opening a support article and a successful submission. Submission adds the current user's name
 * and identification and shows a mapped error dialog on failure.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import userdata.findIdentification
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.utils.SupportItemFilter
import com.dorvedor.ui.common.jsoncontent.JsonContentData
import com.dorvedor.mon.presentation.ui.base.AppComponent
import errors.PatientErrorMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.presentation.UiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/**
 * Every constructor argument has a default, so Factory can build it with no parameters, while the
 * dispatcher can be swapped so every launched coroutine runs elsewhere.
 */
class ContactMyAirSupportViewModel constructor(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<ContactMyAirSupportRepository>(
    ContactMyAirSupportRepository::class.java,
    appComponent,
    *defaultSharedIds()
) {

    companion object {
        private const val SUPPORT_JSON_FILE = "Support/support.json"

        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ContactMyAirSupportViewModel()
            }
        }
    }

    /**
     * Stays Idle only until init's first updateUi call replaces it.
     */
    private val _uiState = MutableStateFlow<UiState<ContactMyAirSupport.UiModel>>(UiState.Idle)
    val uiState: StateFlow<UiState<ContactMyAirSupport.UiModel>> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<ContactMyAirSupport.Event>()
    val eventsFlow: SharedFlow<ContactMyAirSupport.Event> = _eventsFlow.asSharedFlow()

    /**
     * Serves as the first option of every dropdown, so dropdown index 0 always means nothing is
     * chosen.
     */
    private val selectOptionStringKey: ImmutableList<String> = listOf("contact_support_select").toImmutableList()
    private val defaultDropDownData = ContactMyAirSupport.UiModel.DropDownData(selectOptionStringKey, false, 0)

    private var uiModel: ContactMyAirSupport.UiModel = ContactMyAirSupport.UiModel.empty(defaultDropDownData)
        set(value) {
            // Every assignment publishes a Success, so the loading state also reaches the UI
            // as Success with isLoading set.
            field = value
            _uiState.update { UiState.Success(value) }
        }

    /**
     * Keeps the filtered root entries so a category index can be mapped back to the file named by
     * its value.
     */
    private var categoryContentGroup: List<JsonContentData.Content>? = null
    /**
     * Holds the entries of the last category that resolved to a file; choosing the placeholder
     * leaves it unchanged.
     */
    private var subCategoryContentGroup: List<JsonContentData.Content>? = null
    /**
     * Remains null until a sub-category is chosen, and then names the file the support article is
     * opened from.
     */
    private var supportJsonFileName: String? = null
    /**
     * Is aligned with the question dropdown indexes, with entry 0 for the placeholder.
     */
    private var healthProvider: List<Boolean> = listOf()
    /**
     * Holds the chosen question's position among the file's entries, without the placeholder; -1
     * means none is chosen.
     */
    private var readNowItemPosition: Int = -1

    init {
        viewModelScope.launch(mainDispatcher) {
            // Any failure while reading or filtering the support file ends loading and shows the
            // error dialog instead of leaving the screen in Idle.
            runCatching {
                updateUi(isLoading = true)
                val supportData = repository.readMyAirSupportItems(SUPPORT_JSON_FILE)
                // Only entries that pass SupportItemFilter.SUPPORT_ITEM become categories.
                categoryContentGroup = filterSupportedContent(supportData.contentGroups)
                updateUi(
                    categoryOptionsStringKeys = prependSelectOption(categoryContentGroup),
                    isLoading = false
                )
            }.onFailure { throwable ->
                recordException(throwable)
                updateUi(
                    isLoading = false,
                    dialog = ContactMyAirSupport.Dialog.ResourceMessage(
                        title = R.string.contact_support_error_message,
                        message = R.string.contact_support_error_message
                    ),
                )
            }
        }
    }

    /**
     * Clears the dialog because updateUi assigns dialog directly and it defaults to null;
     * showHealthProvider and isSubmitEnabled also fall back to false.
     */
    fun dismissDialog() {
        updateUi()
    }

    /**
     * Subtracts one from the index to skip the placeholder. With options [select, A, B], index 2
     * gives getOrNull(1) and reads B's file, while index 0 gives getOrNull(-1), which is null and
     * resets the levels below.
     */
    fun onCategoryUpdated(selectedCategoryIndex: Int) = viewModelScope.launch(mainDispatcher) {
        val contentGroups = categoryContentGroup.orEmpty()
        val categorySelected = contentGroups
            .mapNotNull { it.value }
            .getOrNull(selectedCategoryIndex - 1)
        val isCategorySelected = categorySelected != null
        if (categorySelected != null) {
            subCategoryContentGroup = filterSupportedContent(repository.readMyAirSupportItems(categorySelected).contentGroups)
        }
        val subCategoryOptions = prependSelectOption(subCategoryContentGroup)
        // categoryOptionsStringKeys null keeps the existing category list, and every lower level
        // goes back to its placeholder with the description cleared.
        updateUi(
            categoryIndex = if (isCategorySelected) selectedCategoryIndex else 0,
            categoryOptionsStringKeys = null,
            subCategoryIndex = 0,
            subCategoryOptionsStringKeys = if (isCategorySelected) subCategoryOptions else selectOptionStringKey,
            subCategoryEnabled = isCategorySelected,
            questionIndex = 0,
            questionOptionsStringKeys = selectOptionStringKey,
            questionEnabled = false,
            description = "",
            isDescriptionEnabled = false,
            showSupportArticle = false
        )
    }

    fun onDescriptionChanged(description: String) {
        updateUi(description = description, isDescriptionEnabled = true)
    }

    /**
     * For example, index 2 sets readNowItemPosition to 1 and reads healthProvider[2]. Index 0 sets
     * it to -1 and disables the description and the article link.
     */
    fun onQuestionUpdated(selectedQuestionIndex: Int) {
        val isItemSelected = selectedQuestionIndex > 0
        val needHealthProvider = healthProvider.getOrNull(selectedQuestionIndex) == true
        readNowItemPosition = selectedQuestionIndex - 1
        updateUi(
            questionIndex = selectedQuestionIndex,
            description = "",
            isDescriptionEnabled = isItemSelected,
            showHealthProvider = needHealthProvider,
            showSupportArticle = isItemSelected,
        )
    }

    /**
     * Maps the index the same way as onCategoryUpdated, but the question entries it reads are not
     * passed through filterSupportedContent.
     */
    fun onSubCategoryUpdated(selectedSubCategoryIndex: Int) = viewModelScope.launch(mainDispatcher) {
        var supportContentGroups: List<JsonContentData.Content>? = null
        val subContentGroups = subCategoryContentGroup.orEmpty()
        val subCategorySelected = subContentGroups
            .mapNotNull { it.value }
            .getOrNull(selectedSubCategoryIndex - 1)
        val isSubCategorySelected = subCategorySelected != null
        if (subCategorySelected != null) {
            supportContentGroups = repository.readMyAirSupportItems(subCategorySelected).contentGroups
            supportJsonFileName = subCategorySelected
        }
        val questionOptions = prependSelectOption(supportContentGroups)
        // The leading entry belongs to the "select" placeholder option.
        healthProvider = listOf(false) + supportContentGroups.orEmpty()
            .map { it.metadata?.context?.contains("healthcare_provider") == true }

        updateUi(
            subCategoryIndex = if (isSubCategorySelected) selectedSubCategoryIndex else 0,
            questionIndex = 0,
            questionOptionsStringKeys = if (isSubCategorySelected) {
                questionOptions
            } else {
                selectOptionStringKey
            },
            questionEnabled = isSubCategorySelected,
            description = "",
            isDescriptionEnabled = false,
            showSupportArticle = false,
        )
    }

    fun onSubmitClicked(supportRequest: SupportRequest) {
        sendContactSupportRequest(supportRequest)
    }

    /**
     * Emits nothing until a sub-category has been chosen; the event carries the file and the
     * question position.
     */
    fun onSupportArticleClicked() = viewModelScope.launch(mainDispatcher) {
        val jsonFile = supportJsonFileName ?: return@launch
        val event = ContactMyAirSupport.Event.ReadNow(jsonFile, readNowItemPosition)
        _eventsFlow.emit(event)
    }

    /**
     * Does nothing if there is no current user.
     */
    fun sendContactSupportRequest(contactSupport: SupportRequest) {
        viewModelScope.launch(mainDispatcher) {
            val user = repository.getCurrentUser() ?: return@launch
            // Ignores the request while uiModel is loading, whether from init or from an earlier
            // submission.
            if (uiModel.isLoading) return@launch

            // The name and identification fields from the user replace whatever the caller put in
            // the request.
            val updateSupport = contactSupport.copy(
                firstName = user.firstName,
                lastName = user.lastName,
                identificationNumber = user.findIdentification()?.number
            )

            updateUi(isLoading = true)

            // A failed status is mapped by PatientErrorMapper into the title and message of a
            // StringMessage dialog.
            repository.sendContactSupportRequest(updateSupport).also {
                if (!it.status.isSuccess) {
                    val errorMessage = PatientErrorMapper.map(it.status)
                    updateUi(
                        isLoading = false,
                        dialog = ContactMyAirSupport.Dialog.StringMessage(
                            title = errorMessage.title,
                            message = errorMessage.message
                        )
                    )
                } else {
                    updateUi(isLoading = false)
                    // Emitted after loading is cleared, so the UI is no longer busy when the
                    // success event arrives.
                    _eventsFlow.emit(ContactMyAirSupport.Event.ContactSupportSuccess)
                }
            }
        }
    }

    /**
     * A null nullable argument keeps the current value. dialog, showHealthProvider and
     * isSubmitEnabled have no fallback, so each call overwrites them, and the category dropdown is
     * always passed true for enabled.
     */
    fun updateUi(
        categoryIndex: Int? = null,
        categoryOptionsStringKeys: ImmutableList<String>? = null,
        subCategoryIndex: Int? = null,
        subCategoryOptionsStringKeys: ImmutableList<String>? = null,
        subCategoryEnabled: Boolean? = null,
        questionIndex: Int? = null,
        questionOptionsStringKeys: ImmutableList<String>? = null,
        questionEnabled: Boolean? = null,
        description: String? = null,
        isLoading: Boolean? = null,
        isDescriptionEnabled: Boolean? = null,
        showHealthProvider: Boolean = false,
        showSupportArticle: Boolean? = null,
        dialog: ContactMyAirSupport.Dialog? = null,
        isSubmitEnabled: Boolean = false,
    ) {
        uiModel = uiModel.copy(
            isLoading = isLoading ?: uiModel.isLoading,
            dialog = dialog,
            categoryDropDown = uiModel.categoryDropDown.update(categoryIndex, categoryOptionsStringKeys, true),
            subCategoryDropDown = uiModel.subCategoryDropDown.update(subCategoryIndex, subCategoryOptionsStringKeys, subCategoryEnabled),
            questionDropDown = uiModel.questionDropDown.update(questionIndex, questionOptionsStringKeys, questionEnabled),
            description = description ?: uiModel.description,
            isDescriptionEnabled = isDescriptionEnabled ?: uiModel.isDescriptionEnabled,
            showHealthProvider = showHealthProvider,
            showSupportArticle = showSupportArticle ?: uiModel.showSupportArticle,
            isSubmitEnabled = isSubmitEnabled,
        )
    }

    private fun filterSupportedContent(items: List<JsonContentData.Content>?) =
        items.orEmpty().filter { it.isItemSupported(SupportItemFilter.SUPPORT_ITEM) }

    /**
     * The placeholder comes first and titles follow in entry order; an entry without a title is
     * dropped.
     */
    private fun prependSelectOption(items: List<JsonContentData.Content>?): ImmutableList<String> {
        return (selectOptionStringKey + items.orEmpty().mapNotNull { it.title }).toImmutableList()
    }
}
