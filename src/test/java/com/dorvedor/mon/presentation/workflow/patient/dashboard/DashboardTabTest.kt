package com.dorvedor.mon.presentation.workflow.patient.dashboard

import com.dorvedor.mon.OnBackEnd
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.PostLoginWebViewActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import managers.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DashboardTabTest : OnBackEnd() {

    /**
     * Stays null until launchTab runs, so closeScreens uses a safe call and a test that fails
     * before launching still tears down.
     */
    private var tab: ActivityScenario<DashboardActivity>? = null

    @After
    fun closeScreens() {
        tab?.close()
    }

    /** The tab, once its cards are read (the loading state is left before the screen is looked at). */
    private fun launchTab() {
        tab = ActivityScenario.launch(DashboardActivity::class.java)
        idleUntil { RMONApplication.appComponent().sharedRepository(DataRepository::class.java).sleepRecords.value.isNotEmpty() }
    }

    /**
     * Polls until at least one node carries the tag. fetchSemanticsNodes returns an empty list for
     * an absent tag instead of failing as onNodeWithTag assertions would.
     */
    private fun waitForTag(tag: String) = idleUntil { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theTabShowsTheCardsAndTheLastNight() {
        launchTab()
        waitForTag("card_mask_tip")
        compose.onNodeWithText("Score 85").assertIsDisplayed()
        // performScrollTo brings a card further down into the viewport first, because
        // assertIsDisplayed fails for nodes outside it.
        compose.onNodeWithText("9 of 21 nights").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("Welcome").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("Check your mask").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun aDismissedCardIsGoneFromTheServerAndTheTab() {
        launchTab()
        waitForTag("card_welcome")
        compose.onNodeWithTag("button_welcome_dismiss").performScrollTo().performClick()
        // waitForIdle lets the click create its dialog before ShadowDialog is asked for the latest
        // one. The cast fails if that dialog is not an AppCompat AlertDialog.
        compose.waitForIdle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server's dismissedCards array grows only after the confirm is handled, so the test
        // waits for exactly one entry before checking its id.
        idleUntil { server.state.getAsJsonArray("dismissedCards").size() == 1 }
        idleUntil { compose.onAllNodesWithTag("card_welcome").fetchSemanticsNodes().isEmpty() }
        assertEquals("card-welcome", server.state.getAsJsonArray("dismissedCards").single().asString)
        // The goal card still being there shows that only the confirmed card was removed, not the
        // whole list.
        compose.onNodeWithTag("card_goal").assertExists()
        compose.onNodeWithTag("card_welcome").assertDoesNotExist()
    }

    @Test
    fun cardButtonsSwitchTheTabAndOpenTheWebPage() {
        launchTab()
        waitForTag("card_mask_tip")
        compose.onNodeWithTag("button_mask_tip_equipment").performScrollTo().performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes this intent from the queue, so the next peek waits for the
        // web page's start and not for this one again.
        assertEquals(EquipmentActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        compose.onNodeWithTag("button_mask_tip_read").performScrollTo().performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(PostLoginWebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://127.0.0.1/lib-1", web.getStringExtra(PostLoginWebViewActivity.EXTRA_URL))
        // The title extra travels with the link, so the web page gets both from the card's read
        // button.
        assertTrue(web.getStringExtra(PostLoginWebViewActivity.EXTRA_TITLE) == "Mask fit")
    }

    @Test
    fun theYearEndCardOpensItsNarrativeScreensInTheSheet() {
        launchTab()
        waitForTag("card_wrapped")
        compose.onNodeWithTag("button_wrapped_open").performScrollTo().performClick()
        // The sheet's narrative text appears only after the open button is handled, so the test
        // waits for it before checking the heading.
        idleUntil { compose.onAllNodesWithText("300 nights of therapy").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your year").assertExists()
        compose.onNodeWithText("300 nights of therapy").assertExists()
    }
}
