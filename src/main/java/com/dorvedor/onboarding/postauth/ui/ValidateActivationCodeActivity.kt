/*
 * Hosts the activation-code validation screen in one fragment and turns the view model's outcome
 * into an activity result. Back presses go to the view model instead of finishing the activity
 * directly. When a non-null result arrives, its status chooses OK or CANCELED, the result is
 * attached under a fixed extra key, and the activity finishes.
 */
package com.dorvedor.onboarding.postauth.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.dorvedor.onboarding.postauth.R
import com.dorvedor.onboarding.postauth.ui.fragments.validateactivationcode.ValidateActivationCodeFragment
import effects.handleEffects
import lifecycle.observe

class ValidateActivationCodeActivity : AppCompatActivity(R.layout.activity_validateactivationcode) {

    private val viewModel: ValidateActivationCodeViewModel by viewModels { ValidateActivationCodeViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        /**
         * Manually handle the back press
         */
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is enabled, so the default back behaviour does not run and the view
                // model decides what happens next.
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )

        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, ValidateActivationCodeFragment())
            }
        }

        /**
         * Observe the results emitted from the ViewModel and return them to the caller
         */
        observe(viewModel.results) { validateActivationCodeResult ->
            if (validateActivationCodeResult != null) {
                setResult(
                    when (validateActivationCodeResult.status) {
                        ValidateActivationCodeResult.Status.Success -> RESULT_OK
                        // Cancelled and Failed both map to RESULT_CANCELED, so callers must read
                        // the status from the extra to tell them apart.
                        ValidateActivationCodeResult.Status.Cancelled,
                        ValidateActivationCodeResult.Status.Failed -> RESULT_CANCELED
                    },
                    Intent().putExtra(
                        "com.dorvedor.onboarding.postauth.ui.ValidateActivationCodeContract.RESULT_KEY",
                        validateActivationCodeResult
                    )
                )
                finish()
            }
        }
    }

    /**
     * Manually handle the effects
     */
    override fun onStart() {
        super.onStart()

        handleEffects { viewModel.effects }
    }
}
