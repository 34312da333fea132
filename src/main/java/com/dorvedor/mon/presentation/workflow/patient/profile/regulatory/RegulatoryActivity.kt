package com.dorvedor.mon.presentation.workflow.patient.profile.regulatory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp.GroupedRowItem
import icon.IconConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.ThemeColors

/**
 * Must be composable because stringResource is only readable during composition. The list is
 * rebuilt on each recomposition. Items keep the order added here, and the immutable copy stops
 * callers from reordering them.
 */
@Composable
fun getRegulatoryItems(): ImmutableList<GroupedRowItem> = buildList {
    // This is the only item that passes a tint to its icon.
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.intended_use),
            leadingIcon = IconConfig(null, res = R.drawable.ic_document, tint = ThemeColors.content.secondary),
        )
    )
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.product_labelling),
            detachedChevronVisible = true
        )
    )
    // This is the only item with both a leading and a right icon.
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.disclaimer_and_limitations),
            leadingIcon = IconConfig(null, res = R.drawable.ic_clipboard),
            rightIcon = IconConfig(null, res = R.drawable.ic_arrow_right),
        )
    )
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.cms_recording_privacy_header),
            leadingIcon = IconConfig(null, res = R.drawable.ic_json),
        )
    )
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.quick_user_guide),
            rightIcon = IconConfig(null, res = R.drawable.ic_onboarding_cms_short),
            detachedChevronVisible = true
        )
    )
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.symbol_glossary),
            detachedChevronVisible = true
        )
    )
    add(
        GroupedRowItem(
            titleString = stringResource(Core.strings.cookie_policy),
            detachedChevronVisible = true
        )
    )
}.toImmutableList()
