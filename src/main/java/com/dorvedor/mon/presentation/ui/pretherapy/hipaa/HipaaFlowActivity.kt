/*
 * Forwards to the post-sign-in activity and closes at once, leaving nothing of its own on screen.
 */
package com.dorvedor.mon.presentation.ui.pretherapy.hipaa

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthActivity
import com.dorvedor.onboarding.postauth.ui.PostAuthViewModel

/** The pre-therapy patient's HIPAA flow (the dashboard's PreTherapyToTherapy action): the post-sign-in steps from the HIPAA pitch on. */
class HipaaFlowActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All extras of this intent go along, plus the step to start from.
        startActivity(Intent(this, PostAuthActivity::class.java).putExtras(intent).putExtra("postauth_step", PostAuthViewModel.Step.HipaaPitch))
        finish()
    }
}
