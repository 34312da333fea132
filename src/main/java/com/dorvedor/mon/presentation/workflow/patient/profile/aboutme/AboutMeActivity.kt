/*
 * Shows the About me fragment and turns view model events into navigation. The e-mail and password
 * events push their activities, and every other event is ignored here. The profile is reloaded
 * from the network on every resume, so changes made on the pushed screens show on return.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.SharedViewModel
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.patient.profile.changeemail.ChangeEmailActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.changepassword.ChangePasswordActivity
import com.dorvedor.mon.utils.Transition

/** The profile's "About me" screen ([AboutMeFragment], with its own top bar); it opens the change of e-mail and of password. */
class AboutMeActivity : BaseActivity() {
    private val viewModel: AboutMeViewModel by viewModels { AboutMeViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        toolbar?.visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fragment_container_view, AboutMeFragment()) }
        }
        // The activity is the lifecycle owner, so events are delivered only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.getEvent().observe(this) { event ->
            when (event) {
                SharedViewModel.Event.CHANGE_EMAIL -> push(Intent(this, ChangeEmailActivity::class.java), Transition.Push)
                SharedViewModel.Event.CHANGE_PASSWORD -> push(Intent(this, ChangePasswordActivity::class.java), Transition.Push)
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the screen, including coming back from
        // ChangeEmailActivity or ChangePasswordActivity.
        viewModel.loadProfileInformation(CachePolicy.NetworkFirst)
    }
}
