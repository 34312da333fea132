/*
 * Checks that policy links open the web-view screen with the page for the patient's country. open
 * resolves an intent through the package manager and launches the activity it finds explicitly. It
 * then polls until either page data was loaded into the web view or the error view is visible.
 * With no country stored, the first country that has policies is used. After a country code is
 * stored in the app preferences, that country's policy is shown, and a missing policy yields the
 * failure view.
 */
package com.dorvedor.mon.presentation.workflow.authentication

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.PolicyType
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.countrylookup.CountryLookupActivity
import com.dorvedor.mon.presentation.workflow.authentication.termsofuse.TermsOfUseWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PolicyTest : OnBackEnd(signedIn = false) {
    /** Opens what the system finds for [intent], and returns the page it shows, or null when it shows the failure. */
    private fun open(intent: Intent): String? {
        // The intent names no class, so it is resolved as the system would resolve it; the !!
        // makes an unresolved intent fail here.
        val found = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(TermsOfUseWebViewActivity::class.java.name, found.name)
        var page: String? = null
        var failed = false
        // Launches a copy of the intent with the found class set, so ActivityScenario starts
        // exactly that screen; use closes the scenario after the wait.
        ActivityScenario.launch<TermsOfUseWebViewActivity>(Intent(intent).setClassName(app, found.name)).use { screen ->
            idleUntil {
                screen.onActivity {
                    page = shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL?.data
                    failed = it.findViewById<View>(R.id.error_view)!!.visibility == View.VISIBLE
                }
                // Stops on whichever comes first, loaded page data or the visible error view; a
                // null page returned from open therefore means the failure was shown.
                page != null || failed
            }
        }
        return page
    }

    @Test
    fun aPolicyLinkShowsThePolicyOfThePatientsCountryAndAMissingOneShowsTheFailure() {
        // no country chosen: the first country that has policies
        val terms = open(Intent(Intent.ACTION_VIEW, Uri.parse(PolicyType.TERMS_OF_USE.fileName)))
        assertTrue(terms, terms!!.contains("Terms of use") && terms.contains("United States"))

        RMONApplication.appComponent().appPreferences.putString(CountryLookupActivity.KEY_COUNTRY, "GB")
        // A different action must resolve to the same screen and show the privacy policy for the
        // stored country.
        val privacy = open(Intent(Intent.ACTION_VIEW_PERMISSION_USAGE))
        assertTrue(privacy, privacy!!.contains("Privacy policy") && privacy.contains("United Kingdom"))

        assertEquals(null, open(Intent(Intent.ACTION_VIEW, Uri.parse(PolicyType.CONSUMER_HEALTH_DATA.fileName))))
    }
}
