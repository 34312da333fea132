package com.dorvedor.mon.presentation.ui.pacific.connection.confirmation

import android.os.Bundle
import androidx.activity.viewModels
import com.dorvedor.mon.databinding.ActivityConnectConfirmationBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.myair.apac.R

/**
 * The paired machine's confirmation: confirming records the pairing, and the flow ends here with
 * RESULT_OK (a missing mask is only told apart by the view model's event).
 */
class ConnectConfirmationActivity : BaseActivity() {
    private val viewModel: ConnectConfirmationViewModel by viewModels { ConnectConfirmationViewModel.factory }
    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConnectConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle(R.string.select_device_title)
        binding.connectConfirmationButton.setOnClickListener { viewModel.onConfirmClicked() }
        viewModel.eventChannel.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
