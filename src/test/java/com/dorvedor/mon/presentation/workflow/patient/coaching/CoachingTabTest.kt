package com.dorvedor.mon.presentation.workflow.patient.coaching

import com.dorvedor.mon.OnBackEnd
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.PostLoginWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CoachingTabTest : OnBackEnd() {

    @Test
    fun theTabShowsTheTimelineNewestFirstAndOpensAWebPage() {
        ActivityScenario.launch(CoachingTabActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("coaching_lib-1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your machine: AirSense 11").assertIsDisplayed()
        val top = compose.onNodeWithTag("coaching_lib-2").fetchSemanticsNode().boundsInRoot.top
        // A smaller top coordinate is higher on screen, so the item tagged lib-2 must sit above
        // the one tagged lib-1.
        assertEquals(true, top < compose.onNodeWithTag("coaching_lib-1").fetchSemanticsNode().boundsInRoot.top)

        compose.onNodeWithTag("coaching_lib-2").performScrollTo().performClick()
        // The click only queues the start, so the test waits until the shadow application has
        // recorded it; nextStartedActivity then takes it off the queue.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(PostLoginWebViewActivity::class.java.name, web.component?.className)
        // The link extra must be the clicked item's own address, which ties the web page to that
        // item and not to the first one.
        assertEquals("https://127.0.0.1/lib-2", web.getStringExtra(PostLoginWebViewActivity.EXTRA_URL))
    }
}
