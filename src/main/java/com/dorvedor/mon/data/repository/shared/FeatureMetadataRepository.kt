/*
 * Fetches feature metadata through AppSync and caches it in a state flow, remembering which keys
 * have fetched it successfully. A fetch for a key already recorded returns the cached data without
 * a request, as long as the cache holds a success. Any other key, or a cache that holds no
 * success, runs the query again. Only the sleep record's score flag comes from the server, and
 * every other feature gets a fixed default. clearMetadata empties the cache but keeps the keys.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.appsync.schema.GetFeatureMetadataQuery
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.AppWidgetMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.ConsentMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DataExperienceMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.FeatureMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.MyAirDirectMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.SleepRecordMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.SleepTestMetadata
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.WatchMetadata
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** What the metadata was fetched for; a change of device drops DEVICE and CONNECTION. */
enum class DeviceRelatedMetadataKey { DEVICE, CONNECTION, CONSENT }

/**
 * The features' metadata (GetFeatureMetadata), fetched once and kept for the keys it was fetched
 * for. The query carries the sleep record's; the other features keep their defaults.
 */
class FeatureMetadataRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Keys that have had a successful fetch; entries are only ever added here, and clearMetadata
     * leaves them in place.
     */
    val deviceMetadataKeys = mutableSetOf<DeviceRelatedMetadataKey>()
    /**
     * Unknown until the first fetch, Loading while a query runs, and then always Success, which
     * wraps failures too.
     */
    val metadataStatus = MutableStateFlow<RemoteStatus<FeatureMetadata>>(RemoteStatus.Unknown)

    suspend fun fetchMetadata(key: DeviceRelatedMetadataKey): StatusData<FeatureMetadata> {
        val current = metadataStatus.value
        // Both conditions are needed: a CONSENT fetch after a DEVICE fetch queries again even
        // though data is cached, and a stored failure never counts as cached.
        if (key in deviceMetadataKeys && current is RemoteStatus.Success && current.statusData.status.isSuccess) {
            return current.statusData
        }
        // Observers see Loading while the query runs; nothing here stops two concurrent calls from
        // each sending their own query.
        metadataStatus.value = RemoteStatus.Loading
        // Only the network call moves to the IO dispatcher; the rest runs in the caller's context.
        val response = withContext(appComponent.ioDispatcher) {
            appComponent.appSyncClient().execute<GetFeatureMetadataQuery.Data>(GetFeatureMetadataQuery())
        }
        // A successful response without the metadata field is treated as a failure below.
        val metadata = response.content?.getFeatureMetadata
        val statusData = if (!response.isSuccessful || metadata == null) {
            StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
        } else {
            // The key is recorded only on success, so after a failure the next call for that key
            // queries again.
            deviceMetadataKeys += key
            // Only scoreEnabled is read from the response; every other value here is a fixed
            // default.
            StatusData(data = FeatureMetadata(
                sleepRecordMetadata = SleepRecordMetadata(metadata.sleepRecord.scoreEnabled),
                watchMetadata = WatchMetadata(false),
                appWidgetMetadata = AppWidgetMetadata(false),
                myAirDirectMetadata = MyAirDirectMetadata(false),
                consentMetadata = getDefaultConsentMetadata(),
                deviceControlMetadata = DeviceControlMetadata.DEFAULT,
                sleepTestMetadata = SleepTestMetadata(isEnabled = false, isTestDriveEnabled = false),
                dataExperienceMetadata = DataExperienceMetadata(timelineEnabled = false, trendsGraphsEnabled = false)
            ))
        }
        // Failures are also published as Success, wrapping a failed StatusData, so observers must
        // check status.isSuccess.
        metadataStatus.value = RemoteStatus.Success(statusData)
        return statusData
    }

    /**
     * Returns the constant default, which fetchMetadata also uses for consent.
     */
    fun getDefaultConsentMetadata(): ConsentMetadata = ConsentMetadata.DEFAULT

    /** Forgets the metadata; the next fetch reads it again. */
    fun clearMetadata() {
        // The keys stay, but the cache check also needs a Success status, so every key fetches
        // again after this call.
        metadataStatus.value = RemoteStatus.Unknown
    }
}
