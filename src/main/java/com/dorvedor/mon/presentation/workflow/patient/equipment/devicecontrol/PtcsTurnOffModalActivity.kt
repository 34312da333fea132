/*
 * Shows the turn-off modal as Compose content inside AppTheme; its view model comes from the
 * shared factory producer and is handed to BaseActivity as baseViewModel.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import theme.AppTheme

class PtcsTurnOffModalActivity : BaseActivity() {

    internal val viewModel: PtcsTurnOffModalViewModel by viewModels(
        factoryProducer = ptcsTurnOffModalViewModelFactoryProducer
    )

    override val baseViewModel: BaseViewModel<*>
        get() {
        return viewModel
    }

    /**
     * The empty body makes this BaseActivity hook a no-op for the modal.
     */
    override fun remakeServerCall() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                PtcsTurnOffModalContent(this@PtcsTurnOffModalActivity)
            }
        }
    }
}
