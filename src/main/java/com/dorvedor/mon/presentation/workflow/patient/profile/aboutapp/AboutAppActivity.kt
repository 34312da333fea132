/*
 * Shows AboutAppFragment in the shared dashboard layout and hides the base activity's toolbar.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** The settings' "About the app" screen ([AboutAppFragment], with its own top bar). */
class AboutAppActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        toolbar?.visibility = View.GONE
        // Only on first creation, so a restored fragment is not replaced by a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, AboutAppFragment.newInstance()) }
        }
    }
}
