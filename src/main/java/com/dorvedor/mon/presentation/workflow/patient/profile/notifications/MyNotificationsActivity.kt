package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' notifications screen: its toolbar over the area's content. */
class MyNotificationsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.notification_settings)
    }
}
