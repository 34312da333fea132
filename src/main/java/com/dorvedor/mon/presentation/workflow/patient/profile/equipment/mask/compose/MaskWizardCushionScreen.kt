package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import designsystem.ThemeLocals
import designsystem.textStyleOf

/**
 * Cushion and filter step header, drawn as one lazy list item in the theme's header typography
 * rather than its title typography.
 */
val MaskWizardCushionStartStateComposeScreen: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.EquipmentsAdd_CushionAndFilterSelection_TitleLabel),
        style = textStyleOf(themeSource = ThemeLocals.LocalAppTheme.current.headerTypography),
    )
}
