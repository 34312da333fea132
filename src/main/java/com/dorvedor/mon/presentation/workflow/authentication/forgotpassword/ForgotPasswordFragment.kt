/*
 * Builds the forgot-password screen and wires its taps to an activity-scoped
 * ForgotPasswordViewModel. onCreateView inflates the layout, checks that the required child views
 * exist, and hands the generated binding to the ViewBindingDelegate. In the delegate's callback it
 * gets the view model and attaches ForgotPasswordClickListener to the send button. It also makes
 * the fragment the country selector's click handler and observes the view model's navigation
 * through ForgotPasswordObserver. loadImage and onResume together keep the header image: the last
 * accepted URL is stored and loaded again on every resume.
 */
package com.dorvedor.mon.presentation.workflow.authentication.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.tools.ClearableEditText
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.workflow.authentication.countrylookup.CountryLookupActivity
import com.dorvedor.mon.utils.Transition
import com.squareup.picasso.Picasso
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings as ViewLookup
import com.dorvedor.mon.databinding.FragmentForgotPasswordBinding
import com.dorvedor.mon.presentation.ui.navigation.ActivityLauncher

class ForgotPasswordFragment : Fragment(), View.OnClickListener{

    private var viewModel: ForgotPasswordViewModel? = null
    private var imageUrl: String? = null
    /**
     * Ignores null or empty URLs. The URL is remembered only when the bound image view exists, so
     * a call made before the view is bound is dropped entirely and is not replayed by onResume.
     */
    fun loadImage(imageUrl: String?) {
        if (imageUrl == null || imageUrl.length == 0) return
        if (binding.binding?.imageView != null) {
            this.imageUrl = imageUrl
            // fit() scales the image to the view's measured size, and the placeholder drawable is
            // shown both while loading and when loading fails.
            Picasso.get().load(imageUrl).fit().error(R.drawable.image_placeholder)
                .placeholder(R.drawable.image_placeholder).into(binding.binding!!.imageView)
        }

    }

    override fun onClick(view: View) {
        // Only the country selector row is handled here; clicks on any other view fall through and
        // do nothing.
        when (view.id) {
            R.id.country_selector_root -> {
                val intent =
                    Intent(requireContext(), CountryLookupActivity::class.java).putExtra(
                        "COUNTRY_SELECTION_AS_MODAL_KEY", true
                    )
                // The intent extra set to true, plus the Modal transition, make the country lookup
                // open as a modal over this screen.
                ActivityLauncher.start(requireActivity(), intent, Transition.Modal)
            }
        }
    }

    val binding = ViewBindingDelegate<FragmentForgotPasswordBinding>()
    var email: String = ""

    /**
     * Inflates with no parent, then looks up each view the screen depends on. A missing view
     * throws immediately with its resource name, instead of failing later inside the generated
     * bind.
     */
    private fun createBinding(inflater: LayoutInflater): FragmentForgotPasswordBinding {
        val inflated = inflater.inflate(R.layout.fragment_forgot_password, null, false)
        val imageView = ViewLookup.findChildViewById(inflated, R.id.image_view) as ImageView?
            ?: missingView(inflated, R.id.image_view)
        val countrySelectorRoot = ViewLookup.findChildViewById(inflated, R.id.country_selector_root) as LinearLayout?
            ?: missingView(inflated, R.id.country_selector_root)
        // Required by the layout, though the binding does not keep it
        ViewLookup.findChildViewById(inflated, R.id.country_selector_title) as TextView?
            ?: missingView(inflated, R.id.country_selector_title)
        val countryButton = ViewLookup.findChildViewById(inflated, R.id.elementButtonCountrySelect) as TextView?
            ?: missingView(inflated, R.id.elementButtonCountrySelect)
        val progress = ViewLookup.findChildViewById(inflated, R.id.progress) as ProgressBar?
            ?: missingView(inflated, R.id.progress)
        val sendEmailButton = ViewLookup.findChildViewById(inflated, R.id.send_email_button) as Button?
            ?: missingView(inflated, R.id.send_email_button)
        val emailValue = ViewLookup.findChildViewById(inflated, R.id.email_value) as ClearableEditText?
            ?: missingView(inflated, R.id.email_value)
        ViewLookup.findChildViewById(inflated, R.id.email_input_layout) as TextInputLayout?
            ?: missingView(inflated, R.id.email_input_layout)
        return FragmentForgotPasswordBinding.bind(inflated)
    }

    /**
     * Returns Nothing, so it can sit on the right of an elvis operator and still let the lookup
     * type-check as non-null.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.bindView(
            createBinding(inflater),
            this,
            ForgotPasswordFragment::class.simpleName
        ) {
            // The provider is scoped to the activity, so this fragment shares its instance with
            // anything else in the same activity that asks for ForgotPasswordViewModel.
            viewModel =
                ViewModelProvider(
                    requireActivity()
                ).get(ForgotPasswordViewModel::class.java)
            it.sendEmailButton.setOnClickListener(ForgotPasswordClickListener(this@ForgotPasswordFragment))
            it.countrySelectorRoot.setOnClickListener(this@ForgotPasswordFragment)
            // Observing with viewLifecycleOwner stops navigation events once this fragment's view
            // is destroyed, and avoids stacking observers when the view is recreated.
            viewModel?.navigation?.observe(viewLifecycleOwner, ForgotPasswordObserver(this, this@ForgotPasswordFragment))
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the remembered image each time the fragment resumes, for example after its view
        // has been rebuilt.
        imageUrl?.let { loadImage(it) }
    }
}
