package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvedor.mon.R
import components.AppText
import designsystem.Dimens
import designsystem.ThemeLocals
import designsystem.textStyleOf

/**
 * Centered header for the DorveDor choice, emitted as one lazy list item; vertical padding adds
 * equal space above and below.
 */
val MaskWizardDorvedorStartStateComposeScreen : @Composable LazyItemScope.() -> Unit = {
    AppText(
        text = stringResource(id = R.string.MaskManufactureTypeChoiceScreen_DorvedorHeaderLabel),
        style = textStyleOf(ThemeLocals.LocalAppTheme.current.titleTypography),
        modifier = Modifier.padding(vertical = Dimens.verticalPadding),
        textAlign = TextAlign.Center
    )
}
