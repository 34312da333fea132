/*
 * Shows the about-me list only when data is available. invoke lays out a full-size LazyColumn with
 * the app background, uses the given PaddingValues as content padding and spaces rows by
 * ColorTokens.itemSpacing. It then hands its constructor values, unchanged, to
 * AboutMeLazyListContent, which emits the rows. Both classes take the same parameters, except
 * isDataAvailable, which only this class reads.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.dorvedor.appsync.schema.type.Gender
import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.weight.WeightInput
import resources.StringResourceUtil
import theme.AppColors
import theme.ColorTokens

internal class AboutMeScreenContent(
    private val isDataAvailable: Boolean,
    private val isFuriganaEnabled: Boolean,
    private val isHeightAndWeightSupported: Boolean,
    private val aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    private val isLoading: Boolean,
    private val isInEditMode: Boolean,
    private val onValidateRequiredFields: () -> Unit,
    private val ageLimit: Int,
    private val dateOfBirthError: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val selectedGender: MutableState<Gender?>,
    private val onTimeZoneClicked: () -> Unit,
    private val onHeightChanged: (HeightInput) -> Unit,
    private val stringResourceUtil: StringResourceUtil,
    private val onWeightChanged: (WeightInput) -> Unit,
    private val onChangePasswordClicked: () -> Unit,
    private val onChangeEmailClicked: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // When this is false, nothing is emitted, not even an empty column or background.
        if (isDataAvailable) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.background),
                contentPadding = paddingValues,
                verticalArrangement = Arrangement.spacedBy(ColorTokens.itemSpacing),
            ) {
                // A new instance is built on each recomposition and invoked at once with the
                // LazyListScope receiver. Arguments are positional, and several neighbours share
                // Boolean or () -> Unit types, so a swapped pair would still compile.
                AboutMeLazyListContent(
                    isFuriganaEnabled,
                    isHeightAndWeightSupported,
                    aboutMeDataUiModel,
                    isLoading,
                    isInEditMode,
                    onValidateRequiredFields,
                    ageLimit,
                    dateOfBirthError,
                    focusManager,
                    selectedGender,
                    onTimeZoneClicked,
                    onHeightChanged,
                    stringResourceUtil,
                    onWeightChanged,
                    onChangePasswordClicked,
                    onChangeEmailClicked
                )(this)
            }
        }
    }
}
