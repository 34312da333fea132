/*
 * Shows the equipment care splash as a Compose screen inside the equipment theme, with transparent
 * system bars. onCreate runs the base setup, then applies the open transition, then sets the
 * content. The screen's close callback calls finish, which applies the close transition. The view
 * model comes from its companion Factory and reaches the base class through baseViewModel.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import design.LocalEquipmentVariant
import systembars.SystemBarsEffect
import theme.EquipmentActivityTheme
import transition.overrideCloseTransition
import transition.overrideOpenTransition

@SuppressLint("CustomSplashScreen")
class EquipmentCareSplashActivity : BaseActivity() {

    private val viewModel: EquipmentCareSplashViewModel by viewModels { EquipmentCareSplashViewModel.Factory }

    override val baseViewModel: BaseViewModel<*>
        get() = viewModel

    /**
     * Left empty because neither this activity nor its view model makes a server call that could
     * be repeated.
     */
    override fun remakeServerCall() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideOpenTransition(this, 2130772026, 2130772016)
        setContent {
            EquipmentActivityTheme {
                val variant = LocalEquipmentVariant.current
                SystemBarsEffect(variant, Color.Transparent)
                EquipmentSplashScreen(onCloseTapped = ::finish)
            }
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so every exit through finish, including the close button,
        // gets this transition.
        overrideCloseTransition(this, 2130772016, 2130772021)
    }
}
