package com.dorvedor.upload

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.DeviceRelatedMetadataKey
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.finished
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pretherapy.startnewsleeptest.StartNewSleepTestActivity
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.SleepTestMetadata
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.dorvedor.stubs.device.NightOwlSensorStandIn
import com.dorvedor.upload.ui.UploadMainActivity
import com.dorvedor.upload.ui.UploadResult
import com.dorvedor.upload.ui.UploadResultContract
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepTestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    /**
     * Started when the test instance is built, so each test method gets a fresh server, which stop
     * shuts down.
     */
    private val server = BackendServer().start()
    /**
     * Gson's getAsJsonObject gives null when "recordings" is absent, which is why the empty-state
     * checks use ?. and ?: 0.
     */
    private val recordings get() = server.state.getAsJsonObject("rest").getAsJsonObject("recordings")

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        // runBlocking makes the login finish before any screen is launched.
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Sticky, so a receiver that registers later still gets the latest state. EXTRA_PLUGGED is
     * BATTERY_PLUGGED_AC when plugged and 0 when unplugged.
     */
    private fun charger(plugged: Boolean) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, if (plugged) BatteryManager.BATTERY_PLUGGED_AC else 0)
    )

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * It waits for the label to appear first, so it can be called right after a screen change.
     */
    private fun click(text: Int) {
        val label = app.getString(text)
        idleUntil { shown(label) }
        compose.onNodeWithText(label).performClick()
    }

    private fun waitFor(text: String) {
        idleUntil { shown(text) }
        assertTrue(text, shown(text))
    }

    /** The recording's duration as the screen shows it (hh:mm:ss), in seconds. */
    private fun recordedSeconds(): Int {
        val duration = Regex("(\\d\\d):(\\d\\d):(\\d\\d)")
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }.map { it.text }
        val (h, m, s) = texts.firstNotNullOfOrNull { duration.matchEntire(it) }?.destructured ?: return -1
        return (h.toInt() * 60 + m.toInt()) * 60 + s.toInt()
    }

    /** Settings' "Start a new sleep test" screen, its Start, and the sleep test it opens for the sensor. */
    private fun openSleepTest(): ActivityScenario<Activity> {
        ActivityScenario.launch(StartNewSleepTestActivity::class.java)
        click(R.string.sleep_test_start)
        var next: Intent? = null
        // nextStartedActivity removes the entry it returns, so also keeps the Intent before the
        // loop can lose it.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(UploadMainActivity::class.java.name, next!!.component?.className)
        // Launched for a result so that the finished test's result Intent can be read afterwards.
        return ActivityScenario.launchActivityForResult(next!!)
    }

    @Test
    fun aNightIsRecordedOnChargeAndUploadedToTheEnd() {
        NightOwlSensorStandIn("NO-0001").install(app)
        // Starting unplugged must show the plug-in prompt and create no recording on the server.
        // Only after OK and plugging in does recording start.
        charger(false)
        val sleepTest = openSleepTest()
        click(R.string.sleep_test_start_recording)
        waitFor(app.getString(R.string.sleep_test_plug_in_phone))
        assertEquals(0, recordings?.size() ?: 0)
        click(R.string.ok)
        charger(true)
        click(R.string.sleep_test_start_recording)
        waitFor(app.getString(R.string.pre_therapy_recording_connected_description_text, 12))
        // Advances the main looper's clock by 5 s so the recording timer moves. The displayed
        // duration must then reach at least 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil { recordedSeconds() >= 3 }
        assertTrue(recordedSeconds() >= 3)
        val folder = File(app.filesDir, "recording/NO-0001")
        // The acceleration CSV must exist before Stop, so there is data to upload. After the
        // upload the whole folder must be gone.
        idleUntil { File(folder, "NightOwl_acceleration.csv").exists() }
        click(R.string.sleep_test_stop_recording)
        waitFor(app.getString(R.string.sleep_test_upload_done))
        // single requires exactly one recording on the server, and it must be marked UPLOADED for
        // this sensor.
        val recording = recordings.entrySet().single().value.asJsonObject
        assertEquals("NO-0001" to "UPLOADED", recording.get("serialNumber").asString to recording.get("status").asString)
        assertTrue(!folder.exists())
        click(R.string.sleep_test_finish)
        idleUntil { finished(sleepTest) }
        assertEquals(UploadResult.COMPLETE.name, sleepTest.result.resultData.getStringExtra(UploadResultContract.RESULT))
    }

    @Test
    fun anUploadTheBackEndRefusesEndsInTheFailureDialog() {
        NightOwlSensorStandIn("NO-0001").install(app)
        charger(true)
        openSleepTest()
        click(R.string.sleep_test_start_recording)
        val folder = File(app.filesDir, "recording/NO-0001")
        idleUntil { File(folder, "NightOwl_acceleration.csv").exists() }
        // The back end no longer takes the file for this recording.
        recordings.entrySet().single().value.asJsonObject.addProperty("status", "CLOSED")
        click(R.string.sleep_test_stop_recording)
        waitFor(app.getString(R.string.sleep_test_upload_failed))
    }

    @Test
    fun anExpiredSensorGetsItsDialogAndNoRecording() {
        NightOwlSensorStandIn("NO-0002").install(app)
        charger(true)
        openSleepTest()
        click(R.string.sleep_test_start_recording)
        waitFor(app.getString(R.string.sleep_test_sensor_expired))
        assertEquals(0, recordings?.size() ?: 0)
    }

    @Test
    fun theSensorsTestDriveSavesTwelveSecondsOfSamplesAndCanBeTriedAgain() {
        val metadata = RMONApplication.appComponent().sharedRepository(SharedId.FEATURE_METADATA) as FeatureMetadataRepository
        // The fetched metadata is replaced with a copy carrying SleepTestMetadata(true, true). The
        // test relies on that to offer the test drive.
        val fetched = runBlocking { metadata.fetchMetadata(DeviceRelatedMetadataKey.DEVICE) }.data!!
        metadata.metadataStatus.value = RemoteStatus.Success(StatusData(data = fetched.copy(sleepTestMetadata = SleepTestMetadata(true, true))))
        // With sending off, the first 13 s run must end in failure. Turning sending on before Try
        // again lets the second run succeed.
        val sensor = NightOwlSensorStandIn("NO-0001", sending = false).install(app)
        openSleepTest()
        click(R.string.sleep_test_test_drive_start)
        waitFor(app.getString(R.string.sleep_test_test_drive_running))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        waitFor(app.getString(R.string.sleep_test_test_drive_failed))

        sensor.sending = true
        click(R.string.sleep_test_test_drive_try_again)
        waitFor(app.getString(R.string.sleep_test_test_drive_running))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        waitFor(app.getString(R.string.sleep_test_test_drive_success))
        val saved = File(app.filesDir, "night_owl_test_drive.csv").readLines()
        // The saved file must hold 12 * 25 = 300 lines, give or take 2, so anything from 298 to
        // 302 passes.
        assertEquals(12 * 25.0, saved.size.toDouble(), 2.0)
        click(R.string.sleep_test_continue)
        waitFor(app.getString(R.string.sleep_test_start_recording))
    }
}
