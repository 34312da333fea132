/*
 * Holds two stored composable blocks that each show one equipment intro card with every callback
 * left empty, so the card renders but its buttons do nothing. Both place the card inside the same
 * column: full width, filled with the theme's surface colour, scrolling vertically, padded by
 * Dimens.padding and spaced by Dimens.spacing. `lambda-1` shows the card with a title resource and
 * both actions, while `lambda-2` shows the secondary card, which takes only the decline action.
 * Because the column setup is written out twice, a change to it must be made in both blocks.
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
import com.dorvedor.mon.R
import theme.Dimens

// Sample content showing the intro cards with no-op callbacks.
object ComposableSingletonsEquipmentIntroMessageCard {

    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        val scrollState = rememberScrollState()
        val appColors = MaterialTheme.colorScheme
        // The modifier order matters: the background comes before the padding, so the surface
        // colour also fills the padded border. The scroll comes before the padding, so the padding
        // moves with the content instead of staying fixed.
        Column(
            modifier = Modifier
                .background(appColors.surface, RectangleShape)
                .fillMaxWidth(1f)
                .verticalScroll(scrollState)
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.Start
        ) {
            EquipmentIntroMessageCard(
                titleRes = R.string.equipment_intro_message_card_title_test,
                onNoThanks = {},
                onConnectDevice = {},
                modifier = Modifier.fillMaxWidth(1f)
            )
        }
    }

    internal val `lambda-2`: @Composable () -> Unit = @Composable {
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
            // The secondary card takes no connect callback and no title, so only the decline
            // action is wired here.
            EquipmentIntroSecondaryMessageCard(
                onNoThanks = {},
                modifier = Modifier.fillMaxWidth(1f)
            )
        }
    }
}
