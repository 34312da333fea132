package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadDataTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()

    @Before
    fun signIn() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    private lateinit var screen: ActivityScenario<out Activity>

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): String? {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent!!)
        return intent!!.component?.className
    }

    private fun click(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun fromSettingsTheDataIsRequestedForThePatientsAddress() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(R.string.download_my_data_title))
        assertEquals(DownloadDataActivity::class.java.name, openStarted())

        compose.onNodeWithTag("download_data_request").performClick()
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText(app.getString(R.string.downloadData_onePageInfo_title)).fetchSemanticsNodes().isNotEmpty()
        }
        val export = server.state.getAsJsonObject("rest").getAsJsonArray("dataExports").single().asJsonObject
        assertEquals(Auth.email, export.get("email").asString)
    }
}
