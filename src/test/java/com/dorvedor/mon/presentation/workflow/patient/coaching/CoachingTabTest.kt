package com.dorvedor.mon.presentation.workflow.patient.coaching

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.PostLoginWebViewActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoachingTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theTabShowsTheTimelineNewestFirstAndOpensAWebPage() {
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
        ActivityScenario.launch(CoachingTabActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("coaching_lib-1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your machine: AirSense 11").assertIsDisplayed()
        val top = compose.onNodeWithTag("coaching_lib-2").fetchSemanticsNode().boundsInRoot.top
        assertEquals(true, top < compose.onNodeWithTag("coaching_lib-1").fetchSemanticsNode().boundsInRoot.top)

        compose.onNodeWithTag("coaching_lib-2").performScrollTo().performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(PostLoginWebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://127.0.0.1/lib-2", web.getStringExtra(PostLoginWebViewActivity.EXTRA_URL))
    }
}
