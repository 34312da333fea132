/*
 * Hosts the tutorial screen: on creation it sets Compose content that wraps TutorialContent in
 * ObserverResInit with this activity and its TutorialViewModel, and hands that same view model to
 * BaseActivity through provideViewModel.
 */
package com.dorvedor.mon.presentation.workflow.patient.tutorial

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import unnamed.BaseViewModel
import unnamed.TutorialViewModel

class TutorialActivity : BaseActivity() {

    /**
     * Created lazily by TutorialViewModelFactory on first access and kept by the activity across
     * configuration changes.
     */
    private val viewModel by viewModels<TutorialViewModel> {
        TutorialViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ObserverResInit(
            ) {
                TutorialContent(this, viewModel)
            }
        }
    }

    override fun provideViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun onInit() {
        // no-op
    }
}
