/*
 * Draws a full-width strip of height ColorTokens.spacerHeight, filled with the theme's background
 * color. It is meant as a gap between rows of a lazy list.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import theme.ColorTokens

/**
 * The LazyItemScope receiver means this lambda can only be called inside a lazy list item block.
 */
val AboutMeScreenItem: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(ColorTokens.spacerHeight)
        .padding(horizontal = 0.dp)
        .background(MaterialTheme.colorScheme.background, shape = RectangleShape))
}
