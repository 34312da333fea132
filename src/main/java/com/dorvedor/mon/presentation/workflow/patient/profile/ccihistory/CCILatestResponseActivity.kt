package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The profile's "Care check-in" screen: its toolbar over the area's content. */
class CCILatestResponseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.cci_latest_response_title)
    }
}
