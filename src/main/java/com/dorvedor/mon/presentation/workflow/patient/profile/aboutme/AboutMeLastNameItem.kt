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
 * Lazy-list item for the editable last-name field, with the same enable rule as the other name
 * rows.
 */
class AboutMeLastNameItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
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
                horizontal = ColorTokens.edgePadding,
                vertical = ColorTokens.smallPadding
            ),
            label = StringResources.stringResource(composer, R.string.PROFILE_ABOUT_LAST_NAME),
            text = aboutMeDataUiModel.aboutMeData.lastName,
            maxLines = 1,
            characterLimiter = AboutMeLastNameLimiter,
            onValueChanged = AboutMeLastNameChange(aboutMeDataUiModel, onValidateRequiredFields),
            enabled = (!isLoading) && isInEditMode,
            contentDescription = StringResources.stringResource(composer, R.string.PROFILE_ABOUT_LAST_NAME),
            composer = composer
        )
    }
}
