package com.dorvedor.mon.presentation.workflow.patient.profile.consent

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' consent screen: its toolbar over the area's content. */
class ConsentManagementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.mio_your_consent)
    }
}
