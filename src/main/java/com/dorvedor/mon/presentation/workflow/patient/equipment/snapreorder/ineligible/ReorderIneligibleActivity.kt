/*
 * Hosts the reorder-ineligible screen; its view model comes from the Factory and is also returned
 * as screenViewModel, and the Compose content receives the activity itself.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.ineligible

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dorvedor.mon.presentation.ui.base.BaseActivity

class ReorderIneligibleActivity : BaseActivity() {
    override fun screenViewModel(): ReorderIneligibleViewModel {
        return viewModel
    }

    /**
     * Created lazily on first access, so the content and collectors all see this one instance.
     */
    internal val viewModel: ReorderIneligibleViewModel by viewModels { ReorderIneligibleViewModel.Factory }

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ReorderIneligibleContent(this)
        }
    }
}
