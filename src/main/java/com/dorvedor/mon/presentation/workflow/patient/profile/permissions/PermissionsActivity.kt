/*
 * Hosts PermissionsFragment in the dashboard layout with the toolbar hidden, adding it only on
 * first creation so that a recreated activity keeps the restored fragment, and closes when the
 * view model sends finishEvent.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.permissions

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted

/** The settings' "Permissions" ([PermissionsFragment], with its own top bar). */
class PermissionsActivity : BaseActivity() {
    private val viewModel: PermissionsViewModel by viewModels { PermissionsViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        toolbar?.visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, PermissionsFragment.newInstance()) }
        }
        // Any emission finishes the screen, whatever its value.
        collectWhenStarted(viewModel.finishEvent) { onHandleBackPress() }
    }
}
