/*
 * Draws a placeholder version of the equipment screen while its data loads: a scaffold with the
 * equipment title in the toolbar, and a lazy column with one shimmering header bar followed by
 * three shimmering card blocks. Each placeholder is an empty Spacer that is clipped to rounded
 * corners before the shimmer modifier is applied, so the shimmer is drawn only inside the rounded
 * shape. The scaffold carries a public test tag so UI tests can detect the loading state.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import theme.DefaultPreview as DorvedorPreview
import theme.Dimens
import theme.Toolbar
import theme.headerHeight
import theme.shimmerEffect
import theme.AppTheme

/**
 * Public so that UI tests can find the loading screen by this tag, which is set on the Scaffold
 * root.
 */
const val EquipmentScreenLoadingTestTag = "EquipmentScreenLoadingTestTag"
private val DefaultCardHeight = 250.dp
/**
 * Number of shimmering card placeholders drawn under the header.
 */
private const val DefaultPlaceholderListSize = 3

@Composable
fun EquipmentLoadingScreen() {
    Scaffold(
        modifier = Modifier.testTag(EquipmentScreenLoadingTestTag),
        topBar = {
            Toolbar(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.workflow_equipment_title
            )
        },
        content = { innerPadding ->
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = Dimens.horizontalPadding)
            ) {
                item {
                    Header()
                }
                // Three items, as set by DefaultPlaceholderListSize, each drawn as the same
                // fixed-height card.
                items(DefaultPlaceholderListSize) {
                    ItemCard()
                }
            }
        })
}

@DorvedorPreview
@Composable
private fun EquipmentLoadingScreenPreview() {
    AppTheme {
        EquipmentLoadingScreen()
    }
}

@Composable
private fun Header() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar takes half the row width, and SpaceBetween with a single child leaves it at the
        // start of the row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(Dimens.headerHeight)
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .shimmerEffect()
        )
    }
}

@Composable
private fun ItemCard() {
    // The clip comes before shimmerEffect so the shimmer stays within the rounded corners of the
    // full-width card.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DefaultCardHeight)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .shimmerEffect()
    )
}
