/*
 * Decides the first screen at start-up by reading the session. A signed-in patient is forwarded,
 * and this activity finishes before any layout is set. Otherwise it shows the welcome fragment and
 * turns the welcome view model's events into pushes to sign-in or to device triage.
 */
package com.dorvedor.mon.presentation.workflow.authentication.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginActivity
import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage.DeviceTriageActivity
import com.dorvedor.mon.presentation.workflow.authentication.welcome.WelcomeFragment
import com.dorvedor.mon.presentation.workflow.authentication.welcome.WelcomeViewModel
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.utils.Transition

/**
 * The launcher: a signed-in patient goes on to the dashboard (or to the tab that a link's last path
 * segment names, see [ExternalUrlParam]), a signed-out one sees the welcome screen.
 */
class LaunchActivity : BaseActivity() {
    private val welcomeViewModel: WelcomeViewModel by viewModels { WelcomeViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast expects the LOGGED_OUT shared repository to be a SessionRepository.
        val session = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository
        if (session.isSignedIn) {
            // The link's last path segment picks the target. A null segment, an unknown value or
            // no link at all falls through to the dashboard. For example, a link ending in the
            // HISTORY or TIMELINE value opens history.
            val screen = when (ExternalUrlParam.fromValue(intent.data?.lastPathSegment)) {
                ExternalUrlParam.HISTORY, ExternalUrlParam.TIMELINE -> HistoryActivity::class.java
                ExternalUrlParam.EQUIPMENT_CARE -> EquipmentActivity::class.java
                else -> DashboardActivity::class.java
            }
            startActivity(Intent(this, screen))
            finish()
            // Returning here keeps the welcome layout from being set up in an activity that is
            // already finishing.
            return
        }
        // Reuses the dashboard layout for its fragment container, and hides the toolbar for the
        // welcome screen.
        setContentView(R.layout.activity_dashboard)
        toolbar?.visibility = View.GONE
        // Only on first creation; the fragment manager restores the welcome fragment after
        // recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, WelcomeFragment()) }
        }
        collectWhenStarted(welcomeViewModel.events) { event ->
            when (event) {
                WelcomeViewModel.Event.SignIn -> push(Intent(this, LoginActivity::class.java), Transition.Push)
                WelcomeViewModel.Event.CreateAccount -> push(Intent(this, DeviceTriageActivity::class.java), Transition.Push)
            }
        }
    }
}
