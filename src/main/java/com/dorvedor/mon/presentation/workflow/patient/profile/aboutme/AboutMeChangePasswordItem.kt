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
 * Read-only row that always shows a fixed masked placeholder and never the real password. A tap
 * only calls onChangePasswordClicked.
 */
class AboutMeChangePasswordItem(
    private val isInEditMode: Boolean,
    private val isLoading: Boolean,
    private val onChangePasswordClicked: () -> Unit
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
        // No change callback or limiter here, because the text is never edited in place.
        LabeledTextField(
            modifier = Modifier.padding(
                start = ColorTokens.edgePadding,
                top = ColorTokens.smallPadding,
                end = ColorTokens.edgePadding
            ),
            label = if (isInEditMode) StringResources.stringResource(composer, R.string.ML_ENTER_YOUR_PASSWORD_DESCRIPTION) else StringResources.stringResource(composer, R.string.ML_HINT_PASSWORD),
            readOnly = true,
            text = StringResources.stringResource(composer, R.string.ML_HINT_PASSWORD_MASKED),
            maxLines = 1,
            onTextClicked = onChangePasswordClicked,
            enabled = (!isLoading) && isInEditMode,
            contentDescription = StringResources.stringResource(composer, R.string.ML_ENTER_YOUR_PASSWORD_DESCRIPTION),
            composer = composer
        )
    }
}
