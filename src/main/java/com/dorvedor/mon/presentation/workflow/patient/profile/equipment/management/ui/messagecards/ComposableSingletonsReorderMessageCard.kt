/*
 * Stores one composable block, `lambda-1`. It places the reorder card in a full-width column that
 * is filled with the theme's surface colour, scrolls vertically and is padded by Dimens.padding.
 * Both of the card's callbacks are empty, so the card renders but its actions do nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import theme.Dimens

// Sample content showing the reorder card with no-op callbacks.
object ComposableSingletonsReorderMessageCard {

    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        val scrollState = rememberScrollState()
        val appColors = MaterialTheme.colorScheme
        Column(
            modifier = Modifier
                .background(appColors.surface, RectangleShape)
                .fillMaxWidth(1f)
                .verticalScroll(scrollState)
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.Start
        ) {
            // The two empty lambdas and the modifier are passed by position, so they bind in the
            // order that ReorderMessageCard declares its parameters. The modifier stretches the
            // card to the column's full width.
            ReorderMessageCard(
                {},
                {},
                Modifier.fillMaxWidth(1f)
            )
        }
    }
}
