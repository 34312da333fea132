/*
 * Builds the settings screen's list of rows, tracks its loading and error state, and signals
 * navigation for it. Right after construction it fetches consent feature metadata on the main
 * dispatcher and rebuilds the row list from the result, adding or leaving out the consent row; on
 * failure it still builds the list, using the default consent metadata, and also sets an error.
 * Each row carries a click lambda that posts a LaunchActivityEvent through a SingleLiveEvent, and
 * the observing screen acts on it. Cookie consent provider data is fetched through a callback, and
 * isLoading blocks overlapping loads. Back navigation is emitted on a shared flow.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.settings

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pretherapy.startnewsleeptest.StartNewSleepTestActivity
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.FeatureMetadata
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose.JsonContentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp.AboutAppActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.appuserguide.AppUserGuideActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount.CloseAccountActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.consent.ConsentManagementActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata.DownloadDataActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyNotificationsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.permissions.PermissionsActivity
import com.dorvedor.mon.utils.VariantsSupport
import config.ConfigFlags
import com.dorvedor.mon.presentation.ui.base.AppComponent
import errors.toUIError
import helper.ScreenHelper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import com.dorvedor.mon.data.repository.shared.AnalyticsRepository
import com.dorvedor.mon.data.repository.shared.DeviceRelatedMetadataKey
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import resources.StringResourceUtil
import theme.GroupRowItem

/**
 * The SharedId values passed to the base class are the same keys this class later casts out of
 * repositoryMap. mainDispatcher defaults to Dispatchers.Main, and every coroutine launched here
 * runs on it.
 */
class SettingsViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val stringResourceUtil: StringResourceUtil,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<SettingsRepository>(
    repositoryClass = SettingsRepository::class.java,
    appComponent = appComponent,
    SharedId.FEATURE_METADATA, SharedId.LOGGED_OUT, SharedId.ANALYTICS
) {

    /**
     * This is resolved on first access rather than at construction; the cast throws if the entry
     * is missing or has another type.
     */
    private val featureMetadataSharedRepository by lazy {
        repositoryMap[SharedId.FEATURE_METADATA] as FeatureMetadataRepository
    }

    /**
     * Each value names the activity the screen should open. MANAGE_COOKIES and
     * SHOW_CONSENT_PROVIDER carry null, so the observer has to handle them without an activity
     * class.
     */
    enum class LaunchActivityEvent(var activity: Class<*>?) {
        NOTIFICATIONS(MyNotificationsActivity::class.java),
        MANAGE_COOKIES(null),
        SHOW_CONSENT_PROVIDER(null),
        ABOUT_APP(AboutAppActivity::class.java),
        SUPPORT(JsonContentActivity::class.java),
        START_NEW_SLEEP_TEST(StartNewSleepTestActivity::class.java),
        CONSENT_MANAGEMENT(ConsentManagementActivity::class.java),
        APP_USER_GUIDE(AppUserGuideActivity::class.java),
        DOWNLOAD_MY_DATA(DownloadDataActivity::class.java),
        CLOSE_ACCOUNT(CloseAccountActivity::class.java),
        PERMISSIONS(PermissionsActivity::class.java);
    }

    /**
     * Both the row click lambdas and the success callback of fetchConsentProviderData post here.
     */
    var launchActivityEvent: SingleLiveEvent<LaunchActivityEvent> = SingleLiveEvent()

    /**
     * errorAnalyticsId holds a string resource id when the consent provider load fails, and
     * whatever toUIError supplies when the metadata load fails.
     */
    data class SettingsUiModel(
        val isLoading: Boolean,
        val errorMessage: String?,
        val errorAnalyticsId: Int?,
        val settingsListItems: ImmutableList<SettingItemData>
    ) {
        companion object {
            /**
             * This is the starting state: not loading, no error and no rows, so the screen shows
             * an empty list until the first fetch finishes.
             */
            val DEFAULT = SettingsUiModel(
                isLoading = false,
                errorMessage = null,
                errorAnalyticsId = null,
                settingsListItems = emptyList<SettingItemData>().toImmutableList()
            )
        }
    }

    /**
     * Exposes the UI state for the settings screen.
     */
    private val _uiModelState = MutableStateFlow(SettingsUiModel.DEFAULT)
    val uiModelState = _uiModelState.asStateFlow()

    /**
     * This flow has no replay and no buffer, so an emit made while no collector is active is
     * dropped.
     */
    private val _finishEvent = MutableSharedFlow<Unit>()
    val finishEvent = _finishEvent.asSharedFlow()

    init {
        // The fetch runs once per view model instance, on mainDispatcher.
        viewModelScope.launch(mainDispatcher) {
            fetchConsentMetadata() // Fetch consent metadata on initialization
        }
    }

    /**
     * Rows come out in a fixed order, with each heading followed by its group. With therapy
     * journey support, the cookie flag on, EU regulatory off, consent visible and AS11 enabled,
     * there are 11 entries: 2 headings and 9 rows. With all of those off there are 7: heading,
     * permissions, heading, support, about, download, close.
     */
    private fun buildSettingsListItems(isUpdateConsentVisible: Boolean): ImmutableList<SettingItemData> = buildList {
        add(createHeading(R.string.core_settings_title))
        if (supportsTherapyJourney()) add(createSettingItem(R.string.notification_settings, LaunchActivityEvent.NOTIFICATIONS))
        add(createSettingItem(R.string.permissions, LaunchActivityEvent.PERMISSIONS))
        if (ConfigFlags.SHOULD_USE_COOKIE_CONSENT_PROVIDER) {
            add(createSettingItem(R.string.support_cookies_settings, LaunchActivityEvent.MANAGE_COOKIES))
        }
        // The consent row appears only when the EU regulatory flag is off and the metadata marks
        // the consent update as visible.
        if (!ConfigFlags.SHOW_EU_REGULATORY && isUpdateConsentVisible) add(createSettingItem(R.string.mio_your_consent, LaunchActivityEvent.CONSENT_MANAGEMENT))
        add(createHeading(R.string.support_page_title))
        // Both labels post the same SUPPORT event, and getSupportJson chooses its path on the same
        // supportsTherapyJourney check.
        add(createSettingItem(if (supportsTherapyJourney()) R.string.core_settings_help_support_label else R.string.support_existing_user_pre_therapy_link, LaunchActivityEvent.SUPPORT))
        add(createSettingItem(R.string.about_app, LaunchActivityEvent.ABOUT_APP))
        if (VariantsSupport.isEnabled(VariantsSupport.Feature.AS11)) add(createSettingItem(R.string.app_user_guide, LaunchActivityEvent.APP_USER_GUIDE))
        add(createSettingItem(R.string.download_my_data_title, LaunchActivityEvent.DOWNLOAD_MY_DATA))
        add(createSettingItem(R.string.close_account_title, LaunchActivityEvent.CLOSE_ACCOUNT))
    }.toImmutableList()

    private fun createHeading(@StringRes headerRes: Int) = SettingItemData(headerRes, isHeader = true)

    /**
     * The lambda captures the event, so a tap only notifies launchActivityEvent and the row itself
     * does not navigate.
     */
    private fun createSettingItem(@StringRes headerRes: Int, event: LaunchActivityEvent) =
        SettingItemData(headerRes, rowType = GroupRowItem.IconRowType(onClick = { launchActivityEvent.notify(event) }))

    /**
     * This sets isLoading and clears any earlier error before the suspending fetch, so a stale
     * message is not shown during the reload.
     */
    private suspend fun fetchConsentMetadata() {
        _uiModelState.update {
            it.copy(isLoading = true, errorMessage = null, errorAnalyticsId = null)
        }

        val sdkMetadataResult = featureMetadataSharedRepository.fetchMetadata(DeviceRelatedMetadataKey.CONSENT)
        val errorInfo = sdkMetadataResult.status
        if (errorInfo.isSuccess) {
            _uiModelState.update {
                val metadata: FeatureMetadata? = sdkMetadataResult.data
                val consentMetadata = metadata?.consentMetadata
                // The default is used when either the metadata or its consent part is null.
                val isUpdateConsentVisible = if (metadata != null && consentMetadata != null) {
                    consentMetadata.isUpdateConsentVisible
                } else {
                    // fall back to the default consent metadata if none was fetched
                    featureMetadataSharedRepository.getDefaultConsentMetadata().isUpdateConsentVisible
                }
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    errorAnalyticsId = null,
                    settingsListItems = buildSettingsListItems(isUpdateConsentVisible)
                )
            }
        } else {
            // On failure the list is still built from the default consent visibility, so the
            // screen keeps its rows and shows the error next to them.
            val info = errorInfo.toUIError()

            _uiModelState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = info.message,
                    errorAnalyticsId = info.analyticsId,
                    settingsListItems = buildSettingsListItems(featureMetadataSharedRepository.getDefaultConsentMetadata().isUpdateConsentVisible)
                )
            }
        }
    }

    private fun supportsTherapyJourney() = repository.supportsTherapyJourney

    /**
     * This clears only the error fields; the rows and isLoading stay as they are.
     */
    fun clearError() {
        _uiModelState.update {
            it.copy(
                errorMessage = null,
                errorAnalyticsId = null
            )
        }
    }

    companion object {
        private const val PATH_TO_PRE_THERAPY_SUPPORT_JSON = "Support/SleepTest/sleep_test_support.json"
        private const val PATH_TO_THERAPY_SUPPORT_JSON = "Support/support.json"

        /**
         * The Application is read from the creation extras, and checkNotNull throws
         * IllegalStateException if it is absent. appComponent and mainDispatcher take their
         * defaults.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                SettingsViewModel(
                    stringResourceUtil = ScreenHelper(application)
                )
            }
        }
    }

    /**
     * Each call recomputes the path from the repository's current supportsTherapyJourney value.
     */
    fun getSupportJson(): String {
        return if (supportsTherapyJourney()) PATH_TO_THERAPY_SUPPORT_JSON else PATH_TO_PRE_THERAPY_SUPPORT_JSON
    }

    /**
     * This returns early while any load is running, including the initial metadata fetch, so
     * repeated taps do not start a second provider request. isLoading is set before the repository
     * call so the guard takes effect at once. MutableStateFlow.update is atomic, so the callbacks
     * can update the state from whatever thread invokes them.
     */
    fun fetchConsentProviderData() {
        if (_uiModelState.value.isLoading) {
            return
        }
        _uiModelState.update {
            it.copy(isLoading = true, errorMessage = null, errorAnalyticsId = null)
        }
        repository.getOtSdkData(object : OTCallback {
            override fun onSuccess(otResponse: OTResponse) {
                _uiModelState.update {
                    it.copy(isLoading = false)
                }
                // isLoading is cleared first, then SHOW_CONSENT_PROVIDER is posted; its enum entry
                // has no activity.
                launchActivityEvent.notify(LaunchActivityEvent.SHOW_CONSENT_PROVIDER)
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                _uiModelState.update {
                    // The same resource id serves as the message text, through stringResourceUtil,
                    // and as the analytics id.
                    val errorMessageId = R.string.cookie_consent_list_loading_failed
                    it.copy(
                        isLoading = false,
                        errorMessage = stringResourceUtil.getString(errorMessageId),
                        errorAnalyticsId = errorMessageId,
                    )
                }
                // take(100) keeps at most the first 100 characters of the response message; a
                // shorter message is sent whole.
                logEvent(
                    AnalyticsEvent.COOKIE_CONSENT_DATA_FETCH_FAILED,
                    mapOf(AnalyticsEvent.Param.ERROR_REASON.paramName to otErrorResponse.responseMessage.take(100))
                )
            }
        })
    }

    /**
     * This reads the analytics repository held inside the session repository's own map, not this
     * view model's ANALYTICS entry. The result is nullable.
     */
    fun isAllowAnalyticsOptIn(): Boolean? {
        val sessionRepository = repositoryMap[SharedId.LOGGED_OUT] as SessionRepository
        val analyticsRepository = sessionRepository.repositoryMap[SharedId.ANALYTICS] as AnalyticsRepository
        return analyticsRepository.allowAnalyticsOptIn
    }

    /**
     * This copies the repository's enabled flag onto the analytics manager and then marks it ready
     * to send, whatever that flag is.
     */
    fun onAnalyticsCookieConsentChanged() {
        val analyticsRepository = repositoryMap[SharedId.ANALYTICS] as AnalyticsRepository
        val analyticsGranted = analyticsRepository.enabled
        analyticsRepository.analyticsManager.setEnabled(analyticsGranted)
        analyticsRepository.analyticsManager.setReadyToSend(true)
    }

    /**
     * This returns the launched Job, and the emit goes through finishEvent.
     */
    fun onNavigateBack() = viewModelScope.launch (mainDispatcher) {
        _finishEvent.emit(Unit)
    }

    /**
     * The call is forwarded unchanged to the repository; force defaults to false.
     */
    fun showCookieConsentUI(activity: AppCompatActivity, uiType: Int, force: Boolean = false) {
        repository.showCookieConsentUI(activity, uiType, force)
    }
}
