package com.dorvedor.mon.presentation.workflow.patient.profile.downloaddata

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' "Download my data" screen: its toolbar over the area's content. */
class DownloadDataActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.download_my_data_title)
    }
}
