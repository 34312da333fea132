/*
 * Preview content for the schedule text field: a scrollable column on the theme's surface colour,
 * padded and spaced by the shared dimensions, that stacks two sample ScheduleItemTextField rows
 * with no-op change handlers.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens

// Sample content showing a cushion and a filter schedule field
internal val scheduleItemTextFieldPreview: @Composable () -> Unit = {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(scrollState)
            .padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // The two samples differ in their first two numbers and their last flag, so both of those
        // states render side by side.
        ScheduleItemTextField("Cushion", 30, 30, 15, 365, true, true) {}
        // The trailing empty lambda is the content block, so edits in the preview trigger nothing.
        ScheduleItemTextField("Filter", 1, 15, 15, 365, true, false) {}
    }
}
