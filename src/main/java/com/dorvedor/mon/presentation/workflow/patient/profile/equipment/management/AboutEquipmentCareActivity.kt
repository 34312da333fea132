/*
 * Shows the equipment care information screen and opens the schedule screen when its markdown link
 * is tapped. A tap goes to the view model, which emits MarkDownLink on eventsFlow. handleEvent
 * receives that event and starts MyScheduleActivity. Both opening and closing use fade animations.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity
import extensions.ActivityTransitions
import extensions.launchWith
import styling.ApplyVariantStyle
import theme.AppTheme
import variant.LocalEquipmentVariant
import variant.VariantStyle
import viewmodel.BaseViewModel

class AboutEquipmentCareActivity : BaseActivity() {

    val viewModel by viewModels<AboutEquipmentCareViewModel> { AboutEquipmentCareViewModel.Factory }

    /**
     * Exposes the same view model to BaseActivity through its abstract property.
     */
    override val baseViewModel: BaseViewModel<*> get() = viewModel

    override fun remakeServerCall() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityTransitions.overrideOpenTransition(this, R.anim.screen_fade_in, R.anim.no_anim)

        // Collection is set up before the content, so link events reach handleEvent.
        launchWith(this, viewModel.eventsFlow,
            onEach = ::handleEvent)

        setContent {
            AppTheme {
                ApplyVariantStyle(LocalEquipmentVariant.current, VariantStyle.DEFAULT)
                AboutEquipmentCareScreen(
                    onBackPress = ::finish,
                    onMarkDownLinkTapped = viewModel::onMarkdownLinkClicked
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish(), so the fade-out applies to this screen's exit.
        ActivityTransitions.overrideCloseTransition(this, R.anim.no_anim, R.anim.screen_fade_out)
    }

    private fun handleEvent(event: AboutEquipmentCareViewModel.Event) {
        when (event) {
            AboutEquipmentCareViewModel.Event.MarkDownLink -> {
                startActivity(Intent(this, MyScheduleActivity::class.java))
                // The transition is set after startActivity, so it affects the launch just
                // requested.
                ActivityTransitions.overrideOpenTransition(this, R.anim.screen_fade_in, R.anim.no_anim)
            }
        }
    }
}
