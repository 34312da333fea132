/*
 * Shows the confirmation with its button disabled until the equipment request finishes, passes
 * clicks to the view model, and closes with RESULT_OK on the view model's event.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.confirmation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mon.databinding.ActivityConnectConfirmationBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.myair.apac.R
import kotlinx.coroutines.launch

/**
 * The paired machine's confirmation. The patient's equipment is read first, so that confirming
 * knows whether a mask is missing; confirming records the pairing and ends the flow (RESULT_OK).
 */
class ConnectConfirmationActivity : BaseActivity() {
    private val viewModel: ConnectConfirmationViewModel by viewModels { ConnectConfirmationViewModel.factory }
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConnectConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle(R.string.select_device_title)
        // Kept disabled so that a click cannot come before the equipment request returns.
        binding.connectConfirmationButton.isEnabled = false
        binding.connectConfirmationButton.setOnClickListener { viewModel.onConfirmClicked() }
        // Runs in the activity's lifecycle scope, so leaving the screen cancels the request.
        lifecycleScope.launch {
            viewModel.appComponent.getEquipmentSharedRepository().requestEquipment()
            binding.connectConfirmationButton.isEnabled = true
        }
        // Any value on the event ends the screen the same way.
        viewModel.eventChannel.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
