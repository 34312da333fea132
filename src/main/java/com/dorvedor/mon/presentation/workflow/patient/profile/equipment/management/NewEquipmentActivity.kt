/*
 * Hosts the new-equipment step: it shows NewEquipmentScreen for the view model's equipment type,
 * turns the Continue and Cancel taps into view-model actions, and reacts to the events the view
 * model emits. Handling an event either closes this screen or opens the machine or mask update
 * screen with a push transition and finishes this one.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.device.SelectDeviceActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentViewModel.Action
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentViewModel.Event
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateActivity
import com.dorvedor.mon.utils.Transition
import flows.collect
import navigation.launch
import systemui.BarStyle
import systemui.SystemUi
import theme.AppTheme

class NewEquipmentActivity : BaseActivity() {
    /**
     * Built through the view model's own Factory rather than the default provider.
     */
    private val viewModel by viewModels<NewEquipmentViewModel>(factoryProducer = {
        NewEquipmentViewModel.Factory
    })
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // All navigation is driven from these events; the composable only sends actions.
        collect(viewModel.eventsFlow, ::handleEvent)
        
        setContent {
            AppTheme {
                SystemUi(BarStyle.TRANSPARENT)
                
                NewEquipmentScreen(
                    viewModel.equipmentType,
                    { viewModel.onAction(Action.Continue) },
                    { viewModel.onAction(Action.Cancel) }
                )
            }
        }
    }
    
    private fun handleEvent(event: Event) {
        when (event) {
            Event.Finish -> finish()
            Event.UpdateMachine -> launchActivity(SelectDeviceActivity::class.java)
            Event.UpdateMask -> launchActivity(MaskUpdateActivity::class.java)
        }
    }
    
    private fun launchActivity(clazz: Class<*>) {
        launch(
            Intent(this, clazz),
            Transition.Push
        )
        // Finishing right after the launch takes this screen off the back stack, so going back
        // from the update screen skips it.
        finish()
    }

    override fun remakeServerCall() = Unit
    override val baseViewModel get() = viewModel
}
