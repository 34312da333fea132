/*
 * Renders the phone number row as a read-only labeled field. No click or change handler is passed,
 * so this row only displays the number from the shared model.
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

class AboutMePhoneNumberItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // A null phoneNumber is shown as an empty string. Enabled follows the same rule as the
        // other rows: true only when isLoading is false and isInEditMode is true.
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.smallPadding,
                end = ColorTokens.edgePadding,
                bottom = ColorTokens.edgePadding
            ),
            label = stringResource(R.string.PROFILE_ABOUT_PHONE_NUMBER),
            readOnly = true,
            text = aboutMeDataUiModel.aboutMeData.phoneNumber ?: "",
            enabled = (!isLoading) && isInEditMode,
            contentDescription = stringResource(R.string.PROFILE_ABOUT_PHONE_NUMBER)
        )
    }
}
