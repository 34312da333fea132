/*
 * Renders the gender dropdown for the about-me list. Options are the localized labels of every
 * Gender except $UNKNOWN, in declaration order, and the shown text is the label of the current
 * selectedGender. A selection goes to GenderSelected, which matches the chosen text back to a
 * Gender, updates model and state, and revalidates. ClearFocus lets the dropdown drop keyboard
 * focus through the supplied FocusManager.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import com.dorvedor.appsync.schema.type.Gender
import theme.DropdownField
import kotlinx.collections.immutable.toImmutableList
import labels.labelRes
import theme.ColorTokens

internal class AboutMeGenderField(
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val focusManager: FocusManager,
    private val selectedGender: MutableState<Gender?>,
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val onValidateRequiredFields: () -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Reading selectedGender.value during composition makes the field recompose when
        // GenderSelected sets a new value.
        val genderValue = stringResource(selectedGender.value.labelRes())
        // Labels come from the same labelRes mapping that GenderSelected compares against, so a
        // picked option can be matched back to its Gender.
        val enumTypeToDescription = Gender.entries
            .filter { it != Gender.`$UNKNOWN` }
            .map {
                stringResource(it.labelRes())
            }.toImmutableList()
        DropdownField(
            selectedText = genderValue,
            label = stringResource(R.string.YVW),
            options = enumTypeToDescription,
            onClickValue = GenderSelected(
                aboutMeDataUiModel,
                onValidateRequiredFields,
                selectedGender
            ),
            modifier = Modifier.padding(
                start = ColorTokens.horizontalSpacing,
                end = ColorTokens.horizontalSpacing,
                bottom = ColorTokens.verticalSpacing
            ),
            isEnabled = !isLoading && isInEditMode,
            supportingText = stringResource(R.string.YVW),
            externalFocusClearer = ClearFocus(focusManager)
        )
    }
}
