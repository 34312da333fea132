package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import androidx.compose.runtime.Composable

/**
 * ContactSupportSuccessScreen with default arguments and a no-op action.
 */
internal val contactSupportSuccessContent: @Composable () -> Unit = {
    ContactSupportSuccessScreen {}
}
