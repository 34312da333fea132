/*
 * Renders the time-zone row of the about-me list as a tappable field that shows the model's time
 * zone, formatted by TimeZoneFormatter. It does not change the time zone itself; taps are
 * forwarded unchanged to onTimeZoneClicked.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import theme.TimeZoneField
import theme.ColorTokens
import timezone.TimeZoneFormatter

internal class AboutMeTimeZoneField(
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val onTimeZoneClicked: () -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The row accepts taps only when not loading and in edit mode, and the same string serves
        // as both title and content description.
        TimeZoneField(
            modifier = Modifier.padding(
                horizontal = ColorTokens.horizontalSpacing,
                vertical = ColorTokens.verticalSpacing
            ),
            profileDetailTitle = stringResource(R.string.YVX),
            selectedTimezone = TimeZoneFormatter.displayName(aboutMeDataUiModel.aboutMeData.timeZone),
            enabled = !isLoading && isInEditMode,
            contentDescription = stringResource(R.string.YVX),
            onClick = onTimeZoneClicked,
            showArrot = true
        )
    }
}
