/*
 * Hosts MyNotificationsFragment in the dashboard layout with the toolbar hidden, and closes when
 * the view model sends Finish. Every value of the view model's event shows the same long Toast.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted

/** The settings' notification preferences ([MyNotificationsFragment], with its own top bar). */
class MyNotificationsActivity : BaseActivity() {
    private val viewModel: MyNotificationsViewModel by viewModels { MyNotificationsViewModel.Factory }

    /**
     * The fragment is added only on first creation; after recreation the fragment manager restores
     * it, so no second copy is stacked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        toolbar?.visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, MyNotificationsFragment.newInstance()) }
        }
        // The collection runs while started; navigation events other than Finish are ignored.
        collectWhenStarted(viewModel.navigationEvent) { event ->
            if (event == MyNotificationsViewModel.NavigationEvent.Finish) onHandleBackPress()
        }
        // Each SYSTEM_NOTIFICATIONS_DISABLED_* event: a push option was turned on while the system blocks the app's notifications.
        viewModel.event.observe(this) { Toast.makeText(this, R.string.notifications_system_disabled, Toast.LENGTH_LONG).show() }
    }
}
