/*
 * Walks from the profile through settings to the download-data screen, checking each opened screen
 * by class name, then requests the export. Once the confirmation title shows, the server state
 * must hold exactly one entry under rest.dataExports, and it must carry the signed-in email.
 * single() fails on none or several.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorvedor.mon.OnBackEnd
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.stubs.backend.Auth
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadDataTest : OnBackEnd() {
    @Test
    fun fromSettingsTheDataIsRequestedForThePatientsAddress() {
        screen = ActivityScenario.launch(UserProfileActivity::class.java)
        click(app.getString(R.string.profile_settings))
        assertEquals(SettingsActivity::class.java.name, openStarted())
        click(app.getString(R.string.download_my_data_title))
        assertEquals(DownloadDataActivity::class.java.name, openStarted())

        compose.onNodeWithTag("download_data_request").performClick()
        waitForText(app.getString(R.string.downloadData_onePageInfo_title))
        val export = server.state.getAsJsonObject("rest").getAsJsonArray("dataExports").single().asJsonObject
        assertEquals(Auth.email, export.get("email").asString)
    }
}
