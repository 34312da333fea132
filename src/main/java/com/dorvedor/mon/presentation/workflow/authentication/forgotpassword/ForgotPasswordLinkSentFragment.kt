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
import com.dorvedor.mon.data.controller.DefaultAnalyticsParams
import com.dorvedor.mon.presentation.ui.base.FragmentContextHelper
import com.dorvedor.mon.presentation.ui.base.ScreenViewModel
import com.dorvedor.mon.presentation.ui.base.ViewBindingHolder
import databinding.FragmentForgotPasswordLinkSentBinding
import viewlookup.ViewLookup

class ForgotPasswordLinkSentFragment : Fragment() {

    val binding = ViewBindingHolder<FragmentForgotPasswordLinkSentBinding>()

    // Uses the host activity's store when attached, otherwise the fragment's own
    private val viewModel: ScreenViewModel by createViewModelLazy(
        ScreenViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { ScreenViewModel.Companion.factory }
    )

    private fun createBinding(inflater: LayoutInflater): FragmentForgotPasswordLinkSentBinding {
        val inflated = inflater.inflate(R.layout.fragment_forgot_password_link_sent, null, false)
        // Only the image is checked; the binding keeps just the root.
        if (ViewLookup.findChildViewById(inflated, R.id.forgot_password_image) as ImageView? == null) {
            val resourceName = inflated.resources.getResourceName(R.id.forgot_password_image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return FragmentForgotPasswordLinkSentBinding(
            inflated as ConstraintLayout
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val linkSentBinding = createBinding(inflater)
        binding.attachBinding(
            linkSentBinding,
            this,
            ForgotPasswordLinkSentFragment::class.simpleName
        )
        // The view is returned from the local binding rather than read back from the holder.
        return linkSentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen name is logged on every resume, but only while an active context exists.
        if (FragmentContextHelper.activeContext(this) != null) {
            viewModel.logScreenName(this, DefaultAnalyticsParams.params)
        }
    }

}
