/*
 * Renders the password row as a read-only field. Its text is a fixed masked string resource rather
 * than any stored password, and taps go to onChangePasswordClicked.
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

class AboutMeChangePasswordItem(
    private val isInEditMode: Boolean,
    private val isLoading: Boolean,
    private val onChangePasswordClicked: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The label shows the password prompt text in edit mode and the plain password hint
        // otherwise, while the content description always uses the prompt text. Taps only act when
        // isLoading is false and isInEditMode is true.
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.smallPadding,
                end = ColorTokens.edgePadding
            ),
            label = if (isInEditMode) stringResource(R.string.ML_ENTER_YOUR_PASSWORD_DESCRIPTION) else stringResource(R.string.ML_HINT_PASSWORD),
            readOnly = true,
            text = stringResource(R.string.ML_HINT_PASSWORD_MASKED),
            maxLines = 1,
            onTextClicked = onChangePasswordClicked,
            enabled = (!isLoading) && isInEditMode,
            contentDescription = stringResource(R.string.ML_ENTER_YOUR_PASSWORD_DESCRIPTION)
        )
    }
}
