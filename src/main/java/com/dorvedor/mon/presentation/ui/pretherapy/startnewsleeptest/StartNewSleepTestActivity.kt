package com.dorvedor.mon.presentation.ui.pretherapy.startnewsleeptest

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The "Start a new sleep test" screen: its toolbar over the area's content. */
class StartNewSleepTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setToolbarTitle(R.string.start_new_sleep_test_title)
    }
}
