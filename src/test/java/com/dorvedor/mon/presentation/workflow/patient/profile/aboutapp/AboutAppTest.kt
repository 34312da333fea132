/*
 * Checks the profile Settings rows that open the About-app screen and the app user guide, and what
 * the About screen shows and opens. fromSettings is the shared path: it opens the profile hub,
 * then Settings, then the chosen row, and returns the started activity's class name for the caller
 * to assert. The longer test then reads the version name and follows the privacy policy link. It
 * scrolls down to the UDI, the Rx notice and the regulatory entry, and walks into the regulatory
 * screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.PolicyType
import com.dorvedor.mon.data.objects.UDI
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.appuserguide.AppUserGuideActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.regulatory.RegulatoryActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class AboutAppTest : OnBackEnd() {
    /**
     * row is a string resource id, and the row is found by its visible text.
     */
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
        waitForText(RMONApplication.getVersionName())
        click(app.getString(R.string.privacyPolicy))
        val policy = nextStarted()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy must open as an ACTION_VIEW Intent. The last path segment of its URI must map
        // back to PRIVACY_POLICY through PolicyType.fromPath, and the !! makes a missing URI or
        // path fail the test.
        assertEquals(PolicyType.PRIVACY_POLICY, PolicyType.fromPath(policy.data!!.lastPathSegment!!))

        // Each scroll brings the matched text into the scrollable container's view before the
        // nearby title is asserted or clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(UDI().toString()))
        compose.onNodeWithText(app.getString(R.string.about_app_screen_udi_title)).assertExists()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.about_app_screen_rx_notice)))
        compose.onNodeWithText(app.getString(R.string.about_app_screen_rx_title)).assertExists()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.regulatoryInfoTitle)))
        click(app.getString(R.string.regulatoryInfoTitle))
        assertEquals(RegulatoryActivity::class.java.name, openStarted())
        // No check follows intended use; the last scroll still fails the test if the regulatory
        // screen has no cookie policy text to scroll to.
        click(app.getString(R.string.intended_use))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.cookie_policy)))
    }

    @Test
    fun theUserGuideRowOpensTheGuide() {
        assertEquals(AppUserGuideActivity::class.java.name, fromSettings(R.string.app_user_guide))
    }
}
