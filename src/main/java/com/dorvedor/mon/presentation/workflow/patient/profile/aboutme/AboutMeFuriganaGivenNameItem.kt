package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import theme.LabeledTextField
import theme.ColorTokens

/**
 * Renders the editable furigana given name row from the shared model. A null furiganaGivenName
 * appears as an empty field.
 */
class AboutMeFuriganaGivenNameItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Input is passed through AboutMeFuriganaGivenNameLimiter, and each change is routed to
        // AboutMeFuriganaGivenNameChange, which writes the model and then validates. The field is
        // enabled only when isLoading is false and isInEditMode is true, so turning off edit mode
        // disables it even when nothing is loading.
        LabeledTextField(
            modifier = Modifier.padding(
                horizontal = ColorTokens.edgePadding,
                vertical = ColorTokens.smallPadding
            ),
            label = stringResource(R.string.PROFILE_ABOUT_FURIGANA_NAME),
            text = aboutMeDataUiModel.aboutMeData.furiganaGivenName ?: "",
            maxLines = 1,
            characterLimiter = AboutMeFuriganaGivenNameLimiter,
            onValueChanged = AboutMeFuriganaGivenNameChange(aboutMeDataUiModel, onValidateRequiredFields),
            enabled = (!isLoading) && isInEditMode,
            contentDescription = stringResource(R.string.PROFILE_ABOUT_FURIGANA_NAME)
        )
    }
}
