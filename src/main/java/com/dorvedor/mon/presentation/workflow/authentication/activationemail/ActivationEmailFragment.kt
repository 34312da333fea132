/*
 * Builds the activation-email screen. The view is inflated, and inside the initBinding block the
 * view model is fetched, the e-mail argument is stored and shown, and click handlers are attached
 * to the icon, the primary button, the footer link and a span in the body text. Each listener gets
 * this fragment plus an integer code. onResume later logs the screen name through the same view
 * model.
 */
package com.dorvedor.mon.presentation.workflow.authentication.activationemail

import activation.ActivationClickListener
import activation.LinkClickListener

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dorvedor.mon.adapter.tools.BrowserLauncher
import com.dorvedor.mon.data.controller.DefaultAnalyticsParams
import com.dorvedor.mon.presentation.ui.base.FragmentContextHelper
import com.dorvedor.mon.presentation.ui.base.ViewBindingHolder

import common.FragmentActionListener

import databinding.FragmentActivationEmailBinding

import di.ViewModels

import movement.MovementHelper

import navigation.NavigationCommand

import spans.SpanHelper

class ActivationEmailFragment : Fragment() {
    /**
     * Null until onCreateView runs. onResume uses a safe call, so nothing is logged while it is
     * still null.
     */
    var viewModel: ActivationEmailViewModel? = null

    val bindingHolder = ViewBindingHolder<FragmentActivationEmailBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentActivationEmailBinding.inflate(inflater)
        // The setup block runs with the binding as receiver, so emailText, iconImage, bodyText and
        // the other bare view names below are binding properties.
        return bindingHolder.initBinding(viewBinding, this, ActivationEmailFragment::class.simpleName) {
            viewModel = ViewModels.get(requireActivity(), ActivationEmailViewModel::class.java) as ActivationEmailViewModel
            // With no argument, the view model keeps its current e-mail, and the text view is
            // given null.
            val email = arguments?.getString("com.dorvedor.mon.ui.signin.email")
            if (email != null) {
                viewModel?.email = email
            }
            emailText.text = email
            iconImage.also {
                it.setColorFilter(ContextCompat.getColor(it.context, 2131099694))
                it.setOnClickListener(ActivationClickListener(this@ActivationEmailFragment, 0))
            }
            primaryButton.setOnClickListener(FragmentActionListener(this@ActivationEmailFragment, 1))
            // The footer link is attached only when a context is available. Otherwise the footer
            // keeps its inflated text.
            val context = FragmentContextHelper.contextOf(this@ActivationEmailFragment)
            if (context != null) {
                val linker = BrowserLauncher.linker(
                    context,
                    null,
                    onLinkClick = NavigationCommand(3, this@ActivationEmailFragment)
                )
                linker.link(footerText, getString(2131951675))
            }
            val textView = bodyText
            val textContext = textView.context
            val string: String = textView.text.toString()
            val spannable = SpannableString(string)
            // Creates the MovementHelper instance on first use, and reuses that same instance
            // afterwards.
            if (MovementHelper.instance == null) {
                MovementHelper.instance = MovementHelper()
            }
            textView.movementMethod = MovementHelper.instance
            textView.isFocusable = false
            textView.isClickable = false
            textView.isLongClickable = false
            val listener = LinkClickListener(this@ActivationEmailFragment, 0)
            val linkText = textContext.getString(2131951671)
            // Example: body "Tap resend to try again" with link text "resend" gives start 4 and
            // end 10. A link text that is missing from the body gives start -1, so no span is set.
            // A one-character link text also fails the end > start + 1 check.
            val start = string.indexOf(linkText)
            val end = linkText.length + start
            // Only span the link text when it occurs in the body text
            val range = if (start >= 0 && end > start + 1) intArrayOf(start, end) else null
            if (range != null) {
                spannable.setSpan(SpanHelper(listener), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannable
                textView.text.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is logged only while the fragment is attached to an activity.
        if (activity != null) {
            viewModel?.logScreenName(this, DefaultAnalyticsParams.params)
        }
    }
}
