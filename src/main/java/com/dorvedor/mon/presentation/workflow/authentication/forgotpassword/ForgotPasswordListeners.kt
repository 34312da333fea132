/*
 * Wires the reset form to the view model. The click listener reads the typed e-mail and asks for a
 * link. The observer reacts to the navigation events, either by marking the e-mail field with an
 * error or by swapping in the link-sent confirmation.
 */
package com.dorvedor.mon.presentation.workflow.authentication.forgotpassword

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mon.R

/** The send button: the e-mail typed goes to the activity's [ForgotPasswordViewModel]. */
class ForgotPasswordClickListener(private val fragment: ForgotPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing when the fragment's view binding is gone, for example after its view was
        // destroyed.
        val binding = fragment.binding.binding ?: return
        fragment.email = binding.emailValue.text?.toString().orEmpty()
        // Looked up in the activity's store, so this is the same instance the activity observes
        // for its loading and failure views.
        ViewModelProvider(fragment.requireActivity())[ForgotPasswordViewModel::class.java].sendResetLink(fragment.email)
    }
}

/** Shows a refused e-mail on its field, and the link-sent confirmation in [fragment]'s place once the link went out. */
class ForgotPasswordObserver(private val fragment: Fragment, private val target: ForgotPasswordFragment) : Observer<ForgotPasswordEvent.Type> {
    override fun onChanged(value: ForgotPasswordEvent.Type) {
        when (value) {
            ForgotPasswordEvent.Type.VALIDATE_FORGOT_PASSWORD ->
                target.binding.binding?.emailValue?.error = fragment.getString(R.string.forgot_password_error_email)
            ForgotPasswordEvent.Type.COMPLETE_FORGOT_PASSWORD ->
                fragment.parentFragmentManager.beginTransaction()
                    .replace(fragment.id, ForgotPasswordLinkSentFragment())
                    .commit()
        }
    }
}
