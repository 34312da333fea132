package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The profile's "About me" screen: its toolbar over the area's content. */
class AboutMeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.about_me_title)
    }
}
