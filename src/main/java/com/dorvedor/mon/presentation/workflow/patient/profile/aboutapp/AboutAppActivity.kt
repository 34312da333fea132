package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' "About the app" screen: its toolbar over the area's content. */
class AboutAppActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.about_app)
    }
}
