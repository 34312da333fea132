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
 * Read-only email row. The address is changed through onChangeEmailClicked, not by typing into
 * this field.
 */
class AboutMeChangeEmailItem(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val onChangeEmailClicked: () -> Unit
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
        // The text is read straight from the model with no null fallback, unlike the phone and
        // furigana rows. It is tappable only in edit mode while not loading.
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.smallPadding,
                end = ColorTokens.edgePadding,
                bottom = ColorTokens.edgePadding
            ),
            label = StringResources.stringResource(composer, R.string.ML_HINT_EMAIL),
            readOnly = true,
            text = aboutMeDataUiModel.aboutMeData.email,
            maxLines = 1,
            onTextClicked = onChangeEmailClicked,
            enabled = (!isLoading) && isInEditMode,
            contentDescription = StringResources.stringResource(composer, R.string.ML_HINT_EMAIL),
            composer = composer
        )
    }
}
