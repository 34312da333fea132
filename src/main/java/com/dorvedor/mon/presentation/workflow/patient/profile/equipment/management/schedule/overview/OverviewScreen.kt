/*
 * Renders the equipment schedule overview, one scrolling screen with two tappable settings rows
 * (reorder recurrence and replacement recurrence) and an info card. It is stateless: everything
 * shown comes from InternalOverview.UiModel, and taps go out through onAction or onBackPress. The
 * caller owns the state and rebuilds the screen when it changes. Each row goes through the private
 * ScheduleItem, which lays out a heading, a clickable value row and a caption.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.messagecards.EquipmentMessageCard
import brand.MonDiagnosis
import style.appColorScheme
import style.appTypography
import theme.AppShapes
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.TextTone
import theme.iconTint
import theme.textStyle
import theme.toneTextStyle
import topbar.OverviewTopBar
import java.util.Locale

/**
 * UI tests use this tag to find the vertically scrolling Surface, for example to scroll it or
 * check that it is shown.
 */
const val OverviewScreenScrollTestTag = "OverviewScreenScrollTestTag"

@Composable
fun OverviewScreen(
    uiModel: InternalOverview.UiModel,
    onAction: (InternalOverview.Action) -> Unit,
    onBackPress: () -> Unit,
) {
    // Routes the system back gesture to the same callback as the top bar arrow, so both exits
    // behave alike.
    BackHandler(onBack = onBackPress)
    Scaffold(
        topBar = {
            OverviewTopBar(
                title = stringResource(R.string.schedule_reorder_label),
                isLoading = uiModel.isLoading,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onBack = onBackPress,
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onSurface
            )
        },
        content = {
            val scroll = rememberScrollState()
            Surface(
                modifier = Modifier.testTag(OverviewScreenScrollTestTag).fillMaxSize().verticalScroll(scroll),
                color = MaterialTheme.colorScheme.background,

                ) {
                // Scaffold's inner padding is applied here, inside the scrolling Surface, so the
                // content clears the top bar but still scrolls under it.
                Column(
                    modifier = Modifier.padding(it).padding(Dimens.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null day count means reordering never recurs and shows the fixed "never"
                    // text. Otherwise the count fills the format argument, for example 30 goes
                    // into schedule_reorder_description.
                    val reorderDescription: String = when (val days = uiModel.reorderRecurrenceDays) {
                        null -> stringResource(R.string.reorder_schedulesettings_never)
                        else -> stringResource(R.string.schedule_reorder_description, days)
                    }
                    ScheduleItem(
                        heading = stringResource(R.string.reorder_schedule_heading),
                        label = stringResource(R.string.reorder_schedule_description_label),
                        value = reorderDescription,
                        description = stringResource(R.string.reorder_schedule_overview_content),
                        onClick = { onAction(InternalOverview.Action.Reorder) }
                    )
                    // Exhaustive over both enum values, so adding a recurrence kind will not
                    // compile until it gets a label here.
                    val replacementLabelValue = when (uiModel.replacementRecurrence) {
                        InternalOverview.UiModel.ReplacementRecurrence.DEFAULT -> stringResource(R.string.schedule_menu_replacement_limited_content)
                        InternalOverview.UiModel.ReplacementRecurrence.CUSTOM -> stringResource(R.string.schedule_menu_replacement_custom_content)
                    }
                    ScheduleItem(
                        heading = stringResource(R.string.schedule_menu_replacement_label),
                        label = stringResource(R.string.reorder_schedule_replacements_description_label),
                        value = replacementLabelValue,
                        description = stringResource(R.string.reorder_schedule_description),
                        onClick = { onAction(InternalOverview.Action.Replacement) },
                    )
                    // Static info card with no action. Its icon tint follows the theme's onSurface
                    // colour.
                    EquipmentMessageCard(
                        type = EquipmentMessageCard.Type.Info,
                        headerText = stringResource(id = R.string.resupply_schedule_info_title),
                        bodyText = stringResource(id = R.string.resupply_schedule_info_content),
                        headerIcon = EquipmentMessageCard.HeaderIcon(resId = R.drawable.icon_ui_info, tint = MaterialTheme.colorScheme.onSurface)
                    )
                }
            }
        }
    )
}

/**
 * Renders the screen for a given theme variant with a fixed sample model: not loading, 30 reorder
 * days, default replacement, and no-op callbacks.
 */
@Composable
private fun OverviewScreenPreview(variant: EquipmentVariant?) {
    // A null variant falls back to MonDiagnosis, so the preview always has a theme.
    AppTheme(variant = variant ?: MonDiagnosis) {
        OverviewScreen(
            uiModel = InternalOverview.UiModel(
                isLoading = false,
                reorderRecurrenceDays = 30,
                replacementRecurrence = InternalOverview.UiModel.ReplacementRecurrence.DEFAULT
            ),
            onAction = { },
            onBackPress = { },
        )
    }
}

/**
 * Emits four siblings straight into the caller's Column: an uppercased caption heading, a
 * clickable row with label, value and arrow, and a caption description. They are not wrapped in a
 * container of their own.
 */
@Composable
private fun ScheduleItem(heading: String, label: String, value: String, description: String, onClick: () -> Unit) {
    // Needed to convert the body text's sp font size into dp for the arrow icon below.
    val density = LocalDensity.current
    //header
    Text(
        modifier = Modifier.padding(start = Dimens.large, top = 0.dp, end = Dimens.large, bottom = Dimens.small),
        text = heading.uppercase(Locale.getDefault()), style = appTypography().caption.textStyle(),
    )
    // The clip comes before clickable so the press ripple stays inside the rounded shape. The
    // padding comes after background so the surface colour covers the padded area too.
    Row(modifier = Modifier
        .clip(AppShapes.small)
        .clickable(onClick = onClick)
        .background(appColorScheme().surface, AppShapes.small)
        .padding(horizontal = Dimens.large, vertical = Dimens.large)
        .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Only this child has a weight, so Row gives it all the width left after measuring the
        // value text and the icon. The 0.05f fraction makes no difference when it is the only
        // weighted child.
        Text(
            modifier = Modifier.weight(0.05f),
            text = label, style = appTypography().body.textStyle(),
        )
        // Unweighted, so it keeps its natural width. The disabled tone sets the current value
        // apart from the label in colour.
        Text(
            modifier = Modifier.padding(horizontal = Dimens.medium),
            text = value, textAlign = TextAlign.End, style = appTypography().body.toneTextStyle(TextTone.DISABLED),
        )
        Icon(
            painter = painterResource(id = R.drawable.icon_ui_arrow_right),
            tint = iconTint(),
            contentDescription = null,
            // icon is sized to match the body text
            modifier = Modifier.size(with(density) { appTypography().body.fontSize.toDp() })
        )

    }
    // The extra-large bottom padding separates this item from whatever follows in the parent
    // Column.
    Text(
        modifier = Modifier.padding(start = Dimens.large, top = Dimens.small, end = Dimens.large, bottom = Dimens.extraLarge),
        text = description, style = appTypography().caption.textStyle()
    )

}
