/*
 * Wires the sleep test's objects by hand for one application. The sensor link, parameters, file
 * repository and the recording and upload managers are built lazily once and then shared. Use
 * cases and small helpers are made new on each call. Shared services such as the REST client, the
 * application scope and the I/O dispatcher come from the app-wide component.
 */
package com.dorvedor.upload.di

import android.app.Application
import com.dorvedor.mon.common.connection.ConnectionHelper
import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.upload.bluetooth.BluetoothContract
import com.dorvedor.upload.common.BatteryStatusTracker
import com.dorvedor.upload.common.StringResourceUtil
import com.dorvedor.upload.data.FileRepositoryLocal
import com.dorvedor.upload.data.SleepTestParamContract
import com.dorvedor.upload.data.SleepTestParams
import com.dorvedor.upload.recording.RecordingManager
import com.dorvedor.upload.recording.UploadManager
import com.dorvedor.upload.usecase.CancelRecordingUseCase
import com.dorvedor.upload.usecase.CreateRecordingUseCase
import com.dorvedor.upload.usecase.GetUploadStepsUseCase
import com.dorvedor.upload.usecase.ResetRecordingUseCase
import com.dorvedor.upload.usecase.StartRecordingUseCase
import com.dorvedor.upload.usecase.UploadRecordingUseCase
import java.io.File
import java.util.WeakHashMap

/** The sleep test's parts, one set per app: the sensor link, the recording, its files and upload. */
class UploadComponent(private val app: Application) {
    /**
     * A getter, so the app-wide component is fetched on each access rather than captured when this
     * object is built.
     */
    private val appComponent get() = RMONApplication.appComponent()

    val bluetoothContract by lazy { BluetoothContract(app) }
    val analyticsReporter: AnalyticsReporter get() = appComponent.analyticsReporter
    private val sleepTestParams by lazy { SleepTestParams(app) }
    /**
     * Recording files live in a folder named recording under the app's private files directory.
     */
    private val fileRepository by lazy { FileRepositoryLocal(File(app.filesDir, "recording").path, sleepTestParams, analyticsReporter) }
    /**
     * A single manager per component, so the use cases that start, cancel and reset a recording
     * all act on the same jobs.
     */
    private val recordingManager by lazy {
        RecordingManager(bluetoothContract, fileRepository, appComponent.applicationScope, appComponent.ioDispatcher)
    }
    private val uploadManager by lazy {
        // The REST client is passed as a lambda, so each upload fetches it when its worker runs,
        // not when the manager is built.
        UploadManager({ appComponent.getRestClient() }, sleepTestParams, fileRepository, appComponent.applicationScope, appComponent.ioDispatcher)
    }
    private val createRecordingUseCase by lazy { CreateRecordingUseCase({ appComponent.getRestClient() }, sleepTestParams, appComponent.ioDispatcher) }

    fun bluetoothContract(): BluetoothContract = bluetoothContract
    fun analyticsReporter(): AnalyticsReporter = analyticsReporter
    fun stringResourceUtil() = StringResourceUtil(app)
    fun sleepTestParamContract(): SleepTestParamContract = sleepTestParams
    fun connectionHelper(): ConnectionHelper = appComponent.connectionHelper()
    fun batteryStatusTracker() = BatteryStatusTracker(app)
    fun recordingManager() = recordingManager
    fun uploadManager() = uploadManager
    fun getUploadStepsUseCase() = GetUploadStepsUseCase(stringResourceUtil())
    fun createRecordingUseCase() = createRecordingUseCase
    /**
     * Shares the single createRecordingUseCase and recordingManager, so the recording started here
     * is the one the cancel and reset use cases stop.
     */
    fun startRecordingUseCase() = StartRecordingUseCase(createRecordingUseCase, recordingManager)
    fun cancelRecordingUseCase() = CancelRecordingUseCase(recordingManager, fileRepository)
    fun resetRecordingUseCase() = ResetRecordingUseCase(recordingManager)
    fun uploadRecordingUseCase() = UploadRecordingUseCase(fileRepository, uploadManager, appComponent.ioDispatcher)

    /** Whether the sleep test starts with the sensor's test drive: the patient's sleep-test features say so. */
    fun isTestDrive(): Boolean {
        // Reads the current metadata value once; the cast assumes this shared id maps to a
        // FeatureMetadataRepository.
        val metadata = (appComponent.sharedRepository(SharedId.FEATURE_METADATA) as FeatureMetadataRepository).metadataStatus.value
        // Loading, failed or incomplete metadata and a null flag all give false, so only an
        // explicit true enables the test drive.
        return (metadata as? RemoteStatus.Success)?.statusData?.data?.sleepTestMetadata?.isTestDriveEnabled == true
    }
}

object UploadComponentProvider {
    /**
     * WeakHashMap holds each Application weakly, so an entry does not keep it alive. Access is
     * synchronized because getOrPut is not atomic.
     */
    private val components = WeakHashMap<Application, UploadComponent>()

    fun from(app: Application): UploadComponent = synchronized(components) { components.getOrPut(app) { UploadComponent(app) } }
}

fun Application.uploadComponent(): UploadComponent = UploadComponentProvider.from(this)
