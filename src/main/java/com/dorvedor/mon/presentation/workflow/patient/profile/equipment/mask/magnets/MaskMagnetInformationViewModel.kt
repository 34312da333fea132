package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets

import Nb.AppComponent
import Rb.BaseViewModel
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ScreenContract

class MaskMagnetInformationViewModel @JvmOverloads constructor(
    appComponent: AppComponent = RMONApplication.AppComponentProvider.provide()
) : BaseViewModel<ScreenContract>(
    ScreenContract::class.java,
    appComponent,
    arrayOf(
        SharedId.GET_EQUIPMENT,
        SharedId.SERVER_NOTIFICATION,
        SharedId.POLICY_ACCEPTANCE,
        SharedId.APP_DEPRECATION,
        SharedId.DATA_SYNC,
        SharedId.ONBOARDING
    ) + arrayOf(
        SharedId.ANALYTICS,
        SharedId.COOKIE_CONSENT,
        SharedId.LOGGED_OUT,
        SharedId.ROOT_DETECTION,
        SharedId.APP_DEPRECATION,
        SharedId.IN_APP_UPDATE
    )
) {

    fun logMaskMagnetClickLearnMore() {
        logEvent(AnalyticsEvent.MASK_MAGNET_LEARN_MORE_CLICKED)
    }

    fun logShowMaskMagnetInformationEvent() {
        logEvent(AnalyticsEvent.EXTERNAL_URL_CLICKED)
    }
}
