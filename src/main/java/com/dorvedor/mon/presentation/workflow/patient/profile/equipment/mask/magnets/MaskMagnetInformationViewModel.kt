/*
 * Wraps analytics logging for the magnet information screen on top of BaseViewModel, which it
 * registers with four shared ids. The default argument with @JvmOverloads gives Java callers a
 * no-argument constructor that uses the application's component.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract

class MaskMagnetInformationViewModel @JvmOverloads constructor(
    appComponent: AppComponent = RMONApplication.appComponent()
) : BaseViewModel<ScreenContract>(
    ScreenContract::class.java,
    appComponent,
    SharedId.GET_EQUIPMENT,
    SharedId.SERVER_NOTIFICATION,
    SharedId.ANALYTICS,
    SharedId.LOGGED_OUT,
) {

    fun logMaskMagnetClickLearnMore() {
        // Called by the activity when the screen is opened without a transition type.
        logEvent(AnalyticsEvent.MASK_MAGNET_LEARN_MORE_CLICKED)
    }

    fun logShowMaskMagnetInformationEvent() {
        logEvent(AnalyticsEvent.EXTERNAL_URL_CLICKED)
    }
}
