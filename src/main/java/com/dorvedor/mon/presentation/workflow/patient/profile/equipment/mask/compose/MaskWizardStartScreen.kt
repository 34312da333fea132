package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import L0.m_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvedor.mon.R
import designsystem.Dimens
import designsystem.ThemeLocals
import designsystem.textStyleOf
import image.AsyncImage
import imagemodel.ImageSource

/**
 * Full-width photo from a bundled drawable, with the first source argument null;
 * MaskWizardStartScreenImageSize fixes its height whatever the image's own size.
 */
val MaskWizardStartStateImageComposeScreen : @Composable LazyItemScope.() -> Unit = {
    AsyncImage(
        ImageSource(null, drawableRes = R.drawable.generic_mask_photo),
        modifier = Modifier
            .fillMaxWidth()
            .height(MaskWizardStartScreenImageSize)
            .padding(bottom = Dimens.footerPadding),
        contentScale = m_2.a_2.d
    )
}

/**
 * Centered machine type question; matching start and end padding keeps wrapped lines clear of both
 * screen edges.
 */
val MaskWizardStartStateTitleComposeScreen : @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.MaskManufactureTypeChoiceScreen_CPAPMachineTypeLabel),
        style = textStyleOf(ThemeLocals.LocalAppTheme.current.titleTypography),
        modifier = Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding, bottom = Dimens.bottomPadding),
        textAlign = TextAlign.Center
    )
}
