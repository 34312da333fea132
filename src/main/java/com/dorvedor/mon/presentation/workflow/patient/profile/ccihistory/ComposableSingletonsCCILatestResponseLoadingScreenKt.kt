/*
 * Holds one composable that fills its space, insets by the given padding and paints the theme
 * background; since background comes after padding, the inset margin stays unpainted.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import E.k_2
import Z.LocalAppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/**
 * As an object field, the lambda is a single instance that every caller shares.
 */
object `ComposableSingletons$CCILatestResponseLoadingScreenKt` {
    // Scaffold content: fills the inner area with the theme background.
    internal var lambda_1: @Composable (PaddingValues) -> Unit = { innerPadding ->
        k_2.a(
            Modifier.fillMaxSize()
                .padding(innerPadding)
                .background(LocalAppColors.current.background, RectangleShape)
        )
    }
}
