/*
 * Renders the weight input row, mirroring the height row: the current WeightInput comes from the
 * model, edits reach onWeightChanged through a WeightInputChanged wrapper, and the required-field
 * callback and validation trigger pass straight through to WeightInputField.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import com.dorvedor.mon.common.measurements.weight.WeightInput
import theme.ValidationTrigger
import theme.WeightInputField
import theme.ColorTokens
import resources.StringResourceUtil

internal class AboutMeWeightField(
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val isInEditMode: Boolean,
    private val isLoading: Boolean,
    private val onWeightChanged: (WeightInput) -> Unit,
    private val onValidateRequiredFields: () -> Unit,
    private val stringResourceUtil: StringResourceUtil,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val weightInput = aboutMeDataUiModel.weightInput
        // Keyed remember returns the same wrapper until onWeightChanged changes, which gives
        // WeightInputField a stable callback across recompositions.
        val onWeightInputChanged = remember(onWeightChanged) { WeightInputChanged(onWeightChanged) }
        // Unlike the height row, this row pads only its start and end, so it adds no vertical
        // spacing of its own.
        WeightInputField(
            weightInput = weightInput,
            isInEditMode = isInEditMode,
            isLoading = isLoading,
            readOnly = false,
            onWeightChanged = onWeightInputChanged,
            onValidateRequiredFields = onValidateRequiredFields,
            focusEventType = ValidationTrigger.OnInitAndOnChange,
            stringResourceUtil = stringResourceUtil,
            modifier = Modifier.padding(start = ColorTokens.horizontalSpacing, end = ColorTokens.horizontalSpacing)
        )
    }
}
