/*
 * Hosts the reorder-information page as a Compose activity that slides in when it starts and
 * slides back out when it finishes. The screen's back callback is bound to finish, so the toolbar
 * arrow and system back both run the same closing animation. A view model built from its factory
 * is handed to the base class.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import container.ActivityRoot
import systembars.SystemBarColors
import theme.LocalEquipmentVariant
import transition.ActivityTransitions
import viewmodel.BaseViewModel
import viewmodelfactory.createViewModel

@SuppressLint("CustomSplashScreen")
class ReorderInfoActivity : BaseActivity() {

    override fun finish() {
        super.finish()
        // This runs after super.finish so the back-slide animation pair is used for this closing.
        ActivityTransitions.applyFinishTransition(this, R.anim.back_left_slide_in, R.anim.back_right_slide_out)
    }

    private val viewModel: ReorderInfoViewModel by createViewModel { ReorderInfoViewModel.Factory }
    override val baseViewModel: BaseViewModel<*>
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applyStartTransition(this, R.anim.slide_up, R.anim.back_left_slide_in)

        setContent {
            ActivityRoot {
                val variant = LocalEquipmentVariant.current
                SystemBarColors(variant, Color.Transparent)
                ReorderInfoScreen(onBackPress = ::finish)
            }
        }
    }

    /**
     * There is nothing to refetch, because the screen shows only resource text and an image.
     */
    override fun remakeServerCall() {
        // no-op
    }
}
