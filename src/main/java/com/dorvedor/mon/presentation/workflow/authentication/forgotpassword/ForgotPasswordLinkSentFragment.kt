/*
 * Shows the confirmation screen after a reset link has been sent. It inflates the layout, checks
 * for the required image, and stores the binding in a ViewBindingDelegate. On each resume it logs
 * the screen name through a lazily created BaseViewModel. That view model comes from the default
 * factory and lives in the activity's store when one is available.
 */
package com.dorvedor.mon.presentation.workflow.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.dorvedor.mon.R
import com.dorvedor.mon.databinding.FragmentForgotPasswordLinkSentBinding
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.mon.presentation.workflow.authentication.logScreenName
import androidx.viewbinding.ViewBindings as ViewLookup

class ForgotPasswordLinkSentFragment : Fragment() {

    val binding = ViewBindingDelegate<FragmentForgotPasswordLinkSentBinding>()

    // Uses the host activity's store when attached, otherwise the fragment's own
    private val viewModel: BaseViewModel<*> by createViewModelLazy(
        BaseViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { BaseViewModel.Companion.factory }
    )

    /**
     * Fails fast with a NullPointerException naming the missing resource if the layout lacks
     * forgot_password_image, before the generated bind runs.
     */
    private fun createBinding(inflater: LayoutInflater): FragmentForgotPasswordLinkSentBinding {
        val inflated = inflater.inflate(R.layout.fragment_forgot_password_link_sent, null, false)
        if (ViewLookup.findChildViewById(inflated, R.id.forgot_password_image) as ImageView? == null) {
            val resourceName = inflated.resources.getResourceName(R.id.forgot_password_image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return FragmentForgotPasswordLinkSentBinding.bind(inflated)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val linkSentBinding = createBinding(inflater)
        // The delegate keeps the binding under this fragment and its class name; the root view is
        // returned separately below.
        binding.bind(
            linkSentBinding,
            this,
            ForgotPasswordLinkSentFragment::class.simpleName
        )
        return linkSentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Screen logging is skipped while the fragment has no context. This guard also runs before
        // the lazy view model is first touched.
        if (contextOrNull() != null) {
            viewModel.logScreenName(this)
        }
    }

}
