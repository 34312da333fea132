/*
 * Stores one composable block, `lambda-1`. It lays out the replace card with both callbacks empty
 * inside a full-width column that is filled with the surface colour, scrolls vertically, and is
 * padded and spaced by the Dimens values.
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

// Sample content showing the replace card with no-op callbacks.
object ComposableSingletonsReplaceMessageCard {

    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        val scrollState = rememberScrollState()
        val appColors = MaterialTheme.colorScheme
        // The background is applied before the padding, so the colour also covers the padded edge.
        // The scroll is applied before the padding, so the padding scrolls along with the card.
        Column(
            modifier = Modifier
                .background(appColors.surface, RectangleShape)
                .fillMaxWidth(1f)
                .verticalScroll(scrollState)
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments are positional, so the two empty lambdas fill the card's first two
            // parameters in declaration order.
            ReplaceMessageCard({}, {}, Modifier.fillMaxWidth(1f))
        }
    }
}
