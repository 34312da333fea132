/*
 * Renders the editable first-name row as a single-line labeled field. It reads firstName from the
 * shared aboutMeDataUiModel, and edits are written back into that same model.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import theme.LabeledTextField
import theme.ColorTokens

class AboutMeFirstNameItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Typed text passes through AboutMeFirstNameFilter as the character limiter. Each change
        // goes to an AboutMeFirstNameChange built on the same model and onValidateRequiredFields,
        // so edits land in the model rather than in local state. Top padding uses the large value,
        // unlike the other rows.
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.largePadding,
                end = ColorTokens.edgePadding,
                bottom = ColorTokens.smallPadding
            ),
            label = stringResource(R.string.PROFILE_ABOUT_ME_SUBTITLE_NAME),
            text = aboutMeDataUiModel.aboutMeData.firstName,
            maxLines = 1,
            characterLimiter = AboutMeFirstNameFilter,
            onValueChanged = AboutMeFirstNameChange(aboutMeDataUiModel, onValidateRequiredFields),
            enabled = (!isLoading) && isInEditMode,
            contentDescription = stringResource(R.string.PROFILE_ABOUT_ME_SUBTITLE_NAME)
        )
    }
}
