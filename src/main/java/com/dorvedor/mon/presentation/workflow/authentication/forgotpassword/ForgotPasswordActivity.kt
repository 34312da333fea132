/*
 * Hosts the reset form in the activity's container. It mirrors the shared view model's loading and
 * failure flags onto the progress and error views of the activity layout, so the fragment itself
 * does not manage them.
 */
package com.dorvedor.mon.presentation.workflow.authentication.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** Hosts the reset of a forgotten password, reached from the sign-in screen, and its link-sent confirmation. */
class ForgotPasswordActivity : BaseActivity() {
    private val viewModel: ForgotPasswordViewModel by viewModels()
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        setToolbarTitle(R.string.forgot_password_title)
        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.container, ForgotPasswordFragment()) }
        }
        // The safe call skips a view that is missing from the layout, so each observer does
        // nothing rather than crash.
        viewModel.isLoading.observe(this) { loading ->
            findViewById<View>(R.id.progress)?.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.requestFailed.observe(this) { failed ->
            findViewById<View>(R.id.request_error)?.visibility = if (failed) View.VISIBLE else View.GONE
        }
    }
}
