package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import designsystem.Dimens
import designsystem.ThemeLocals
import designsystem.textStyleOf

/**
 * Title item for choosing a generic device model; footer padding below it sets the gap before the
 * next list item.
 */
val MaskWizardOtherStartStateComposeScreen : @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.Dorvedor_Equipment_ChooseGenericDeviceModel_TitleLabel),
        style = textStyleOf(ThemeLocals.LocalAppTheme.current.titleTypography),
        modifier = Modifier.padding(bottom = Dimens.footerPadding)
    )
}
