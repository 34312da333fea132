package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorvedor.mon.R
import components.LabeledTextField
import resources.StringResources
import theme.ColorTokens

/**
 * Display-only phone row with no click handler, change callback or limiter. The number cannot be
 * changed from this item, even in edit mode.
 */
class AboutMePhoneNumberItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        i: Int
    ) {
        // Nothing changed since the last composition: keep the item as it is
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.smallPadding,
                end = ColorTokens.edgePadding,
                bottom = ColorTokens.edgePadding
            ),
            label = StringResources.stringResource(composer, R.string.PROFILE_ABOUT_PHONE_NUMBER),
            readOnly = true,
            text = aboutMeDataUiModel.aboutMeData.phoneNumber ?: "",
            enabled = (!isLoading) && isInEditMode,
            contentDescription = StringResources.stringResource(composer, R.string.PROFILE_ABOUT_PHONE_NUMBER),
            composer = composer
        )
    }
}
