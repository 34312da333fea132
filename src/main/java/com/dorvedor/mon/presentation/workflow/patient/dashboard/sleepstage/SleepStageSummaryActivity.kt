/*
 * Hosts the sleep stage summary: a toolbar screen titled for sleep stages, with the back arrow,
 * and a SleepStageSummaryFragment in its container.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage

import android.os.Bundle
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The sleep stages of a night ([SleepStageSummaryFragment]), with the back arrow. */
class SleepStageSummaryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(NavigationMode.TOOLBAR_NAVIGATION, R.layout.activity_dashboard)
        setToolbarTitle(R.string.sleep_stage_title)
        setUpNavigation()
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, SleepStageSummaryFragment()) }
        }
    }
}
