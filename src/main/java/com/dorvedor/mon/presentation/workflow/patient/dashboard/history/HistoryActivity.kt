package com.dorvedor.mon.presentation.workflow.patient.dashboard.history

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The tab screen of the therapy history: the bottom bar over the area's content. */
class HistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(NavigationMode.BOTTOM_BAR_NAVIGATION, R.layout.activity_dashboard)
    }
}
