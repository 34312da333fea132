/*
 * Renders the equipment-care information page: a secondary toolbar over a scrolling column that
 * shows a markdown notice, a lifespan animation, three illustrated detail rows and a countdown
 * note, in that order. The screen keeps no state of its own. Both back paths and every markdown
 * link tap go straight to the caller's callbacks, and the preview wraps the screen in the app
 * theme.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.Detail
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentCountdownNote
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.HealthLifespanAnimation
import markdown.MarkdownText
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.toTextStyle
import toolbar.AppToolbar
import variants.DefaultEquipmentVariant

@Composable
fun AboutEquipmentCareScreen(
onBackPress: () -> Unit,
onMarkDownLinkTapped: (String) -> Unit
) {

    // Sends the system back gesture to the same onBackPress callback the toolbar arrow uses, so
    // both ways out behave the same.
    BackHandler { onBackPress() }
    Scaffold(
        topBar = {
            AppToolbar(
                type = ToolbarType.SECONDARY,
                titleRes = R.string.about_equipment_care_title,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = onBackPress
            )
        }
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The Scaffold's inner padding is applied inside the scrolling Surface, not to it, so
            // it scrolls with the content while the first item still starts clear of the toolbar;
            // contentPadding then insets every side, and spacedBy puts that same gap between each
            // child.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(Dimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)
            ) {
                // A tapped link's string is passed unchanged to onMarkDownLinkTapped, and the
                // links themselves come from the notice's string resource.
                MarkdownText(
                    markdown = stringResource(R.string.about_equipment_care_notice),
                    onLinkClicked = { onMarkDownLinkTapped(it) },
                    style = AppTheme.typography.body.toTextStyle()
                )
                HealthLifespanAnimation()
                // Each Detail pairs one drawable with one string resource; these three rows are
                // fixed in code, not built from data.
                Detail(
                    imageRes = R.drawable.illustration_no_swelling_face,
                    descText = stringResource(R.string.your_equip_details_title),
                )
                Detail(
                    imageRes = R.drawable.illustration_care_second_equipment,
                    descText = stringResource(R.string.about_equipment_providence),
                )
                Detail(
                    imageRes = R.drawable.illustration_clean_spade,
                    descText = stringResource(R.string.about_equipment_care_clean)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The note gets top padding on top of the column's spacedBy gap, which sets the
                // last item further apart.
                EquipmentCountdownNote(modifier = Modifier.padding(top = Dimens.sectionSpacing))
            }
        }
    }
}

@Composable
private fun AboutEquipmentStatusScreenPreview(
    variant: EquipmentVariant?
) {
    // Falls back to the default variant when no variant is supplied
    AppTheme(
        variant = variant ?: DefaultEquipmentVariant,
    ){
        // Both callbacks are empty, so back and link taps do nothing in the preview.
        AboutEquipmentCareScreen(
            onBackPress = { },
            onMarkDownLinkTapped = {}
        )
    }
}
