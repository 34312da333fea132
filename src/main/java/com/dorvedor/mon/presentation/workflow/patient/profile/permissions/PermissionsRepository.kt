/*
 * Keeps two kinds of permission. Those of the back end are read with GetPermissions and changed
 * one field at a time with UpdatePermissions, both through load. load returns nothing and instead
 * publishes Loading and then Success into remoteStatus, which callers observe; each answer
 * replaces the whole PermissionsData. The phone's own settings, fingerprint sign-in and
 * screenshots, and the smart-coaching flag for push targeting live in preferences under the
 * companion's keys. reset returns remoteStatus to Unknown; the preferences stay as they are.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.permissions

import android.hardware.biometrics.BiometricManager
import com.dorvedor.appsync.schema.GetPermissionsQuery
import com.dorvedor.appsync.schema.UpdatePermissionsMutation
import com.dorvedor.appsync.schema.type.UpdatePatientInput
import com.dorvedor.mon.apollo.type.AnalyticsMode
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.utils.VariantsSupport
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import theme.GroupRowType

/** The patient's permissions as the back end keeps them. */
data class PermissionsData(
    val analyticsMode: AnalyticsMode? = null,
    val marketingEnabled: Boolean = false,
    val shareDetailsWithProviderEnabled: Boolean = false,
    val healthSharingEnabled: Boolean? = null,
    val smartCoachingEnabled: Boolean? = null,
)

/** A row of the permissions: a section heading, or a permission with its switch. */
data class PermissionItemData(
    val header: String,
    val subHeader: String? = null,
    val groupRowType: GroupRowType? = null,
    val isSectionHeader: Boolean = false,
)

/**
 * The permissions: those of the back end (GetPermissions, UpdatePermissions; [remoteStatus] holds the
 * last answer) and the phone's own (fingerprint sign-in, screenshots), kept in the preferences.
 */
class PermissionsRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Starts as Unknown, goes to Loading during each request, and holds the last answer as
     * Success.
     */
    private val _remoteStatus = MutableStateFlow<RemoteStatus<PermissionsData?>>(RemoteStatus.Unknown)
    val remoteStatus: StateFlow<RemoteStatus<PermissionsData?>> = _remoteStatus.asStateFlow()

    /**
     * Read from the app component at each use rather than kept.
     */
    private val context get() = appComponent.contextGetter().getContext()

    /**
     * Computed on each read: true only when a strong biometric can authenticate now, and false
     * when there is no BiometricManager.
     */
    val isFingerprintSupported: Boolean
        get() = context.getSystemService(BiometricManager::class.java)
            ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Read from preferences at each access, so it follows setFingerprintEnabled at once.
     */
    val fingerprintEnabled: Boolean get() = preferences.getBoolean(KEY_FINGERPRINT)

    fun setFingerprintEnabled(enabled: Boolean) = preferences.putBoolean(KEY_FINGERPRINT, enabled)

    /**
     * Read from preferences at each access, like the fingerprint flag.
     */
    val screenshotsEnabled: Boolean get() = preferences.getBoolean(KEY_SCREENSHOTS)

    fun setScreenshotsEnabled(enabled: Boolean) = preferences.putBoolean(KEY_SCREENSHOTS, enabled)

    /** The back end offers smart coaching to a patient it keeps the setting for. */
    val isSmartCoachingSupported: Boolean
        get() = ((remoteStatus.value as? RemoteStatus.Success)?.statusData?.data?.smartCoachingEnabled) != null

    /**
     * Set by the build variant, not by the patient or the back end.
     */
    val supportsTherapyJourney: Boolean get() = VariantsSupport.isEnabled(VariantsSupport.Feature.THERAPY_JOURNEY)

    /**
     * Always the opposite of supportsTherapyJourney, so exactly one of the two is true.
     */
    val supportsPreTherapyJourney: Boolean get() = !supportsTherapyJourney

    /** Keeps the smart-coaching setting for the push messages' targeting. */
    fun updatePinpointSettings(smartCoachingEnabled: Boolean) = preferences.putBoolean(KEY_SMART_COACHING, smartCoachingEnabled)

    /** No partner integration is offered in this build. */
    fun partnerIntegrationUrl(): String? = null

    /**
     * Since partnerIntegrationUrl always returns null, this is always false.
     */
    fun shouldShowPartnerIntegrations(): Boolean = partnerIntegrationUrl() != null

    /**
     * Its outcome is published in remoteStatus, not returned.
     */
    suspend fun queryPermissions(fetchPolicy: CachePolicy) = load {
        val response = appComponent.appSyncClient().execute<GetPermissionsQuery.Data>(GetPermissionsQuery())
        response to response.content?.getPatientWrapper?.patient?.run {
            // The mode is matched by name, so one named identified becomes
            // AnalyticsMode.identified; an unmatched name becomes UNKNOWN__ and a null mode stays
            // null. A null opt-in counts as false.
            PermissionsData(analyticsMode?.let { mode -> AnalyticsMode.entries.firstOrNull { it.name == mode.name } ?: AnalyticsMode.UNKNOWN__ }, marketingOptIn == true,
                shareDetailsWithProviderOptIn == true, healthSharingEnabled, smartCoachingEnabled)
        }
    }

    suspend fun updateSmartCoachingEnabled(enabled: Boolean) = update("smartCoachingEnabled", enabled)

    suspend fun updateHealthSharing(enabled: Boolean) = update("healthSharingEnabled", enabled)

    /**
     * true sends identified and false sends anonymous, as the enum's raw string.
     */
    suspend fun updateAnalyticsEnabled(enabled: Boolean) =
        update("analyticsMode", (if (enabled) AnalyticsMode.identified else AnalyticsMode.anonymous).rawValue)

    suspend fun updateShareDetailsWithProvider(enabled: Boolean) = update("shareDetailsWithProviderOptIn", enabled)

    suspend fun updateMarketingOptIn(enabled: Boolean) = update("marketingOptIn", enabled)

    override fun reset() {
        _remoteStatus.value = RemoteStatus.Unknown
    }

    /**
     * Sends a single field, so updateMarketingOptIn(true) sends only marketingOptIn = true; the
     * answer still carries the full permissions.
     */
    private suspend fun update(field: String, value: Any) = load {
        val response = appComponent.appSyncClient()
            .execute<UpdatePermissionsMutation.Data>(UpdatePermissionsMutation(UpdatePatientInput().with(field, value)))
        response to response.content?.updatePatient?.run {
            // Mapped exactly as in queryPermissions, so the two kinds of answer give the same
            // PermissionsData.
            PermissionsData(analyticsMode?.let { mode -> AnalyticsMode.entries.firstOrNull { it.name == mode.name } ?: AnalyticsMode.UNKNOWN__ }, marketingOptIn == true,
                shareDetailsWithProviderOptIn == true, healthSharingEnabled, smartCoachingEnabled)
        }
    }

    /**
     * Loading is set before the request starts, so observers see it while the call runs on the IO
     * dispatcher. A failure is still published as Success, with a StatusData.Status whose first
     * value is false and which carries the error code and message. A missing patient gives a
     * successful status with null data.
     */
    private suspend fun load(request: () -> Pair<RMONResponse<*>, PermissionsData?>) {
        _remoteStatus.value = RemoteStatus.Loading
        val (response, data) = withContext(appComponent.ioDispatcher) { request() }
        _remoteStatus.value = RemoteStatus.Success(
            if (response.isSuccessful) StatusData(data = data)
            else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
        )
    }

    /**
     * Preference keys for the settings kept on the phone.
     */
    private companion object {
        const val KEY_FINGERPRINT = "com.dorvedor.mon.app.preferences.fingerprint_enabled"
        const val KEY_SCREENSHOTS = "com.dorvedor.mon.app.preferences.screenshots_enabled"
        const val KEY_SMART_COACHING = "com.dorvedor.mon.app.preferences.smart_coaching_enabled"
    }
}

/** The id of a partner integration: the last segment of its address. */
fun extractIntegrationId(url: String): String? = android.net.Uri.parse(url).lastPathSegment
