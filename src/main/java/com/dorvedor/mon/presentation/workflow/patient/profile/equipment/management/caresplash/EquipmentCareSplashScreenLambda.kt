package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash

import androidx.compose.runtime.Composable

// Splash screen content with a no-op callback.
internal val equipmentSplashScreenContent: @Composable () -> Unit = {
    EquipmentSplashScreen({})
}
