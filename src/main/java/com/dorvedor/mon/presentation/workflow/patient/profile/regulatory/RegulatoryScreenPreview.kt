package com.dorvedor.mon.presentation.workflow.patient.profile.regulatory

import androidx.compose.runtime.Composable

@Composable
private fun RegulatoryScreenPreview(
    ) {
    // Uses the real item list with a no-op back handler.
    RegulatoryScreen(
        regulatoryItems = getRegulatoryItems(),
        onBackPressed = {}
    )
}
