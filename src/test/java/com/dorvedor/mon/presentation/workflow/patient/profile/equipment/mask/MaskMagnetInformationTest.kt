package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets.MaskMagnetInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaskMagnetInformationTest {
    @Test
    fun theMagnetInformationsLinkOpensTheSupportSite() {
        val app = ApplicationProvider.getApplicationContext<RMONApplication>()
        val screen = ActivityScenario.launch(MaskMagnetInformationActivity::class.java)
        var link: TextView? = null
        idleUntil {
            screen.onActivity { link = it.findViewById(R.id.mask_magnet_link) }
            !link?.text.isNullOrEmpty()
        }
        screen.onActivity { assertEquals(it.getString(R.string.global_dorvedor_desc_magnet_information_title), (it as MaskMagnetInformationActivity).toolbar?.title) }
        link!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://support.vendor.example", started.dataString)
    }
}
