/*
 * Hosts the reset-countdown screen. It gets ResetCountdownViewModel from that view model's
 * Factory, closes itself when the view model emits the Finish effect, and renders
 * ResetCountdownRoute with user events sent back to the view model's onEvent.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.management.resetcountdown

import android.os.Bundle
import androidx.activity.viewModels
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import unnamed.BaseViewModel
import unnamed.observeResult
import unnamed.setCustomContent

class ResetCountdownActivity : BaseActivity() {

    val viewModel: ResetCountdownViewModel by viewModels { ResetCountdownViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The effect observer is set up before the content. This lambda acts only on Finish and
        // ignores every other effect.
        observeResult(viewModel.effect) { effect ->
            if (effect == ResetCountdownEffect.Finish) {
                finish()
            }
        }

        setCustomContent {
            ResetCountdownRoute(viewModel, onEvent = viewModel::onEvent)
        }
    }

    /**
     * Gives BaseActivity the same lazily created view model that the screen uses.
     */
    override fun provideViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun initView() {
    }
}
