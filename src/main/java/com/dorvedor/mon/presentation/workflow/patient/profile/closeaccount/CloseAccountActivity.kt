package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' "Close account" screen: its toolbar over the area's content. */
class CloseAccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.close_account_title)
    }
}
