/*
 * Turns a two-argument callback, analytics info plus an optional control id, into a dialog
 * launched from the therapy control activity.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.controller.AnalyticsTracker
import kotlin.jvm.internal.Lambda
import com.dorvedor.mon.presentation.ui.navigation.DialogLauncher

internal class AnalyticsDialogLambda(
    private val activity: TherapyControlActivity,
    private val viewModelDelegate: Lazy<MyOptionsViewModel>,
) : Lambda<Unit>(2),
    Function2<AnalyticsTracker.AnalyticsInfo, String?, Unit> {
    override fun invoke(
        alertDialogAnalyticsInfo: AnalyticsTracker.AnalyticsInfo,
        controlId: String?,
    ) {
        // The view model is resolved from the lazy delegate only here, so the first dialog request
        // creates it if nothing has yet; a null control id is passed on unchanged.
        DialogLauncher.launch(
            activity,
            alertDialogAnalyticsInfo,
            viewModelDelegate.value,
            controlId,
        )
    }
}
