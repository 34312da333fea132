/*
 * Renders the height input row and routes each edited HeightInput to onHeightChanged through a
 * HeightInputChanged wrapper. It reads the current value from the model's heightInput and passes
 * the required-field callback and validation trigger straight to HeightInputField.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import com.dorvedor.mon.common.measurements.height.HeightInput
import theme.HeightInputField
import theme.ValidationTrigger
import theme.ColorTokens
import resources.StringResourceUtil

internal class AboutMeHeightField(
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val isInEditMode: Boolean,
    private val isLoading: Boolean,
    private val onHeightChanged: (HeightInput) -> Unit,
    private val onValidateRequiredFields: () -> Unit,
    private val stringResourceUtil: StringResourceUtil,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val heightInput = aboutMeDataUiModel.heightInput
        // remember keyed on onHeightChanged keeps one wrapper across recompositions and builds a
        // new one only when a different callback is passed, so the field does not receive a new
        // callback object each time.
        val onHeightInputChanged = remember(onHeightChanged) { HeightInputChanged(onHeightChanged) }
        // readOnly is fixed to false, so whether the field can be edited is left to isInEditMode
        // and isLoading.
        HeightInputField(
            heightInput = heightInput,
            isInEditMode = isInEditMode,
            isLoading = isLoading,
            readOnly = false,
            onHeightChanged = onHeightInputChanged,
            onValidateRequiredFields = onValidateRequiredFields,
            focusEventType = ValidationTrigger.OnInitAndOnChange,
            stringResourceUtil = stringResourceUtil,
            modifier = Modifier.padding(
                start = ColorTokens.horizontalSpacing,
                top = ColorTokens.verticalSpacing,
                end = ColorTokens.horizontalSpacing
            )
        )
    }
}
