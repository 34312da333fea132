package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.PolicyType
import com.dorvedor.mon.data.objects.UDI
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.appuserguide.AppUserGuideActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.regulatory.RegulatoryActivity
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
class AboutAppTest {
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

    private fun started(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The next screen that the app starts, which Robolectric only records: launched here. */
    private fun openStarted(): String? {
        val intent = started()
        screen.close()
        screen = ActivityScenario.launch<Activity>(intent)
        return intent.component?.className
    }

    private fun click(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    private fun fromSettings(row: Int): String? {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(row))
        return openStarted()
    }

    @Test
    fun aboutTheAppListsTheAppAndOpensThePoliciesAndTheRegulatoryInformation() {
        assertEquals(AboutAppActivity::class.java.name, fromSettings(R.string.about_app))
        compose.waitUntil(5_000) { compose.onAllNodesWithText(RMONApplication.getVersionName()).fetchSemanticsNodes().isNotEmpty() }
        click(app.getString(R.string.privacyPolicy))
        val policy = started()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(PolicyType.PRIVACY_POLICY, PolicyType.fromPath(policy.data!!.lastPathSegment!!))

        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(UDI().toString()))
        compose.onNodeWithText(app.getString(R.string.about_app_screen_udi_title)).assertExists()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.regulatoryInfoTitle)))
        click(app.getString(R.string.regulatoryInfoTitle))
        assertEquals(RegulatoryActivity::class.java.name, openStarted())
        click(app.getString(R.string.intended_use))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.cookie_policy)))
    }

    @Test
    fun theUserGuideRowOpensTheGuide() {
        assertEquals(AppUserGuideActivity::class.java.name, fromSettings(R.string.app_user_guide))
    }
}
