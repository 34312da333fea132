/*
 * Hosts the history tab: it lays out the bottom-bar screen and puts a HistoryFragment in its
 * container.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history

import android.os.Bundle
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The tab screen of the therapy history: the bottom bar over the trends ([HistoryFragment]). */
class HistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(NavigationMode.BOTTOM_BAR_NAVIGATION, R.layout.activity_dashboard)
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, HistoryFragment()) }
        }
    }
}
