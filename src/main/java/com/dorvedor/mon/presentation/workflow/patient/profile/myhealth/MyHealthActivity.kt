package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The profile's "My health" screen: its toolbar over the area's content. */
class MyHealthActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.my_health_title)
    }
}
