/*
 * Renders the email row of the about-me list as a read-only, single-line labeled field that shows
 * the stored email. Tapping it hands control to onChangeEmailClicked instead of editing the text
 * in place.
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

class AboutMeChangeEmailItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onChangeEmailClicked: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The field is enabled only when nothing is loading and edit mode is on. With isLoading
        // false and isInEditMode true, taps reach the callback. If either flag is off, the field
        // is disabled. Bottom padding uses the edge value rather than the small one.
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.smallPadding,
                end = ColorTokens.edgePadding,
                bottom = ColorTokens.edgePadding
            ),
            label = stringResource(R.string.ML_HINT_EMAIL),
            readOnly = true,
            text = aboutMeDataUiModel.aboutMeData.email,
            maxLines = 1,
            onTextClicked = onChangeEmailClicked,
            enabled = (!isLoading) && isInEditMode,
            contentDescription = stringResource(R.string.ML_HINT_EMAIL)
        )
    }
}
