/*
 * Builds the date-of-birth picker row for the about-me list, bounded between the earliest allowed
 * date and the date ageLimit years ago. Picks go to AboutMeDateOfBirthChanged, which writes the
 * model and the shared error state that this row reads back for its error display.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.getMinDateOfBirth
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeViewModel.AboutMeDataUiModel
import theme.DatePickerField
import theme.ColorTokens
import util.DateUtils

internal class AboutMeDateOfBirthField(
    private val aboutMeDataUiModel: AboutMeDataUiModel,
    private val ageLimit: Int,
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val dateOfBirthError: MutableState<Boolean>,
    private val onValidateRequiredFields: () -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Earliest selectable date, paired with maxDate to bound the picker.
        val minDate = getMinDateOfBirth()
        // Latest date of birth allowed for the age limit
        val maxDate = DateUtils.dateYearsAgo(ageLimit)
        // A new change handler is built on every composition, but each one shares the same model,
        // state and callback. The field is editable only while not loading and in edit mode.
        // Reading dateOfBirthError.value here makes the row recompose when the handler flips it.
        DatePickerField(
            minDate, maxDate,
            stringResource(R.string.A_NMK),
            stringResource(R.string.CNMK_DATE_FORMAT_DATE_MMMM_D_YYYY),
            aboutMeDataUiModel.aboutMeData.dateOfBirth,
            AboutMeDateOfBirthChanged(
                aboutMeDataUiModel,
                ageLimit,
                onValidateRequiredFields,
                dateOfBirthError
            ),
            Modifier.padding(
                start = ColorTokens.horizontalSpacing,
                top = ColorTokens.verticalSpacing,
                end = ColorTokens.horizontalSpacing
            ),
            !isLoading && isInEditMode,
            isError = dateOfBirthError.value,
            errorMessage = stringResource(2131953851),
            supportingText = stringResource(R.string.WOX),
            contentDescription = stringResource(R.string.WOX),
        )
    }
}
