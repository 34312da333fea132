/*
 * Holds three fixed composable lambdas for the equipment loading screen. The first draws a
 * full-width primary toolbar. The second lays out grey placeholder content inside the padding it
 * is given. The third renders EquipmentLoadingScreen with no arguments. Each property is created
 * once with its object, so every read returns the same lambda instance.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import loading.loadingPlaceholder
import theme.Dimens
import toolbar.Toolbar

object ComposableSingletonsEquipmentLoadingScreenKt {

    internal val lambda1: @Composable () -> Unit = {
        Toolbar(modifier = Modifier.fillMaxWidth(1.0f), titleRes = 2131952495, toolbarType = ToolbarType.PRIMARY)
    }

    /**
     * The received innerPadding is applied before the screen and content padding, so the two
     * insets add up instead of replacing each other.
     */
    internal val lambda2: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Surface(modifier = Modifier.fillMaxSize()) {
            // spacedBy puts Dimens.itemSpacing between every pair of children, so the five blocks
            // and the closing bar get equal gaps without spacers of their own.
            Column(modifier = Modifier.padding(paddingValues = innerPadding).padding(horizontal = Dimens.screenPadding, vertical = Dimens.contentPadding), verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing), horizontalAlignment = Alignment.Start) {
                // The order header, card, header, card, card gives two header-led groups, the
                // first with one card and the second with two.
                Header()
                ItemCard()
                Header()
                ItemCard()
                ItemCard()
                // Shorter rounded placeholder line below the cards
                Box(modifier = Modifier.fillMaxWidth(0.6f).height(Dimens.placeholderHeight).clip(RoundedCornerShape(Dimens.cornerRadius)).loadingPlaceholder())
            }
        }
    }

    /**
     * Takes no parameters and passes none, so EquipmentLoadingScreen runs with whatever defaults
     * it declares.
     */
    internal val lambda3: @Composable () -> Unit = {
        EquipmentLoadingScreen()
    }
}
